/*
 * Formats times, countdowns, balances, URLs and network types into display or request strings.
 * Date strings come from shared formatters fixed to GMT+8, whatever the device zone, while
 * formatToMillis and formatToTodayMillis build instants in the device's default zone. The
 * countdown helpers split seconds into days, hours, minutes and seconds, padded or not, and the
 * minute-level formatters keep only the minute and second parts.
 */
package com.lanrorex.basebiz.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 格式化
 */
public class FormatCommonUtils {

    /**
     * The static block below sets these formatters to GMT+8 before first use, so output does not
     * follow the device time zone.
     */
    public static TimeZone TIME_ZONE_GMT8 = TimeZone.getTimeZone("GMT+8");
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static SimpleDateFormat DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    static {
        DATE_FORMAT.setTimeZone(TIME_ZONE_GMT8);
        DATETIME_FORMAT.setTimeZone(TIME_ZONE_GMT8);
    }

    public static String formatMillisToDate(long timeMillis) {
        return TimeUtils.millis2String(timeMillis, DATE_FORMAT);
    }

    /**
     * timeStr must be a decimal long; otherwise Long.parseLong throws NumberFormatException.
     */
    public static String formatMillisToDate(String timeStr) {
        return formatMillisToDate(Long.parseLong(timeStr));
    }

    public static String formatMillisToDateTime(long timeMillis) {
        return TimeUtils.millis2String(timeMillis, DATETIME_FORMAT);
    }

    public static String formatMillisToDateTime(String timeStr) {
        return formatMillisToDateTime(Long.parseLong(timeStr));
    }

    public static long formatToMillis(int year, int month, int dayOfMonth, int hourOfDay, int minute, int second) {
        Calendar instance = Calendar.getInstance();
        // clear() resets every field, including milliseconds, so the result has 0 ms. Month
        // follows Calendar's 0-based numbering, so 0 is January.
        instance.clear();
        instance.set(Calendar.YEAR, year);
        instance.set(Calendar.MONTH, month);
        instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
        instance.set(Calendar.MINUTE, minute);
        instance.set(Calendar.SECOND, second);
        return instance.getTimeInMillis();
    }

