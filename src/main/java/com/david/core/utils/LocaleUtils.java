package com.david.core.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's language: the one chosen in the settings (0 simplified Chinese, 1 traditional
 * Chinese, 2 English, stored under KEY_LANGUAGE), else the system's.
 */
public class LocaleUtils {
    public static final String KEY_LANGUAGE = "select_language";
    private static final Locale[] LANGUAGES = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.ENGLISH};
    private static Locale systemLocale;

    /**
     * The system's locale, as it was before the app applied its own.
     */
    public static Locale getLocale(Context context) {
        if (systemLocale == null) {
            systemLocale = context.getResources().getConfiguration().locale;
        }
        return systemLocale;
    }

    public static Locale getLanguageLocale(Context context) {
        int language = SharedPreferencesUtils.getInstance().getInt(KEY_LANGUAGE, -1);
        if (language >= 0 && language < LANGUAGES.length) {
            return LANGUAGES[language];
        }
        return getLocale(context);
    }

    public static Context setLocal(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLanguageLocale(context));
        return context.createConfigurationContext(configuration);
    }
}
