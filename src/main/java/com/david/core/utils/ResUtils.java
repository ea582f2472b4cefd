/*
 * Resolves a color resource through the application context, so callers need no Context of their
 * own.
 */
package com.david.core.utils;

import android.support.v4.content.ContextCompat;

import com.david.core.base.BaseApplication;

public class ResUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseApplication.getContext(), colorRes);
    }
}
