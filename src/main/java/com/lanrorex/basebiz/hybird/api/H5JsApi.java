/*
 * Exposes native functions to the JavaScript running in an H5WebView. Each @JavascriptInterface
 * method takes the argument object sent by the page and passes it to a helper for requests,
 * toasts, the calendar or the page lifecycle. It then either returns a value directly or answers
 * later through a CompletionHandler. The lifecycle helper shares the same web view, so onShow and
 * onHide can call back into the page. destroy() cancels pending requests and nulls every helper,
 * so any bridge or lifecycle call made after it throws NullPointerException. @Keep stops code
 * shrinking from removing methods that are only reached by name from JavaScript.
 */
package com.lanrorex.basebiz.hybird.api;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleObserver;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.basebiz.hybird.helper.H5CalendarHelper;
import com.lanrorex.basebiz.hybird.helper.H5LifeCycleHelper;
import com.lanrorex.basebiz.hybird.helper.H5RequestHelper;
import com.lanrorex.basebiz.hybird.helper.H5ToastHelper;
import com.lanrorex.baselib.data.Destroyable;

import org.json.JSONObject;

/**
 * 提供给H5的Webview的原生实现
 */
public class H5JsApi implements LifecycleObserver, Destroyable {
    /**
     * Also used by H5LifeCycleHelper through a static import, so logs from both classes can be
     * filtered by one tag.
     */
    public static final String LOG_TAG = "h5js_api";

    public H5RequestHelper h5RequestHelper;
    public H5ToastHelper h5ToastHelper = new H5ToastHelper();

    public H5CalendarHelper h5CalendarHelper = new H5CalendarHelper();
    public H5WebView h5WebView;
    public H5LifeCycleHelper h5LifeCycleHelper;
    /**
     * The request and lifecycle helpers are built here, and the lifecycle helper receives the same
     * web view; the toast and calendar helpers are created at field initialisation.
     */
    public H5JsApi(H5WebView h5WebView) {
        this.h5WebView = h5WebView;
        this.h5RequestHelper = new H5RequestHelper();
        this.h5LifeCycleHelper = new H5LifeCycleHelper(h5WebView);
    }

    /**
     * 统一释放
     */
    @Override
    public void destroy() {
        // The helpers must be destroyed before the fields are nulled, because once nulled they can
        // no longer be reached to cancel subscriptions or drop their web view reference.
        h5RequestHelper.destroy();
        h5LifeCycleHelper.destroy();

        h5WebView = null;
        h5RequestHelper = null;
        h5LifeCycleHelper = null;
        h5ToastHelper = null;
        h5CalendarHelper = null;

        LogUtils.iTag(LOG_TAG, "destroyed");
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // 生命周期
    ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * webview切换到后台
     */
    public void onHide() {
        // Forwards the host's visibility change to the page's "onHide" handler.
        h5LifeCycleHelper.callOnPageHide();
    }

    public void onShow() {
        h5LifeCycleHelper.callOnPageShow();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // webview 原生实现
    ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    @Keep
    public H5UserInfo getUserInfo(Object object) {
        // The nickname falls back to an empty string when there is no account info, while uid and
        // mobile are read from AccountManager whether or not account info exists.
        AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        H5UserInfo h5UserInfo = new H5UserInfo();
        h5UserInfo.nickname = accountInfo != null ? accountInfo.getNickName() : "";
        h5UserInfo.uid = AccountManager.getInstance().getUid();
        h5UserInfo.mobile = AccountManager.getInstance().getMobile();
        h5UserInfo.userinfo = accountInfo;
        return h5UserInfo;
    }

    /**
     * 请求服务器接口
     */
    @JavascriptInterface
    @Keep
    public void request(Object object, CompletionHandler<ApiResponse> completionHandler) {
        // The argument is cast without a check, so a non-object argument from the page throws
        // ClassCastException; the response arrives later through completionHandler.
        h5RequestHelper.request((JSONObject) object, completionHandler);
    }

    /**
     * 获取当前网络状态
     */
    @JavascriptInterface
    @Keep
    public Object getNetWorkType(Object object) {
        return null;
    }

    /**
     * 系统相关信息
     */
    @JavascriptInterface
    @Keep
    public H5SystemInfo getSystemInfo(Object object) {
        // A new instance is built on every call, so the values reflect the app and device at call
        // time.
        return new H5SystemInfo();
    }

    /**
     * 展示加载框
     */
    @JavascriptInterface
    @Keep
    public void showLoading(Object object) {
    }

    /**
     * 展示正常激励视频
     */
    @JavascriptInterface
    @Keep
    public void showAds(Object object, CompletionHandler<String> completionHandler) {
        // WebView runs JavascriptInterface methods on a background thread, so the ad and its
        // loading dialog are started on the UI thread. A non-object argument becomes null, and the
        // helper then uses its default video id.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                h5RequestHelper.showAds(object instanceof JSONObject ? (JSONObject) object : null, completionHandler);
            }
        });
    }

    /**
     * 展示Toast
     */
    @JavascriptInterface
    @Keep
    public void showToast(Object object) {
        // Unlike showAds, the argument is cast without an instanceof check.
        h5ToastHelper.showToast((JSONObject) object);
    }

    /**
     * 隐藏Toast
     */
    @JavascriptInterface
    @Keep
    public void hideToast(Object object) {
        h5ToastHelper.hideToast((JSONObject) object);
    }

    /**
     * 设置日历
     */
    @JavascriptInterface
    @Keep
    public void settingRemind(Object object, CompletionHandler<ApiResponse> completionHandler) {
        // The permission request and the confirmation dialog need the UI thread. A non-object
        // argument becomes null, which showDialogCalendar ignores without ever completing the
        // handler.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                h5CalendarHelper.insertCalendarPermissions(object instanceof JSONObject ? (JSONObject) object : null, completionHandler);
            }
        });

    }
}