    public static long formatToTodayMillis(int hourOfDay, int minute, int second) {
        // Starts from the current time, so the date is today in the default zone. Calendar is
        // lenient by default, so an hour of 25 rolls over to 1 AM the next day.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
        instance.set(Calendar.MINUTE, minute);
        instance.set(Calendar.SECOND, second);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    /**
     * 是否是整形
     */
    public static boolean isInt(String phone) {
        try {
            // Accepts an optional sign and decimal digits within int range; "3000000000", "" and
            // null all return false.
            Integer.parseInt(phone);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 通过url携带参数
     */
    public static String addWebUrlParm(String url, String... parms) {
        if (!TextUtils.isEmpty(url)) {
            for (int i = 0; i < parms.length; i++) {
                // The check runs on the growing url, so only the first parameter gets "?" when
                // none exists: "a.com" with "x=1", "y=2" gives "a.com?x=1&y=2".
                if (url.contains("?")) {
                    url = url + "&" + parms[i];
                } else {
                    url = url + "?" + parms[i];
                }
            }
        }
        return url;
    }

    /**
     * 秒数拆分为天、时、分、秒
     *
     * @param dt 秒数
     * @return dd,hh,mm,ss
     */
    @NonNull
    public static String[] formatCountDownTime(long dt) {
        int temp;//临时变量
        int day;
        int hh;//时
        int mm;//分
        int ss;//秒
        // For example, 90061 seconds is 1 day (86400), leaving 3661, which is 1 hour (3600),
        // leaving 61, which is 1 minute and 1 second, giving "01","01","01","01".
        temp = (int) (dt / 86400);//得到天数
        day = temp;
        dt -= temp * 86400;
        temp = (int) (dt / 3600);//得到小时数
        hh = temp;
        dt -= temp * 3600;
        temp = (int) (dt / 60);//得到分钟数
        mm = temp;
        ss = (int) (dt - temp * 60);//得到秒数

        return new String[]{formatNumToTwoDigits(day),formatNumToTwoDigits(hh), formatNumToTwoDigits(mm), formatNumToTwoDigits(ss)};
    }

    /**
     * 把数字转成两位数的string
     */
    public static String formatNumToTwoDigits(int value){
        // Pads to at least two digits; wider values keep every digit, so 7 gives "07" and 123
        // gives "123".
        return String.format("%02d", value);
    }


    /**
     * 时间格式化
     *
     * @param dt 秒数
     * @return xx:xx
     */
    public static String formatCountDownTimeForMinute(int dt) {
        String[] countDownTime = formatCountDownTime(dt);
        // Uses only the minute and second parts, so hours and days are dropped: 3725 seconds (1 h
        // 2 m 5 s) gives "02:05".
        return String.format("%1$s:%2$s", countDownTime[2], countDownTime[3]);
    }

    /**
     * @param dt 秒数
     * @return  <b>分<b/> <b>秒<b/>
     */
    public static String formatCountDownTimeForMinuteCh(int dt) {
        // Unpadded parts, so 65 seconds gives 1 minute 5 seconds in the form "1分5秒"; hours are
        // dropped here too.
        String[] countDownTime = formatCountDownTimeNoPadding(dt);
        return String.format("%1$s分%2$s秒", countDownTime[2], countDownTime[3]);
    }

    /**
     * 秒数拆分为天、时、分、秒，不补零
     *
     * @param dt 秒数
     * @return dd,hh,mm,ss
     */
    @NonNull
    public static String[] formatCountDownTimeNoPadding(long dt) {
        int temp;//临时变量
        int day;
        int hh;//时
        int mm;//分
        int ss;//秒
        temp = (int) (dt / 86400);//得到天数
        day = temp;
        dt -= temp * 86400;
        temp = (int) (dt / 3600);//得到小时数
        hh = temp;
        dt -= temp * 3600;
        temp = (int) (dt / 60);//得到分钟数
        mm = temp;
        ss = (int) (dt - temp * 60);//得到秒数

        return new String[]{String.valueOf(day), String.valueOf(hh), String.valueOf(mm), String.valueOf(ss)};
    }

    public static String formatGoldBalance(long goldNum) {
        // Divides by 10000, so 12345 gives "1.23". Locale.ENGLISH keeps "." as the decimal
        // separator on every device locale.
        return String.format(Locale.ENGLISH, "%.2f", goldNum / 10000f);
    }

    public static String formatGoldBalanceRookie(long goldNum) {
        // Same scaling with one decimal: 12345 gives "1.2".
        return String.format(Locale.ENGLISH, "%.1f", goldNum / 10000f);
    }


    public static String formatNetWork(NetworkUtils.NetworkType networkType) {
        // The "other" default also covers any enum constant without a case. A null networkType
        // makes the switch throw NullPointerException.
        String networkTypeValue = "other";
        switch (networkType) {
            case NETWORK_2G: {
                networkTypeValue = "2g";
                break;
            }
            case NETWORK_3G: {
                networkTypeValue = "3g";
                break;
            }
            case NETWORK_4G: {
                networkTypeValue = "4g";
                break;
            }
            case NETWORK_5G: {
                networkTypeValue = "5g";
                break;
            }
            case NETWORK_WIFI: {
                networkTypeValue = "wifi";
                break;
            }
            case NETWORK_NO: {
                networkTypeValue = "no";
                break;
            }
            // Unknown and ethernet connections are both reported as "other".
            case NETWORK_UNKNOWN: {
                networkTypeValue = "other";
                break;
            }
            case NETWORK_ETHERNET: {
                networkTypeValue = "other";
                break;
            }
        }
        return networkTypeValue;
    }
}
