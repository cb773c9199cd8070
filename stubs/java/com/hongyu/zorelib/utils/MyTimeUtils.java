// Stand-in for the com.hongyu.zorelib base library: date formatting and parsing helpers.
package com.hongyu.zorelib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyTimeUtils {
    /** Form of get2OldYell() and getTodayTime(), as PerfactCustomDatePicker reads its range. */
    public static final String PICKER_PATTERN = "yyyy-MM-dd HH:mm";

    /** Today minus daysAgo days, in the given pattern. */
    public static String getNumDay(int daysAgo, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return getTime(pattern, c.getTimeInMillis());
    }

    public static String getTime(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    /** Parses text in the given pattern to millis; 0 when it does not parse. */
    public static long getLongTime(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Now minus two years, "yyyy-MM-dd HH:mm". */
    public static String get2OldYell() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -2);
        return getTime(PICKER_PATTERN, c.getTimeInMillis());
    }

    /** Now, "yyyy-MM-dd HH:mm". */
    public static String getTodayTime() {
        return getTime(PICKER_PATTERN, System.currentTimeMillis());
    }
}
