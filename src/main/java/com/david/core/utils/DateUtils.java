/*
 * Formats and splits dates. formatDate and the hour and minute getters use the device's default
 * time zone and locale, while formatDateToGMT8 fixes both. Each call makes its own
 * SimpleDateFormat or Calendar, so no formatter is shared between threads.
 */
package com.david.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The time in Macau (GMT+8) as the server takes it, e.g. "2026-12-18T09:30:00+08:00".
     */
    public static String formatDateToGMT8(Date date) {
        // The offset is literal text, so it is only right because the next line sets the zone to
        // GMT+8.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(date);
    }

    public static int getHour(Date date) {
        return field(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return field(date, Calendar.MINUTE);
    }

    /**
     * Minutes since local midnight. For example, 09:30 gives 9 * 60 + 30 = 570.
     */
    public static long getMinuteInDay(Date date) {
        return getHour(date) * 60L + getMinute(date);
    }

    public static String timeStamp2Date(long millis) {
        return formatDate(millis, "yyyy-MM-dd");
    }

    /**
     * Reads the field in the device's default time zone.
     */
    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
