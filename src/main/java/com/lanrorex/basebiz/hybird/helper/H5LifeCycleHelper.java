/*
 * Tells the page about visibility changes by calling its JavaScript handlers "onShow" and "onHide"
 * through the web view, with an empty map as the single argument, and logs whatever the page
 * returns. Once destroy drops the web view reference, both calls only log.
 */
package com.lanrorex.basebiz.hybird.helper;

import static com.lanrorex.basebiz.hybird.api.H5JsApi.LOG_TAG;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.basebiz.hybird.dsbridge.OnReturnValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 生命周期管理
 */
public class H5LifeCycleHelper {

    public H5WebView h5WebView;

    public H5LifeCycleHelper(H5WebView h5WebView) {
        this.h5WebView = h5WebView;
    }

    public void callOnPageHide() {
        LogUtils.dTag(LOG_TAG, "callOnPageHide");
        // The check is what keeps calls made after destroy from failing.
        if (h5WebView != null) {
            Map<String, Object> map = new HashMap<>();
            h5WebView.callHandler("onHide", new Object[]{map}, new OnReturnValue<Object>() {
                @Override
                public void onValue(Object retValue) {
                    LogUtils.dTag(LOG_TAG, "onHide返回", retValue);
                }
            });
        }
    }

    public void callOnPageShow() {
        LogUtils.dTag(LOG_TAG, "callOnPageShow");

        if (h5WebView != null) {
            Map<String, Object> map = new HashMap<>();
            h5WebView.callHandler("onShow", new Object[]{map}, new OnReturnValue<Object>() {
                @Override
                public void onValue(Object retValue) {
                    LogUtils.dTag(LOG_TAG, "onShow返回", retValue);
                }
            });
        }
    }

    public void destroy() {
        // Dropping the reference means the helper no longer keeps the web view alive after its
        // owner is destroyed.
        h5WebView = null;
    }
}
