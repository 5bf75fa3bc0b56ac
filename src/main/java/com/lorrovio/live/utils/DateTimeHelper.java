/*
 * Thin wrappers that convert between Date and text. Each call creates a new SimpleDateFormat with
 * Locale.CHINA, so no formatter instance is ever shared between threads.
 */
package com.lorrovio.live.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeHelper {

    /**
     * Parses "yyyy-MM-dd".
     */
    public static Date parseStringToDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
    }

    public static String formatToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Formats a Unix time given in seconds, for example getStrTime("1600000000", "MM月dd日").
     */
    public static String getStrTime(String seconds, String pattern) {
        // Seconds are multiplied by 1000 for the millisecond Date constructor and formatted in the
        // device's default time zone; a non-numeric string throws NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
