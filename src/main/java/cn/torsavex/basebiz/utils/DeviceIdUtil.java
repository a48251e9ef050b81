/*
 * Provides persistent device identifiers for request parameters: the IMEI and an Android ID with a
 * generated fallback. Both read the stat store first and only query the system when no usable
 * value is cached. A value is accepted only after the check methods reject empty, "null", blocked
 * or single-repeated-character ids.
 */
package cn.torsavex.basebiz.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.basebiz.storage.sp.AppSPHolder;
import cn.torsavex.basebiz.storage.sp.SPConstants;

import com.blankj.utilcode.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceIdUtil {

    /**
     * Android IDs in this list are treated as unusable and replaced by a generated uid.
     */
    private static final List<String> INVALID_ANDROID_ID_LIST = new ArrayList<>();

    static {
        INVALID_ANDROID_ID_LIST.add("9774d56d682e549c");
        INVALID_ANDROID_ID_LIST.add("0123456789abcdef");
        INVALID_ANDROID_ID_LIST.add("a5f5faddde9e9f02");
        INVALID_ANDROID_ID_LIST.add("8e17f7422b35fbea");
    }

    public static String getImei() {
        Context context = AppManager.getApp();
        String ime = AppSPHolder.StatSp.getString(SPConstants.KEY_IME, null);
        if (!checkIme(ime)) {
            //sp中没有保存过imei，或者保存的不是valid的imei，重新获取
            try {
                // Without READ_PHONE_STATE the system is not queried, the value stays invalid, and
                // "null" is returned.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Any exception from the telephony query is caught below and turns into
                    // "null".
                    ime = tm.getDeviceId();
                }
                if (checkIme(ime)) {
                    //获取到imei,存入sp
                    AppSPHolder.StatSp.put(SPConstants.KEY_IME, ime);
                } else {
                    return "null";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "null";
            }
        }
        if (TextUtils.isEmpty(ime)) {
            return "null";
        }
        return ime;
    }

    /**
     * 获取android id
     */
    public static String getAndroidID() {
        // The system Android ID is returned without caching; only the generated fallback is
        // written under the Android ID key.
        String androidId = AppSPHolder.StatSp.getString(SPConstants.KEY_ANDROID_ID, null);
        if (!checkAndroidId(androidId)) {
            androidId = DeviceUtils.getAndroidID();
            if (checkAndroidId(androidId)) {
                //这是正常的android id
                return androidId;
            } else {
                //这个是非法的androidID，不使用；
                androidId = getUid();
                // The stored "acme…" uid passes checkAndroidId on later calls, so the same
                // fallback is returned from then on.
                AppSPHolder.StatSp.put(SPConstants.KEY_ANDROID_ID, androidId);
            }
        }
        return androidId;
    }

    /**
     * 检验imei是否合法
     *
     * @param ime
     * @return
     */
    public static boolean checkIme(String ime) {
        // Example: "111111" has 5 equal adjacent pairs, which equals length minus 1, so it is
        // rejected; "112" has 1 pair and passes. Values shorter than 3 characters are rejected
        // first.
        if (TextUtils.isEmpty(ime) || "null".equals(ime) || ime.length() < 3) {
            return false;
        }
        int imeSt = 0;
        int blankCount = 0;
        while (imeSt < ime.length() - 1) { // 统计相邻字符相同的次数，用于识别同一个字符重复组成的非法imei
            if (ime.charAt(imeSt) == ime.charAt((imeSt + 1))) {
                //有两个相邻的字符相同，计数
                blankCount++;
            }
            imeSt++;
        }
        if (blankCount == ime.length() - 1) {
            //全是重复的，则是非法的imei，不返回
            return false;
        }
        return true;
    }

    /**
     * 判断androidid是否valid
     *
     * @param androidId
     * @return true 是有效的，false不是
     */
    private static boolean checkAndroidId(String androidId) {
        //空或"null"，认为是invalid的
        if (TextUtils.isEmpty(androidId) || "null".equals(androidId)) {
            return false;
        }
        //黑名单认为是非法的androidId
        return !INVALID_ANDROID_ID_LIST.contains(androidId);

    }

    /**
     * Generated once and persisted, so every fallback call returns the same uid.
     */
    private static String getUid() {
        String deviceId = AppSPHolder.StatSp.getString(SPConstants.KEY_DEVICE_UID, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = generateUid();
            AppSPHolder.StatSp.put(SPConstants.KEY_DEVICE_UID, deviceId);
        }
        return deviceId;
    }

    private static String generateUid() {
        // "acme" plus the 32 hex digits of a dashless UUID, 36 characters in all.
        return "acme" + UUID.randomUUID().toString().replace("-", "");
    }
}
