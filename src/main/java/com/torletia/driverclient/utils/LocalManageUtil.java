package com.torletia.driverclient.utils;

import android.content.Context;

import com.david.core.utils.LocaleUtils;
import com.david.core.utils.SharedPreferencesUtils;
import com.torletia.driverclient.R;

import java.util.Locale;

/**
 * The language chosen in the settings, stored where LocaleUtils reads it.
 */
public class LocalManageUtil {

    /**
     * The display name of the language in use (as LanguageSettingActivity compares it).
     */
    public static String getSelectLanguage(Context context) {
        Locale locale = LocaleUtils.getLanguageLocale(context);
        if ("en".equals(locale.getLanguage())) {
            return context.getString(R.string.english);
        }
        if (Locale.TRADITIONAL_CHINESE.equals(locale)) {
            return context.getString(R.string.traditional_chinese);
        }
        return context.getString(R.string.simplified_chinese);
    }

    /**
     * @param select 0 simplified Chinese, 1 traditional Chinese, 2 English
     */
    public static void saveSelectLanguage(Context context, int select) {
        SharedPreferencesUtils.getInstance().putInt(LocaleUtils.KEY_LANGUAGE, select);
    }
}
