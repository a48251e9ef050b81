/*
 * Opens six named SharedPreferences stores through SPUtils when the class first loads and shares
 * them as constants; StatSp holds the location JSON and device IDs.
 */
package com.lanrorex.basebiz.storage.sp;

import com.blankj.utilcode.util.SPUtils;

public class AppSPHolder {

    public static final SPUtils AccountSp = SPUtils.getInstance("account");
    public static final SPUtils AppInfoSp = SPUtils.getInstance("appinfo");

    public static final SPUtils StatSp = SPUtils.getInstance("stat");

    public static final SPUtils AdvSp = SPUtils.getInstance("adinfo");

    public static final SPUtils AdvConfig = SPUtils.getInstance("adconfig");

    public static final SPUtils TempSp = SPUtils.getInstance("temp");
}
