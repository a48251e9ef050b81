/*
 * Formats and compares epoch-millisecond times using the device's default time zone, through
 * SimpleDateFormat and android.text.format.Time.
 */
package com.lanrorex.habity.stats.applog.util;

import android.annotation.SuppressLint;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

    public static String fomat(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(date);
        String timeStr = formatter.format(curDate);
        return timeStr;
    }

    /**
     * Accepts any SimpleDateFormat pattern; an invalid pattern throws IllegalArgumentException to
     * the caller.
     */
    public static String fomat(long date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date(date);
        String timeStr = formatter.format(curDate);
        return timeStr;
    }

    /**
     * Compares local year, month and day of month only, so 00:00 and 23:59 on the same local day
     * both count as today.
     */
    public static boolean isToday(long when) {
        Time triggerTime = new Time();
        Time sysCurTime = new Time();
        sysCurTime.setToNow();
        triggerTime.set(when);
        return ( triggerTime.year == sysCurTime.year &&
                triggerTime.month == sysCurTime.month &&
                triggerTime.monthDay == sysCurTime.monthDay );
    }
    
    /**
     * 是否在多少天之后
     */
    public static boolean isAfterManyDays(long lastDate, int days) {
    	boolean result = false;
    	Date curDate = new Date();
    	Date lastD = new Date();
    	lastD.setTime(lastDate);
    	// Whole days come from integer division by 86,400,000 ms. For example, 3 days 23 hours
    	// elapsed gives 3, so days = 4 is false. A lastDate equal to or later than now is false
    	// for any days value, even 0.
    	if(curDate.getTime() - lastD.getTime() > 0 && (curDate.getTime() - lastD.getTime())/(24 * 60 * 60 * 1000) >= days) {
    		result = true;
    	}
    	return result;
    }
}
