/*
 * String formatting for network type, coin balances and timestamps. Date and date-time formats are
 * shared static instances pinned to GMT+8, so the output ignores the device's own time zone. The
 * String overloads parse the text as a millisecond count and reuse the long versions.
 */
package cn.torsavex.basebiz.utils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class FormatCommonUtils {

    public static TimeZone TIME_ZONE_GMT8 = TimeZone.getTimeZone("GMT+8");
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static SimpleDateFormat DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    static {
        DATE_FORMAT.setTimeZone(TIME_ZONE_GMT8);
        DATETIME_FORMAT.setTimeZone(TIME_ZONE_GMT8);
    }

    /**
     * Any type not listed, such as an unknown one, maps to "other".
     */
    public static String formatNetWork(NetworkUtils.NetworkType networkType) {
        switch (networkType) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_2G:
                return "2g";
            case NETWORK_3G:
                return "3g";
            case NETWORK_4G:
                return "4g";
            case NETWORK_5G:
                return "5g";
            case NETWORK_NO:
                return "no";
            default:
                return "other";
        }
    }

    /**
     * 金币单位转换
     *
     * @param count
     * @return
     */
    public static String formatGoldBalance(long count) {
        // Balances are stored as ten-thousandths: 12345 gives 1.2345 and prints "1.23";
        // Locale.ENGLISH keeps the dot as the decimal separator.
        return String.format(Locale.ENGLISH, "%.2f", count / 10000f);
    }

    public static String formatMillisToDate(long timeMillis) {
        return TimeUtils.millis2String(timeMillis, DATE_FORMAT);
    }

    public static String formatMillisToDate(String timeMillis) {
        // Non-numeric text throws NumberFormatException from Long.parseLong.
        return formatMillisToDate(Long.parseLong(timeMillis));
    }

    public static String formatMillisToDateTime(long timeMillis) {
        return TimeUtils.millis2String(timeMillis, DATETIME_FORMAT);
    }

    public static String formatMillisToDateTime(String timeMillis) {
        return formatMillisToDateTime(Long.parseLong(timeMillis));
    }

}
