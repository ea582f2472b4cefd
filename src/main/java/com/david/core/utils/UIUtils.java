/*
 * Hands out one Handler bound to the main looper, for posting work to the UI thread from any
 * thread.
 */
package com.david.core.utils;

import android.os.Handler;
import android.os.Looper;

public class UIUtils {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getUIHandler() {
        return UI_HANDLER;
    }
}
