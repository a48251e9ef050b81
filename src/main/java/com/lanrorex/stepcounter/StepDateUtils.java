/*
 * Formats and parses dates through one SimpleDateFormat per thread, resetting its pattern on every
 * call because that single instance serves all patterns.
 */
package com.lanrorex.stepcounter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StepDateUtils {

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance instead of sharing
     * one.
     */
    public static ThreadLocal<SimpleDateFormat> SIMPLE_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>();

    public static String getCurrentDate(String format) {
        // The pattern must be applied first; the per-thread instance keeps whatever pattern the
        // previous call set.
        getDateFormat().applyPattern(format); // "yyyy-MM-dd HH:mm:ss"
        Date date = new Date(System.currentTimeMillis());
        return getDateFormat().format(date);
    }


    public static long getDateMillis(String date, String format) {
        getDateFormat().applyPattern(format); // "yyyy-MM-dd HH:mm:ss"
        long millis = 0;
        try {
            millis = getDateFormat().parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }


    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat dateFormat = SIMPLE_DATE_FORMAT.get();
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat();
            SIMPLE_DATE_FORMAT.set(dateFormat);
        }
        return dateFormat;
    }


    public static String dateFormat(String sourceDate, String srcFormat, String destFormat) {
        long millis = getDateMillis(sourceDate, srcFormat);
        // An input that parses to the epoch instant itself is also returned unchanged.
        if (0 == millis) {
            return sourceDate;
        }
        return dateFormat(millis, destFormat);
    }

    public static String dateFormat(long millis, String destFormat) {
        getDateFormat().applyPattern(destFormat); // "HH:mm"
        Date date = new Date(millis);
        String destDate = getDateFormat().format(date);
        return destDate;
    }
}
