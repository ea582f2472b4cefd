/*
 * One lazily made instance wraps a private preferences file, opened through the application
 * context, and stores the do-not-disturb flag under a single key.
 */
package com.torletia.driverclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of this device that outlive a logout, such as do-not-disturb.
 */
public class SPUtil {
    private static final String NAME = "app_setting";
    private static final String KEY_UNINTERRUPTED = "uninterrupted";
    private static SPUtil instance;
    private final SharedPreferences preferences;

    private SPUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context is used; later ones are ignored.
     */
    public static synchronized SPUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtil(context);
        }
        return instance;
    }

    public boolean getUninterrupted() {
        return preferences.getBoolean(KEY_UNINTERRUPTED, false);
    }

    public void saveUninterrupted(boolean uninterrupted) {
        // apply writes to disk in the background, but a read straight after already sees the new
        // value.
        preferences.edit().putBoolean(KEY_UNINTERRUPTED, uninterrupted).apply();
    }
}
