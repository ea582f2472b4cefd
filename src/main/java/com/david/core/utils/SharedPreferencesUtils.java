/*
 * Wraps the SharedPreferences file "app_settings" in one instance, created when the class loads.
 * Each call looks the file up again through BaseApplication.getContext(), so it works only once
 * that context is available. Writes go through apply, which returns at once and saves to disk
 * later.
 */
package com.david.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.david.core.base.BaseApplication;

/**
 * The app's settings file, opened on the current application context.
 */
public class SharedPreferencesUtils {
    private static final String NAME = "app_settings";
    private static final SharedPreferencesUtils instance = new SharedPreferencesUtils();

    public static SharedPreferencesUtils getInstance() {
        return instance;
    }

    /**
     * Android caches SharedPreferences by name, so repeating this lookup on each call returns the
     * same object.
     */
    private SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * Removes all the given keys in one edit. With no keys it applies an empty edit.
     */
    public void remove(String... keys) {
        SharedPreferences.Editor editor = preferences().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
