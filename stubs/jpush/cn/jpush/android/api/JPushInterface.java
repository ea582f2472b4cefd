// Stand-in for the JPush client: no push service is run, so the alias goes nowhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String newAlias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
