/*
 * Supplies persistent device identifiers (Android ID, IMEI and a generated uid) and stores them in
 * AppSPHolder.StatSp, so later calls and launches see the same value. Each getter tries the stored
 * value first, then the system source, and for the Android ID falls back to a UUID-based uid that
 * is persisted once. checkAndroidId and checkIme hold the validity rules the getters apply.
 */
package com.lanrorex.basebiz.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceIdUtil {

    public static final List<String> INVALID_ANDROID_ID_LIST;

    static {
        INVALID_ANDROID_ID_LIST = new ArrayList<>();
        INVALID_ANDROID_ID_LIST.add("9774d56d682e549c");
        INVALID_ANDROID_ID_LIST.add("0123456789abcdef");
        INVALID_ANDROID_ID_LIST.add("a5f5faddde9e9f02");
        INVALID_ANDROID_ID_LIST.add("8e17f7422b35fbea");
    }

    public static boolean checkAndroidId(String androidId) {
        // Rejects null or empty values, the literal text "null", and any value in
        // INVALID_ANDROID_ID_LIST.
        return !TextUtils.isEmpty(androidId) && !("null".equals(androidId)) && !INVALID_ANDROID_ID_LIST.contains(androidId);
    }

    public static String generateUid() {
        // A fixed prefix followed by the UUID's 32 hex digits with the dashes removed.
        return "com.example" + UUID.randomUUID().toString().replace("-", "");
    }

    public static String getUid() {
        // Generated once and stored under device_uid; every later call returns the stored value.
        String uid = AppSPHolder.StatSp.getString("device_uid", null);
        if (TextUtils.isEmpty(uid)) {
            uid = generateUid();
            AppSPHolder.StatSp.put("device_uid", uid);
        }
        return uid;
    }


    public static boolean checkIme(String androidId) {
        if (TextUtils.isEmpty(androidId) || "null".equals(androidId)) {
            return false;
        }
        // Values shorter than three characters are rejected outright.
        if (androidId.length() < 3) {
            return false;
        }
        // 所有字符都相同视为无效
        int index = 0;
        // Counts adjacent equal pairs; a string whose characters are all the same has length minus
        // one such pairs.
        for (int i = 0; i < androidId.length() - 1; i++) {
            if (androidId.charAt(i) == androidId.charAt(i + 1)) {
                index++;
            }
        }
        // For example, "111" gives 2 pairs for length 3 and is rejected, while "112" gives 1 and
        // passes. Repeating patterns such as "1212" also pass.
        return index != androidId.length() - 1;
    }

    /**
     * 本地获取ANDROID_ID的方法，禁止直接获取，防止部分手机获取到错误的值
     */
    public static String getAndroidID() {
        String id = AppSPHolder.StatSp.getString("android_id", null);
        // A valid stored value is returned without querying the system.
        if (!checkAndroidId(id)) {
            id = DeviceUtils.getAndroidID();
            // A valid system value is returned but not stored, so later calls read the system
            // again. Only the generated fallback is persisted.
            if (!checkAndroidId(id)) {
                id = getUid();
                AppSPHolder.StatSp.put("android_id", id);
            }
        }
        return id;
    }

    public static String getImei() {
        Context context = AppManager.getApp();
        String imei = AppSPHolder.StatSp.getString("imei", null);
        // The telephony lookup runs only when the stored value fails checkIme.
        if (!checkIme(imei)) {
            TelephonyManager tm = null;
            try {
                // Without READ_PHONE_STATE, imei keeps the stored value, which fails the next
                // check, so the method returns "null".
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    imei = tm.getDeviceId();
                }
                if (!checkIme(imei)) {
                    return "null";
                }
                // Only a value that passes checkIme is stored.
                AppSPHolder.StatSp.put("imei", imei);
            } catch (Exception e) {
                e.printStackTrace();
                return "null";
            }
        }
        if (TextUtils.isEmpty(imei)) {
            imei = "null";
        }
        return imei;
    }
}
