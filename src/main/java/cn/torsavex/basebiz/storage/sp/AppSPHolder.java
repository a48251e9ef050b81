/*
 * Opens each named SPUtils store once, when this class first loads, and shares it by static
 * reference; StatSp holds the cached device, channel and OAID/AAID values.
 */
package cn.torsavex.basebiz.storage.sp;

import com.blankj.utilcode.util.SPUtils;

public class AppSPHolder {

    /**
     * 账号相关存储
     */
    public static final SPUtils AccountSp = SPUtils.getInstance("account");

    /**
     * app相关数据
     */
    public static final SPUtils AppInfoSp = SPUtils.getInstance("appinfo");

    /**
     * 统计
     */
    public static final SPUtils StatSp = SPUtils.getInstance("stat");

    /**
     * 临时缓存
     */
    public static final SPUtils TempSp = SPUtils.getInstance("temp");


}
