/*
 * Exposes native handlers that page scripts call through the bridge, forwarding each call's JSON
 * params to one of four helper objects. The two dialog calls are posted to the UI thread and
 * wrapped so that an exception is printed rather than thrown. The other calls go straight to a
 * helper. Replies reach the page through the CompletionHandler passed in, and destroy releases the
 * user helper and drops the references held here.
 */
package com.lanrorex.habity.biz.h5;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.lanrorex.baselib.data.Destroyable;
import com.lanrorex.habity.biz.h5.helper.H5PrizeDialogHelper;
import com.lanrorex.habity.biz.h5.helper.H5RouteHelper;
import com.lanrorex.habity.biz.h5.helper.H5ShareHelper;
import com.lanrorex.habity.biz.h5.helper.H5UserHelper;

import org.json.JSONObject;

public class AppH5JsApi implements Destroyable {

    /**
     * Built in the constructor rather than inline because it needs the owning web view.
     */
    public H5UserHelper h5UserHelper;
    public H5RouteHelper h5RouteHelper = new H5RouteHelper();
    public H5PrizeDialogHelper h5PrizeDialogHelper = new H5PrizeDialogHelper();
    public H5ShareHelper h5ShareHelper = new H5ShareHelper();
    public AppH5WebView appH5WebView;

    public AppH5JsApi(AppH5WebView appH5WebView) {
        this.appH5WebView = appH5WebView;
        h5UserHelper = new H5UserHelper(appH5WebView);
    }

    @JavascriptInterface
    @Keep
    public void showPrizeDialog(Object params, final CompletionHandler<ApiResponse> handler) {
        // JavascriptInterface methods run on a background thread, so the dialog work is posted to
        // the main thread; params must arrive as a JSONObject for the cast.
        ThreadUtils.runOnUiThread(
                () -> {
                    try {
                        h5PrizeDialogHelper.showPrizeDialog((JSONObject) params, handler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    @JavascriptInterface
    @Keep
    public void redPocket(Object params, final CompletionHandler<String> handler) {
        ThreadUtils.runOnUiThread(
                () -> {
                    try {
                        h5PrizeDialogHelper.showAwardDialog((JSONObject) params, handler,
                                appH5WebView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    @JavascriptInterface
    @Keep
    public void share(Object params) {
        // Runs on the bridge thread; H5ShareHelper posts its own work to the UI thread.
        h5ShareHelper.share((JSONObject) params);
    }

    @JavascriptInterface
    @Keep
    public void bindPhone(Object params, final CompletionHandler<ApiResponse> handler) {
        h5UserHelper.bindPhone((JSONObject) params, handler);
    }

    @JavascriptInterface
    @Keep
    public void bindWechat(Object params, final CompletionHandler<ApiResponse> handler) {
        h5UserHelper.bindWechat((JSONObject) params, handler);
    }

    @JavascriptInterface
    @Keep
    public void redirectTo(Object params) {
        h5RouteHelper.redirectTo((JSONObject) params);
    }

    @JavascriptInterface
    @Keep
    public void log(Object params) {
        h5UserHelper.log((JSONObject) params);
    }


    @Override
    public void destroy() {
        // The user helper is destroyed before its reference is cleared; clearing it first would
        // leave nothing to call destroy on.
        h5UserHelper.destroy();
        appH5WebView = null;
        h5UserHelper = null;
        h5PrizeDialogHelper = null;
        h5ShareHelper = null;
    }
}
