package com.lanrorex.habity.stats.applog.logger;

import android.text.TextUtils;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;
import com.lanrorex.habity.stats.applog.util.AppParamUtil;
import com.lanrorex.habity.stats.applog.util.DeviceIdUtil;
import com.lanrorex.habity.stats.applog.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AppInstallLogger {

    public static final String INSTALL_LOG_UP_SUCCESS = "INSTALL_LOG_UP_SUCCESS";
    public static final String INSTALL_LOG_UP_ISUPDATE = "INSTALL_LOG_UP_VALUE_ISUPDATE";
    public static final String KEY_APP_VER = "key_app_ver";

    /**
     * 上传安装信息
     *
     * @param isUpdate  "1" 表示更新 "0"表示安装
     */
    public static void uploadInstallLog(String isUpdate, String isReturn, boolean firstOpen) {
        DeviceIdUtil.checkIme(AppCommonParamUtil.getIme());
        Map<String, Object> map = new HashMap<>();
        map.put("isupdate", isUpdate); // 是否是升级安装，“0”表示全新安装，“1”表示覆盖安装
        map.put("isreturn", isReturn); // “0”表示首次上报，“1”表示上报失败后重传，“2”表示获取到OAID后补传
        map.put("appinfo", AppParamUtil.getAppInfo()); // app参数
        // A stored empty batch id is sent as "null", the same as when none is stored.
        String shareBatchId = AppSPHolder.AdvSp.getString("share_install_batchid", "null");// 安装来源
        map.put("installbatchid", TextUtils.isEmpty(shareBatchId) ? "null" : shareBatchId);
    }

    private static final String INSTALL_LOG_OAID_EMPTY = "INSTALL_LOG_OAID_EMPTY";

    /**
     * 可能由于设备唯一id没有获取及之前获取的id为空，需要在有之后再次上传
     */
    public static void uploadInstallLogIfNeed() {
        // No stored version means a fresh install ("0"). A different version means an update
        // ("1"). The same version means this is not a first install.
        String appVer = AppSPHolder.AdvSp.getString(KEY_APP_VER, "");
        String imei = AppCommonParamUtil.getIme();
        boolean haveDeviceId = DeviceIdUtil.checkIme(imei);
        String isUpdate = "0"; // 0 表示安装 ；“1”表示更新
        boolean istxsDeviceId = false; // 标记再次上传
        boolean isFirstInstall = true; // 是否是首次安装
        if (TextUtils.isEmpty(appVer)) {
            isUpdate = "0";
        } else if (!appVer.equals(AppManager.getAppVersion())) {
            isUpdate = "1";
        } else {
            isFirstInstall = false;
            // The success flag defaults to true, so a missing flag never causes a resend.
            istxsDeviceId = !AppSPHolder.AdvSp.getBoolean(INSTALL_LOG_UP_SUCCESS,
                    true);
        }

        // This is also true on an upgrade, because isFirstInstall stays true when the version
        // differs.
        if (isFirstInstall) {
            // 记录上一次OAID是否为空
            AppSPHolder.AdvSp.put(INSTALL_LOG_OAID_EMPTY, StringUtils.isEmpty(AppCommonParamUtil.getOAID()));
            uploadInstallLog(isUpdate, "0", isFirstInstall);
        } else if (istxsDeviceId && haveDeviceId) {
            // 需要重新上传安装，并且存在设备id
            String installupdateValue = AppSPHolder.AdvSp.getString(INSTALL_LOG_UP_ISUPDATE, "0");
            AppSPHolder.AdvSp.put(INSTALL_LOG_OAID_EMPTY, StringUtils.isEmpty(AppCommonParamUtil.getOAID()));
            uploadInstallLog(installupdateValue, "1", isFirstInstall);
        } else if (AppSPHolder.AdvSp.getBoolean(INSTALL_LOG_OAID_EMPTY, false) && !StringUtils.isEmpty(AppCommonParamUtil.getOAID())) {
            // 之前是没有OAID的，现在获取到了，需要上报
            AppSPHolder.AdvSp.put(INSTALL_LOG_OAID_EMPTY, false);
            uploadInstallLog(AppSPHolder.AdvSp.getString(INSTALL_LOG_UP_ISUPDATE, "0"), "2", isFirstInstall);
        }
    }

    /**
     * Sent as a fresh first report, with the share batch and message ids.
     */
    public static void uploadShareInstallLog(String batch_id, String msg_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("isupdate", "0");
        map.put("isreturn", "0");
        map.put("installbatchid", batch_id);
        map.put("shareinstallqid", msg_id);
    }
}
