/*
 * Collects device, app, account, location and network values as strings and bundles them into one
 * map of common request parameters under fixed keys. Most getters delegate to other helpers on
 * every call. Two values are cached in static fields: appName, read from a resource, and
 * openBatchId, a hash computed once per process. getAppCommonParamMap calls every getter afresh,
 * so ts, network, location and login values reflect the moment of the call, while obatchid stays
 * the same for the life of the process.
 */
package com.lanrorex.basebiz.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.location.BizLocationManager;
import com.lanrorex.basebiz.stats.MSAIdHelper;
import com.lanrorex.bizlib.R;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * 常用公共参数
 */
public class AppCommonParamUtil {

    /************ 获取参数信息 *********************/

    public static String appName;

    /**
     * Reads the app_name_api string resource the first time appName is empty. Because appName is
     * public and static, a value assigned elsewhere takes precedence over the resource.
     */
    public static String getAppNameForApi() {
        if (ObjectUtils.isEmpty(appName)) {
            appName = StringUtils.getString(R.string.app_name_api);
        }
        return appName;
    }

    /**
     * IMEI（International Mobile Equipment Identity）的缩写，即国际移动设备身份码。
     * IMEI是由15位数字组成的“电子串号”，它与每台手机一一对应设备的唯一标识
     */
    @SuppressLint("MissingPermission")
    public static String getIme() {
        // When no usable IMEI exists, DeviceIdUtil returns the literal text "null" rather than a
        // null reference, so callers and the parameter map receive that string.
        return DeviceIdUtil.getImei();
    }

    /**
     * 手机的唯一标识
     */
    public static String getDeviceId() {
        // The value has been validated against known bad Android IDs; if the system value fails, a
        // generated id persisted by DeviceIdUtil is returned instead.
        return DeviceIdUtil.getAndroidID();
    }


    /**
     * 用户id
     */
    public static String getUid() {
        return AccountManager.getInstance().getUid();
    }

    /**
     * Android系统版本名称
     */
    public static String getOs() {
        return "Android";
    }

    /**
     * 返回时间，精确到秒
     */
    public static String getTs() {
        // Integer division drops the milliseconds, e.g. 12345 ms becomes "12".
        return String.valueOf(System.currentTimeMillis() / 1_000);
    }

    /**
     * 返回时间，精确到毫秒
     */
    public static String getTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Android系统版本号
     */
    public static String getOsVersion() {
        return DeviceUtils.getSDKVersionName();
    }

    /**
     * 获取设备类型
     */
    public static String getDeviceModel() {
        return DeviceUtils.getModel();
    }


    /**
     * 品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }


    /**
     * 时区
     */
    public static String getTimeZone() {
        //false->标准时间名称 true->夏令时名称
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 分辨率
     */
    public static String getPixel() {
        // Width and height joined by "*", e.g. a 1080 by 2340 screen gives "1080*2340".
        return ScreenUtils.getScreenWidth() + "*" + ScreenUtils.getScreenHeight();
    }

    /**
     * 省份
     */
    public static String getProvince() {
        return BizLocationManager.getInstance().getProvince();
    }

    /**
     * 地区
     */
    public static String getCountry() {
        // Returns the district from BizLocationManager, not a country; getAppCommonParamMap sends
        // it under the "country" key.
        return BizLocationManager.getInstance().getDistrict();
    }

    /**
     * 城市
     */
    public static String getCity() {
        return BizLocationManager.getInstance().getCity();
    }

    /**
     * 网络连接方式
     */
    public static String getNetwork() {
        // Maps the library's network type to "2g", "3g", "4g", "5g", "wifi", "no" or "other".
        return FormatCommonUtils.formatNetWork(NetworkUtils.getNetworkType());
    }

    /**
     * 是否是游客
     */
    public static String getIstourist() {
        // "1" when AccountManager reports a visitor, otherwise "0".
        return AccountManager.getInstance().isVisitor() ? "1":"0";
    }

    /**
     * 本次打开app的批次id
     */
    public static String openBatchId;

    public static String getOpenBatchId() {
        // Generated only while openBatchId is empty, so every call in one process returns the same
        // id.
        if (TextUtils.isEmpty(openBatchId)) {
            // The IMEI part may be the text "null". Including the current millis is what makes the
            // id differ between launches on the same device.
            String tempData = System.currentTimeMillis() + getIme() + getDeviceId();
            // MD5 of the concatenated text, returned as a hex string.
            openBatchId = EncryptUtils.encryptMD5ToString(tempData);
        }
        return openBatchId;
    }

    /**
     * 是否越狱
     */
    public static String getIsyueyu() {
       // "1" when DeviceUtils detects root, otherwise "0".
       return DeviceUtils.isDeviceRooted()? "1":"0";
    }

    /**
     * AAID
     */
    public static String getAAID() {
        return MSAIdHelper.getInstance().getAaid();
    }

    /**
     * OAID
     */
    public static String getOAID() {
        return MSAIdHelper.getInstance().getOaid();
    }


    /**
     * Builds a new HashMap on every call, so callers can add or change entries without affecting
     * later calls.
     */
    public static Map<String, String> getAppCommonParamMap() {
        Map<String, String> param = new HashMap<>();
        param.put("imei", AppCommonParamUtil.getIme());
        param.put("deviceid", AppCommonParamUtil.getDeviceId());
        param.put("uid", AppCommonParamUtil.getUid());
        param.put("appname", AppCommonParamUtil.getAppNameForApi());

        // appqid is the channel plus the install date and appcqid is the bare channel; both stay
        // at AppQidUtil's static defaults until AppQidUtil.initQid has run.
        param.put("appqid", AppQidUtil.getAppQid());
        param.put("appcqid", AppQidUtil.getCleanAppQid());

        param.put("appver", AppManager.getAppVersionName());
        param.put("appverint", AppManager.getAppVerInt());
        param.put("os", AppCommonParamUtil.getOs());
        param.put("ts", AppCommonParamUtil.getTs());
        param.put("osversion", AppCommonParamUtil.getOsVersion());
        param.put("device", AppCommonParamUtil.getDeviceModel());
        param.put("devicebrand", AppCommonParamUtil.getDeviceBrand());
        param.put("province", AppCommonParamUtil.getProvince());
        param.put("city", AppCommonParamUtil.getCity());
        param.put("country", AppCommonParamUtil.getCountry());
        param.put("pixel", AppCommonParamUtil.getPixel());
        param.put("network", AppCommonParamUtil.getNetwork());
        param.put("istourist", AppCommonParamUtil.getIstourist());
        // Unlike ts, this value is identical for every map built in the same process.
        param.put("obatchid", AppCommonParamUtil.getOpenBatchId());
        param.put("isyueyu", AppCommonParamUtil.getIsyueyu());
        param.put("aaid", AppCommonParamUtil.getAAID());
        param.put("oaid", AppCommonParamUtil.getOAID());
        param.put("lt", AccountManager.getInstance().getLoginToken());
        return param;
    }
}
