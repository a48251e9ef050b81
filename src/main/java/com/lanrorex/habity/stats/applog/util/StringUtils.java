/*
 * Provides string helpers for the log code: empty checks that also treat "null" as empty, a
 * phone-number pattern, URL query joining, and number parsing that falls back to a default.
 */
package com.lanrorex.habity.stats.applog.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */

public class StringUtils {
    /**
     * 判断是否为空或者为"null"
     */
    public static boolean isEmpty(String string) {
        return TextUtils.isEmpty(string) || "null".equals(string);
    }

    /**
     * 把null或者空 替换为"null"
     */
    public static String replaceNull(String string) {
        // Only null or "" are replaced, so the result is never empty.
        return TextUtils.isEmpty(string) ? "null" : string;
    }

    /**
     * 检查手机号是否有效
     */
    public static boolean isPhone(String phone) {
        // Matches exactly 11 digits starting with 1. For example, "12345678901" is true and
        // "+12345678901" is false. A null argument throws NullPointerException from matcher.
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        Matcher matcher = pattern.matcher(phone);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 拼接url和参数：url为空返回空串，参数为空返回url，否则根据url中是否已有'?'用'?'或'&'连接。
     */
    public static String assembleUrlAndParams(String url, String params) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (TextUtils.isEmpty(params)) {
            return url;
        } else {
            // With params "x=1": "/p" gives "/p?x=1", "/p?" gives "/p?x=1", and "/p?y=2" gives
            // "/p?y=2&x=1".
            if (!url.contains("?")) {
                url = url + "?" + params;
            } else if (url.endsWith("?")) {
                url = url + params;
            } else {
                url = url + "&" + params;
            }
        }
        return url;
    }

    public static float toFloat(String string) {
        return toFloat(string, 0);
    }

    public static float toFloat(String string, float value) {
        try {
            // Empty or "null" returns the default without parsing. Unparseable text such as
            // "1.2.3" prints the trace and also returns the default.
            if (isEmpty(string)) {
                return value;
            }
            return Float.parseFloat(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int toInt(String string) {
        return toInt(string, 0);
    }

    public static int toInt(String string, int value) {
        try {
            if (isEmpty(string)) {
                return value;
            }
            // Values outside int range, such as "3000000000", throw NumberFormatException and
            // return the default.
            return Integer.parseInt(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static long toLong(String string) {
        return toLong(string, 0);
    }

    /**
     * The default is an int widened to long, so it cannot exceed int range even though parsed
     * values such as "9999999999" can.
     */
    public static long toLong(String string, int value) {
        try {
            if (isEmpty(string)) {
                return value;
            }
            return Long.parseLong(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
