/*
 * Gathers device and install parameters for log uploads: boot date, lock-screen security, fixed
 * soft type and name strings, location from BizLocationManager, and install and share-install
 * values from the AdvSp preference store. The boot date and lock state are computed once when the
 * class loads and kept in static fields, so later changes on the device are not seen by their
 * getters.
 */
package com.lanrorex.habity.stats.applog.util;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.location.BizLocationManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class AppParamUtil extends AppCommonParamUtil {

    /**
     * bootTime subtracts the time elapsed since boot from the wall clock. For example, a wall
     * clock of 1,000,000 ms with 400,000 ms since boot gives 600,000. The result is formatted as
     * yyyy-MM-dd.
     */
    public static String sDeviceRestartDate = DateUtil.fomat(bootTime());

    /**
     * Evaluated during class loading with the application from AppManager, so that application
     * must be available before this class is first touched.
     */
    public static boolean hasLock = checkPasswordToUnLock(AppManager.getApp());

    public static long bootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }


    /**
     * On API 16 and above, KeyguardManager reports whether a PIN, pattern or password secures the
     * keyguard. Older versions fall back to reflection.
     */
    public static boolean checkPasswordToUnLock(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            return keyguardManager.isKeyguardSecure();
        } else {
            return isSecured(context);
        }
    }

    //通过反射 LockPatternUtils 判断是否设置了锁屏密码
    public static boolean isSecured(Context mContext) {
        boolean isLocking = false;
        // Any reflection failure, such as a missing class, constructor or method, is swallowed and
        // the method reports false.
        try {
            Class<?> lockPatternClass = Class.forName("com.android.internal.widget.LockPatternUtils");
            Constructor<?> constructor = lockPatternClass.getConstructor(Context.class);
            Object lockPatternObject = constructor.newInstance(mContext.getApplicationContext());
            Method method = lockPatternClass.getMethod("isSecure");
            isLocking = (Boolean) method.invoke(lockPatternObject);
        } catch (Exception e) {
        }
        return isLocking;
    }

    public static boolean hasLock() {
        return hasLock;
    }


    /**
     * Nothing is put into the object, so the result is the text "{}".
     */
    public static String getAppInfo() {
        JSONObject jsonObject = new JSONObject();
        return jsonObject.toString();
    }

    public static String getSoftType() {
        return "qmxtg";
    }

    public static String getSoftName() {
        return "qmxtgandroid";
    }
    public static String getLng(){
        return BizLocationManager.getInstance().getLng();
    }

    public static String getLat(){
        return BizLocationManager.getInstance().getLat();
    }

    public static String getDeviceRestartDate() {
        return sDeviceRestartDate;
    }

    //安装时间，未记录时返回当天日期
    public static String getInstallTime() {
        // Today's date in yyMMdd is the default when "key_install_date" is absent, so before an
        // install date is stored this reports the current day.
        long time = System.currentTimeMillis();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd");
        Date curDate = new Date(time);
        String timeStr = formatter.format(curDate);
        timeStr = AppSPHolder.AdvSp.getString("key_install_date", timeStr);
        return timeStr;
    }

    /**
     * 获取分享安装唯一标识
     */
    public static String getShareInstallOnlyMark() {
        // These share-install getters return an empty string when no value has been stored.
        return AppSPHolder.AdvSp.getString("share_install_only_mark", "");
    }

    /**
     * 获取分享安装来源
     */
    public static String getShareInstallFrom() {
        return AppSPHolder.AdvSp.getString("share_install_from", "");
    }

    /**
     * 获取分享安装邀请码
     */
    public static String getShareInstallIviteCode() {
        return AppSPHolder.AdvSp.getString("share_install_invite_code", "");
    }

    public static String getInstallTimeForRiskControl() {
        String date = getInstallTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        // Strict parsing rejects values such as month 13 instead of rolling them over. Any parse
        // failure makes the method return an empty string rather than a reformatted yyyy-MM-dd
        // date.
        sdf.setLenient(false);

        try {
            Date d = sdf.parse(date);
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }
}
