/*
 * Writes error-level log lines under one tag, only when BaseApplication.isDebug() is true.
 */
package com.david.core.utils;

import android.util.Log;

import com.david.core.base.BaseApplication;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        if (BaseApplication.isDebug()) {
            // String.valueOf turns a null message into "null" instead of failing.
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
