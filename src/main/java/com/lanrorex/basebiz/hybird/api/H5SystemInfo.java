/*
 * Snapshot of app and device details returned to the page by getSystemInfo. Every field is filled
 * when an instance is created, and toString serialises the public fields to JSON with Gson.
 */
package com.lanrorex.basebiz.hybird.api;

import com.blankj.utilcode.util.GsonUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;

public class H5SystemInfo {

    //app版本
    public String version = AppManager.getAppVersionName();

    //"platform": "android"
    public String platform = "android";

    //os 版本
    public String system = AppCommonParamUtil.getOsVersion();

    //渠道
    public String channel = AppManager.getChannelName();

    //产品品牌
    public String brand = AppCommonParamUtil.getDeviceBrand();

    //机型
    public String model = AppCommonParamUtil.getDeviceModel();

    @Override
    public String toString() {
        // Gson uses the field names as JSON keys, so renaming a field changes what the page reads.
        return GsonUtils.toJson(this);
    }
}
