/*
 * Produces device identifiers for logging and caches each one in the AdvSp preference store so
 * later calls reuse it. The Android ID is checked against a reject list and, if unusable, replaced
 * by a generated random uid. The phone device id is read only when READ_PHONE_STATE is granted;
 * otherwise it is reported as the string "null". Both checks treat empty values and the literal
 * "null" as missing.
 */
package com.lanrorex.habity.stats.applog.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceIdUtil {

    /**
     * checkAndroidId rejects any value in this list, the same as an empty one.
     */
    public static final List<String> INVALID_ANDROID_ID_LIST = new ArrayList<>();

    static {
        INVALID_ANDROID_ID_LIST.add("9774d56d682e549c");
        INVALID_ANDROID_ID_LIST.add("0123456789abcdef");
        INVALID_ANDROID_ID_LIST.add("a5f5faddde9e9f02");
        INVALID_ANDROID_ID_LIST.add("8e17f7422b35fbea");
    }

    /**
     * 是否是有效的androidId
     */
    public static boolean checkAndroidId(String androidID) {
        return !TextUtils.isEmpty(androidID) && !"null".equals(androidID) && !INVALID_ANDROID_ID_LIST.contains(androidID);
    }
    
    public static boolean checkIme(String ime) {
    	// Counts equal adjacent characters. "111" has 2 such pairs, which equals length minus 1,
    	// so it fails; "112" has 1 and passes. Empty values, "null" and strings shorter than 3
    	// fail.
    	boolean result = true; //检查非空、长度不小于3且不全是同一字符
    	if (!TextUtils.isEmpty(ime) && !"null".equals(ime)) {
    		if (ime.length() >= 3) {
    			int num = 0;
    	    	for (int i = 0; i < ime.length() - 1; i++) {
    	    		if(ime.charAt(i) == ime.charAt(i + 1)) {
    	    			num+=1;
    	    		}
    	    	}
    	    	result = num != ime.length() - 1;
    		} else {
    			result = false;
    		}
    	} else {
    		result = false;
    	}
    	return result;
    }
    public static String getUid() {
        // Generated once and persisted, so the same uid is returned until the preference data is
        // removed.
        String uid = AppSPHolder.AdvSp.getString("zdd_device_uid", null);
        if (TextUtils.isEmpty(uid)) {
            uid = generateUid();
            AppSPHolder.AdvSp.put("zdd_device_uid", uid);
        }

        return uid;
    }

    public static String getAndroidID(Context context) {
        String androidId = AppSPHolder.AdvSp.getString("zdd_android_id", null);

        // A cached value is used only if it passes the check. Otherwise the system Android ID is
        // read and stored even when invalid, and the fallback below then overwrites it.
        if (!checkAndroidId(androidId)) {

            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                AppSPHolder.AdvSp.put("zdd_android_id", androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!checkAndroidId(androidId)) {
                // The generated uid is stored under the Android ID key and passes checkAndroidId,
                // so later calls return it without reading the system value again.
                androidId = getUid();
                AppSPHolder.AdvSp.put("zdd_android_id", androidId);
            }
        }
        return androidId;
    }

    public static String getIme(Context context) {
        String imei = AppSPHolder.AdvSp.getString("zdd_ime", null);

        if (!checkIme(imei)) {
            try {
            	// Without the permission, imei keeps its cached invalid value. The check below
            	// then returns "null" without storing anything, so every call tries again.
            	if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
            		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            		imei = tm.getDeviceId();
            	}
                if(!checkIme(imei)) {
                    return "null";
                } else {
                    AppSPHolder.AdvSp.put("zdd_ime", imei);
                }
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

    /**
     * 生成uid
     */
    public static String generateUid() {
        // The result is the "zdd" prefix followed by the 32 hex digits of a random UUID with its
        // dashes removed.
        return "zdd" + UUID.randomUUID().toString().replace("-", "");
    }
}
