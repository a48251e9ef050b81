/*
 * Bridges requests from the H5 page to native account flows. bindPhone opens the phone-binding
 * screen. It then answers the page's handler when an account event reports a phone bind or phone
 * login while a user is logged in. bindWechat starts a WeChat binding through a UserModel built on
 * first use and answers from that model's state. Observers are bound to the web view's lifecycle
 * owner. After destroy clears the web view, neither binding method registers new observers.
 */
package com.lanrorex.habity.biz.h5.helper;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.lanrorex.habity.biz.h5.AppH5WebView;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.biz.user.UserModel;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.sharelib.platform.PlatformConstants;

import org.json.JSONObject;

/**
 * 辅助native方 处理h5的用户相关全局
 */
public class H5UserHelper {

    /**
     * Its lifecycle owner scopes every observer registered here. destroy sets it to null, and the
     * isNotEmpty checks rely on that to skip observer setup.
     */
    public AppH5WebView h5WebView;

    /**
     * Created on first use by ensureUserModel. bindWechat's callback reads its state to decide the
     * reply.
     */
    public volatile UserModel userModel;

    /**
     * Observer from the latest bindPhone call. It is kept so the next call can detach it first;
     * without that, every earlier handler would also complete on one event.
     */
    public Observer<UserAccountEvent> accountEventObserver;

    public H5UserHelper(AppH5WebView h5WebView) {
        this.h5WebView = h5WebView;
    }

    /**
     * synchronized together with the null check, so concurrent callers share one UserModel instead
     * of each building its own.
     */
    private synchronized void ensureUserModel() {
        if (userModel == null) {
            this.userModel = new UserModel();
        }
    }

    /**
     * 对应h5中调用的 bindPhone 接口
     */
    public void bindPhone(JSONObject p, final CompletionHandler<ApiResponse> handler) {
        // Only the navigation is posted to the main thread. The observer setup below runs on the
        // calling thread without waiting for it.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Navigator.gotoBindPhoneActivity();
            }
        });
        if (accountEventObserver != null) {
            //优化 移除之前的订阅  支持多次绑定
            AccountManager.getInstance().removeAccountEventObserver(accountEventObserver);
        }
        if (ObjectUtils.isNotEmpty(h5WebView)) {
            accountEventObserver = new Observer<UserAccountEvent>() {
                @Override
                public void onChanged(UserAccountEvent event) {
                    // Other event types, or a matching event while logged out, leave the handler
                    // pending. The observer stays registered, so each further matching event
                    // completes the handler again.
                    if ((AccountManager.getInstance().isUserLogin()) && (event.eventType == AccountManager.TYPE_BIND_PHONE || event.eventType == AccountManager.TYPE_PHONE_LOGIN)) {
                        ApiResponse apiResponse = new ApiResponse();
                        apiResponse.setCode(ApiResponse.CODE_SUCCESS);
                        handler.complete(apiResponse);
                    }
                }
            };
            // Tied to the web view's lifecycle, so LiveData drops this observer when that owner is
            // destroyed.
            AccountManager.getInstance().observeAccountEvent(h5WebView.getLifeCycleOwner(), accountEventObserver);
        }
    }

    /**
     * 对应h5中调用的 bindWecaht 接口
     */
    public void bindWechat(JSONObject p, final CompletionHandler<ApiResponse> handler) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNotEmpty(h5WebView)) {
                    ensureUserModel();
                    userModel.bindThird(PlatformConstants.WeChat)
                            .observe(h5WebView.getLifeCycleOwner(), new Observer<UserInfoData>() {
                                @Override
                                public void onChanged(UserInfoData userInfoData) {
                                    ApiResponse apiResponse = new ApiResponse();
                                    // Idle counts as success. Error completes with a response
                                    // whose code is not set here. Any other state returns without
                                    // replying and waits for a later emission.
                                    if (userModel.isIdle()) {
                                        //成功
                                        apiResponse.setCode(ApiResponse.CODE_SUCCESS);
                                    } else if (userModel.isError()) {
                                        //错误 需要回调错误
                                    } else {
                                        //finish 代表有个结果 不需要回调
                                        return;
                                    }
                                    handler.complete(apiResponse);
                                }
                            });
                }
            }
        });
    }

    /**
     * The web view reference is cleared before disposing, so later bindPhone and bindWechat calls
     * skip their observer setup.
     */
    public void destroy() {
        this.h5WebView = null;
        if (userModel != null) {
            userModel.dispose();
        }
    }

    /**
     * log_r
     * */
    public void log(JSONObject param){
        // optString gives an empty string rather than null for a missing key, so absent fields
        // reach the logger as empty values.
        String type=param.optString("type");
        String materialId=param.optString("materialid");
        String actentryid=param.optString("actentryid");
        // Arguments go in the order entry id, material id, type, which differs from the order they
        // are read above.
        AppActLogger.portActionLog(actentryid,materialId,type,false);
    }

}
