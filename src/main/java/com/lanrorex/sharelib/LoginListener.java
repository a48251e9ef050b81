package com.lanrorex.sharelib;

import androidx.annotation.NonNull;

import com.lanrorex.sharelib.bean.OAuthUserInfo;
import com.lanrorex.sharelib.platform.TPlatform;

/**
 * Third-party login callbacks; onComplete comes last on every path.
 */
public interface LoginListener {
    void onCancel();

    void onComplete();

    void onError(TPlatform platform, Throwable error);

    void onReceiveUserInfo(@NonNull OAuthUserInfo info);
}
