package com.lanrorex.habity.stats.applog.logger;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.location.BizLocationManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.stats.applog.util.AppParamUtil;
import com.lanrorex.habity.stats.applog.util.DeviceIdUtil;
import com.lanrorex.habity.stats.applog.util.NotificationUtil;
import com.lanrorex.habity.stats.applog.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AppOpenLogger {

    /**
     * Process-wide state. Only the first uploadOpenLog call reports a cold start ("0" or "2").
     * Every later call reports "1".
     */
    public static boolean isColdStart = true;
    public static String wakeway = "null";
    public static boolean isShareOpen = false;

    public static boolean isUploadShare = false;
    public static final String OPEN_LOG_SUCCESS = "OPEN_LOG_SUCCESS";
    public static final String OPEN_LOG_UP_SUCCESS = "OPEN_LOG_UP_SUCCESS";

    public static void uploadOpenLog() {
        // Nothing is reported while isShareOpen is set. isUploadShare suppresses one call and is
        // then cleared.
        if ((isShareOpen || isUploadShare)) {
            isUploadShare = false;
            return;
        }
        String openway;
        if (isColdStart) { // 冷启动
            isColdStart = false;
            openway = AppManager.isFirstOpen() ? "2" : "0";
        } else {
            openway = "1";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("openway", openway); // 打开方式，“0”表示普通开启，“2”表示第一次开启，”1“热启动
        map.put("appinfo", AppParamUtil.getAppInfo()); // app参数
        map.put("wakeway", wakeway); // 唤醒方式
        // wakeway is sent once and then reset, so a later open does not reuse it.
        wakeway = "null";
        String lat = BizLocationManager.getInstance().getLat();
        String lng = BizLocationManager.getInstance().getLng();
        map.put("lat", TextUtils.isEmpty(lat) ? "null" : lat);
        map.put("lng", TextUtils.isEmpty(lng) ? "null" : lng);
        NotificationUtil.isNotificationEnabled(AppManager.getApp());
        map.put("pushstat", NotificationUtil.pushstat); // 推送开启状态

        boolean haveDeviceId = DeviceIdUtil.checkIme(AppCommonParamUtil.getIme());
        // The success flag defaults to true, so a missing flag never marks a resend.
        boolean istxsDeviceId = !AppSPHolder.AdvSp.getBoolean(OPEN_LOG_UP_SUCCESS, true);
        String oaid = AppCommonParamUtil.getOAID();
        // 之前没有OAID而此刻获取到了时为 "2"
        String isReturn = "2";
        // "1" applies when an earlier report failed and a device id now exists. "0" applies when
        // OAID was not recorded empty before or is still empty. "2" is left only when it was
        // recorded empty and is present now.
        if (istxsDeviceId && haveDeviceId) {
            // 之前上传失败了 且 此刻获取到了唯一设备id
            AppSPHolder.AdvSp.put(OPEN_LOG_OAID_EMPTY, StringUtils.isEmpty(oaid));
            isReturn = "1";
        } else if (!AppSPHolder.AdvSp.getBoolean(OPEN_LOG_OAID_EMPTY, false) || StringUtils.isEmpty(oaid)) {
            AppSPHolder.AdvSp.put(OPEN_LOG_OAID_EMPTY, StringUtils.isEmpty(oaid));
            isReturn = "0";
        }
        map.put("isreturn", isReturn);

        Long rt = AccountManager.getInstance().getCreateTime();
        // rt is sent only for a positive account creation time.
        if (rt > 0) {
            map.put("rt", "" + rt);
        }

        HabityApi.updataAppStart(map)
                .subscribe(new ApiResultObserver<ApiResponse<Object>>(null, false) {
                    @Override
                    public void onResult(@NonNull ApiResponse<Object> data) {
                        data.isSucceed();
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                    }
                });
    }

    private static final String OPEN_LOG_OAID_EMPTY = "OPEN_LOG_OAID_EMPTY";
}
