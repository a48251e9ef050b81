/*
 * Adapts ShareSDK authorization callbacks to a LoginListener. On success it builds a
 * platform-specific OAuthUserInfo from the returned map; cancel and error forward their own
 * events. Every path ends with loginListener.onComplete(), so callers can release UI state in one
 * place.
 */
package com.lanrorex.sharelib.platform;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.sharelib.LoginListener;
import com.lanrorex.sharelib.bean.OAuthUserInfo;
import com.lanrorex.sharelib.bean.QQAuthInfo;
import com.lanrorex.sharelib.bean.SinaAuthInfo;
import com.lanrorex.sharelib.bean.WeChatAuthInfo;

import java.util.HashMap;

public class LoginActionListener implements PlatformActionListener {
    public LoginListener loginListener;

    public LoginActionListener(@NonNull LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        loginListener.onCancel();
        loginListener.onComplete();
    }

    @Override
    public final void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtils.d("sharesdk", PlatformHelper.actionToString(i), GsonUtils.toJson(hashMap));
        // Picks the parser by numeric platform ID, so WeChat Moments, which shares ID_WECHAT, also
        // gets WeChatAuthInfo. Any other ID leaves authInfo null, and that null is still passed to
        // onReceiveUserInfo.
        int platformId = platform.getId();
        OAuthUserInfo authInfo = null;
        switch (platformId) {
            case PlatformConstants.ID_QQ:
                authInfo = new QQAuthInfo(platform, hashMap);
                break;
            case PlatformConstants.ID_SINA:
                authInfo = new SinaAuthInfo(platform, hashMap);
                break;
            case PlatformConstants.ID_WECHAT:
                authInfo = new WeChatAuthInfo(platform, hashMap);
                break;
        }
        loginListener.onReceiveUserInfo(authInfo);
        loginListener.onComplete();
    }

    @Override
    public final void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.e(platform, throwable);
        // getTPlatform returns null for names outside the four known platforms, so onError may
        // receive a null platform.
        loginListener.onError(PlatformConstants.getTPlatform(platform), throwable);
        loginListener.onComplete();
    }
}
