// Stand-in for the JPush client: keeps the alias in memory; no push service is run.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set, or null after deleteAlias. */
    public static String getAlias() {
        return alias;
    }
}
