/*
 * Gathers device, account, location, channel and network facts as strings and bundles them into
 * one parameter map for requests. Each getter forwards to a helper, so values are read fresh on
 * every call except the launch batch id, which is built once per process. Missing device ids come
 * back as the text "null" from the helpers rather than null.
 */
package cn.torsavex.basebiz.utils;

import android.os.Build;
import android.text.TextUtils;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.basebiz.account.AccountManager;
import cn.torsavex.basebiz.location.BizLocationManager;
import cn.torsavex.basebiz.stats.MSAIdHelper;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class AppCommonParamUtil {


    public static String getIme() {
        return DeviceIdUtil.getImei();
    }

    /**
     * Gives "null" as text when the MSA SDK has not yet reported an OAID.
     */
    public static String getOAID() {
        return MSAIdHelper.getInstance().getOaid();
    }

    public static String getAAID() {
        return MSAIdHelper.getInstance().getAaid();
    }

    public static String getDeviceId() {
        // Either the system Android ID or a generated and persisted "acme…" uid when the system
        // value is blocked or empty.
        return DeviceIdUtil.getAndroidID();
    }

    public static String getUid() {
        return AccountManager.getInstance().getUid();
    }

    public static String getOs() {
        return "Android";
    }

    public static String getOsVersion() {
        return DeviceUtils.getSDKVersionName();
    }

    public static String getDevice() {
        return DeviceUtils.getModel();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getProvince() {
        return BizLocationManager.getInstance().getProvince();
    }

    public static String getCity() {
        return BizLocationManager.getInstance().getCity();
    }

    public static String getCountry() {
        // The "country" value is actually the district name from the location manager.
        return BizLocationManager.getInstance().getDistrict();
    }

    public static String getPixel() {
        // Width and height joined by "*", for example 1080 and 2340 give "1080*2340".
        return ScreenUtils.getScreenWidth() + "*" + ScreenUtils.getScreenHeight();
    }

    public static String getNetwork() {
        return FormatCommonUtils.formatNetWork(NetworkUtils.getNetworkType());
    }

    public static String getIstourist() {
        return AccountManager.getInstance().isVisitor() ? "1" : "0";
    }

    public static String getTs() {
        // Whole seconds: 12345 ms gives "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static String openBatchId;

    /**
     * Lazily computed and kept in a static field, so it changes only when the process restarts; it
     * hashes the current millis with the IMEI and device id.
     */
    public static String getOpenBatchId() {
        if (TextUtils.isEmpty(openBatchId)) {
            openBatchId = EncryptUtils.encryptMD5ToString(System.currentTimeMillis() + getIme() + getDeviceId());
        }
        return openBatchId;
    }

    public static String getIsyueyu() {
        return DeviceUtils.isDeviceRooted() ? "1" : "0";
    }

    public static String getTimeZone() {
        // Short display name of the default zone, ignoring daylight time.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static Map<String, String> getAppCommonParamMap() {
        // A new map on every call; most values are read again each time, while obatchid is built
        // once and reused.
        Map<String, String> map = new HashMap<>();
        map.put("imei", getIme());
        map.put("deviceid", getDeviceId());
        map.put("uid", getUid());
        map.put("appname", "qyc");
        map.put("appqid", AppQidUtil.getAppQid());
        map.put("appcqid", AppQidUtil.getCleanAppQid());
        map.put("appver", AppManager.getAppVersionName());
        map.put("appverint", AppManager.getAppVerInt());
        map.put("os", getOs());
        map.put("ts", getTs());
        map.put("osversion", getOsVersion());
        map.put("device", getDevice());
        map.put("devicebrand", getDeviceBrand());
        map.put("province", getProvince());
        map.put("city", getCity());
        map.put("country", getCountry());
        map.put("pixel", getPixel());
        map.put("network", getNetwork());
        map.put("istourist", getIstourist());
        map.put("obatchid", getOpenBatchId());
        map.put("isyueyu", getIsyueyu());
        map.put("aaid", getAAID());
        map.put("oaid", getOAID());
        map.put("lt", AccountManager.getInstance().getLoginToken());
        return map;
    }

}
