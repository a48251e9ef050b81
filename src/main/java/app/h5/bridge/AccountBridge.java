/*
 * Answers account requests from the web page. observeUserLogin opens the bind-phone screen and
 * registers a UserSession observer that replies with code 0 on logged-in events of type 1 or 6.
 * bindThirdAccount runs a third-party bind through a UserModel that is created on first use, and
 * replies with the outcome. reportAdEvent forwards four ad fields to EventTracker. release() drops
 * the web view and disposes the model, so no request should arrive after it.
 */
package app.h5.bridge;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.biz.h5.AppH5WebView;
import com.lanrorex.habity.biz.user.UserModel;

import d.k.a.b.UserSession;
import d.k.a.d.b.JsCallback;
import app.route.AppNavigator;
import d.k.d.i.a.d.EventTracker;
import d.k.e.e.Config;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBridge {

    /**
     * The observer currently registered with UserSession. It is kept so that a repeat call can
     * remove it first, leaving only one login observer attached.
     */
    public Observer<UserAccountEvent> userObserver;
    public AppH5WebView webView;

    public AccountBridge(AppH5WebView webView) {
        this.webView = webView;
    }

    /**
     * 打开绑定手机页面,并监听账号事件
     * 已登录且事件类型为1或6时回调成功
     */
    public void observeUserLogin(JSONObject jsonObject, final JsCallback<ApiResponse> callback) {

        ThreadUtils.f(new Runnable() {
            @Override
            public void run() {
                //直接打开
                AppNavigator.openBindPhone();
            }
        });

        // Removing the previous observer means an earlier request whose login never arrived gets
        // no reply; only the newest callback is answered.
        if (userObserver != null) {
            UserSession.getInstance().removeObserver(userObserver);
        }
        userObserver = new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent accountEvent) {

                // Events are ignored while not logged in. Among logged-in events only types 1 and
                // 6 answer, and the observer is not removed here, so every later matching event
                // answers again.
                if (UserSession.getInstance().isLoggedIn()) {
                    switch (accountEvent.eventType) {
                        case 1:
                        case 6: {
                            // Only the code is set to 0; no data is attached to the response.
                            ApiResponse<JSONObject> apiResponse = new ApiResponse<>();
                            apiResponse.setCode(0);
                            callback.onResult(apiResponse);
                            break;
                        }
                    }
                }
            }
        };

        UserSession.getInstance().observe(webView.getLifeCycleOwner(), userObserver);
    }

    /**
     * 绑定第三方
     */
    public void bindThirdAccount(JSONObject jsonObject, final JsCallback<ApiResponse> callback) {
        ThreadUtils.f(new Runnable() {
            @Override
            public void run() {
                // The model is created on the first bind; later binds reuse the same instance and
                // its state.
                initUserModel();
                userModel.bindThird(Config.login_type).observe(webView.getLifeCycleOwner(),
                        new Observer<UserInfoData>() {
                            @Override
                            public void onChanged(UserInfoData userInfoData) {
                                ApiResponse apiResponse = new ApiResponse();
                                // The idle state counts as success and is sent with code 0. The
                                // error state sends the response without setting a code. Any other
                                // state returns without replying, so a later change can still
                                // answer.
                                if (userModel.isIdle()) {
                                    apiResponse.setCode(0);
                                } else if (!userModel.isError()) {
                                    return;
                                }
                                callback.onResult(apiResponse);
                            }
                        });
            }
        });
    }

    /**
     * Null until the first bind. Being volatile and written only inside the synchronized
     * initUserModel, it gets a single instance even if two threads race.
     */
    public volatile UserModel userModel;

    /**
     * Clears the web view reference and disposes the model if one exists; the model field itself
     * stays set afterwards.
     */
    public void release() {
        webView = null;
        if (userModel != null) {
            userModel.dispose();
        }
    }

    public final synchronized void initUserModel() {
        if (userModel == null) {
            userModel = new UserModel();
        }
    }

    public void reportAdEvent(JSONObject jsonObject) {
        try {
            // All four keys are required. A missing one throws JSONException, which is only
            // printed, and nothing is reported; EventTracker gets empty strings in the second and
            // fourth positions.
            String ad_id = jsonObject.getString("actentryid");
            String group_id = jsonObject.getString("actid");
            String creative_id = jsonObject.getString("materialid");
            String event_type = jsonObject.getString("type");
            EventTracker.report(ad_id, "", group_id, "",
                    creative_id, event_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
