/*
 * Turns ShareSDK's Platform-based callbacks into TPlatform-based ones. Each of the three final
 * overrides resolves the platform through PlatformConstants.getTPlatform and calls the matching
 * overridable method. Subclasses therefore override onSuccess, onCancel and onError, which receive
 * null for an unknown platform. Nothing here calls onCancelByButton; ShareDialog's cancel button
 * does.
 */
package com.lanrorex.sharelib.share;

import androidx.annotation.CallSuper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lanrorex.sharelib.platform.PlatformConstants;
import com.lanrorex.sharelib.platform.TPlatform;

import java.util.HashMap;

public class ShareListener implements PlatformActionListener {

    @CallSuper
    public void onSuccess(TPlatform tPlatform, HashMap<String, Object> data) {
    }

    @CallSuper
    public void onCancel(TPlatform tPlatform) {

    }

    public void onCancelByButton() {

    }

    @CallSuper
    public void onError(TPlatform tPlatform, Throwable throwable) {

    }

    @Override
    public final void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        onSuccess(PlatformConstants.getTPlatform(platform), hashMap);
    }

    @Override
    public final void onError(Platform platform, int i, Throwable throwable) {
        onError(PlatformConstants.getTPlatform(platform), throwable);
    }

    @Override
    public final void onCancel(Platform platform, int i) {
        onCancel(PlatformConstants.getTPlatform(platform));
    }
}
