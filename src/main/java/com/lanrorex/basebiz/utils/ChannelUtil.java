/*
 * Classifies the current build channel against fixed channel-name constants, reading
 * AppManager.getChannelName() afresh on every call. Each predicate calls equals on the constant,
 * so a null channel simply yields false, except isDefaultChannel, which also counts null or empty
 * as the default. Nothing is cached, so the next call sees any change in the channel AppManager
 * reports.
 */
package com.lanrorex.basebiz.utils;

import android.text.TextUtils;

import com.lanrorex.basebiz.AppManager;

public class ChannelUtil {

    /**
     * xiaomi 特殊渠道定义。
     */
    public static final String XIAO_MI = "xiaomi";
    /**
     * 小米
     */
    public static boolean isXiaoMi() {
        return XIAO_MI.equals(AppManager.getChannelName());
    }


    /**
     * defalult 自然量。
     */
    public static final String DEFAULT = "moren";
    /**
     * 自然量
     */
    public static boolean isDefaultChannel() {
        // Null, "" and DEFAULT all return true; any other name, including one matching another
        // constant here, returns false.
        return TextUtils.isEmpty(AppManager.getChannelName()) || DEFAULT.equals(AppManager.getChannelName()) ;
    }

    /**
     * 阿里特殊
     */
    public static final String ALI = "alifenfa";
    public static boolean isAli() {
        return ALI.equals(AppManager.getChannelName());
    }

    /**
     * 华为特殊
     */
    public static final String HUA_WEI = "huawei";
    public static boolean isHuaWei() {
        return HUA_WEI.equals(AppManager.getChannelName());
    }

    /**
     * 腾讯应用宝特殊
     */
    public static final String YING_YONG_BAO = "yingyongbao";
    public static boolean isYingYongBao() {
        return YING_YONG_BAO.equals(AppManager.getChannelName());
    }

    /**
     * 魅族
     */
    public static final String MEI_ZU = "meizu";
    public static boolean isMeiZu() {
        return MEI_ZU.equals(AppManager.getChannelName());
    }

    /**
     * 三星
     */
    public static final String SAMSUNG = "sanxing";
    public static boolean isSamsung() {
        return SAMSUNG.equals(AppManager.getChannelName());
    }

    /**
     * vivo
     */
    public static final String VIVO = "vivo";
    public static boolean isVivo() {
        return VIVO.equals(AppManager.getChannelName());
    }

    /**
     * 快手流量
     */
    public static final String KUAI_SHOU = "ks_yx_sp1";
    public static boolean isKuaiShou() {
        return KUAI_SHOU.equals(AppManager.getChannelName());
    }

}
