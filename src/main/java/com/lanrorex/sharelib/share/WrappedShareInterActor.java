/*
 * Forwards every content and result callback to an inner ShareInterActor, so it can be registered
 * with ShareSDK in place of that object. Result callbacks call super first and then the inner
 * object. Every forward is skipped while the inner reference is null, and in that case
 * prepareShare and build return null.
 */
package com.lanrorex.sharelib.share;

import androidx.annotation.CallSuper;

import com.lanrorex.sharelib.platform.TPlatform;

import java.util.HashMap;

public class WrappedShareInterActor<T> extends ShareInterActor<T> {
    /**
     * Public and mutable. Replacing it redirects later callbacks, and setting it to null silences
     * them.
     */
    public ShareInterActor<T> outShareInterActor;

    public WrappedShareInterActor(ShareInterActor<T> sharePlatform) {
        this.outShareInterActor = sharePlatform;
    }

    @CallSuper
    @Override
    public T prepareShare(TPlatform tPlatform) {
        return outShareInterActor != null ? outShareInterActor.prepareShare(tPlatform) : null;
    }

    @CallSuper
    @Override
    public ShareContent build(TPlatform tPlatform, T platform) {
        return outShareInterActor != null ? outShareInterActor.build(tPlatform, platform) : null;
    }

    @CallSuper
    @Override
    public void onShareFinish(TPlatform tPlatform) {
        if (outShareInterActor != null) {
            outShareInterActor.onShareFinish(tPlatform);
        }
    }

    @CallSuper
    @Override
    public void onSuccess(TPlatform tPlatform, HashMap<String, Object> data) {
        // Calling super keeps the @CallSuper chain through ShareListener before the same platform
        // and map are handed to the inner object.
        super.onSuccess(tPlatform, data);
        if (outShareInterActor != null) {
            outShareInterActor.onSuccess(tPlatform, data);
        }
    }

    @CallSuper
    @Override
    public void onCancel(TPlatform tPlatform) {
        super.onCancel(tPlatform);
        if (outShareInterActor != null) {
            outShareInterActor.onCancel(tPlatform);
        }
    }

    @CallSuper
    @Override
    public void onCancelByButton() {
        super.onCancelByButton();
        if (outShareInterActor != null) {
            outShareInterActor.onCancelByButton();
        }
    }

    @CallSuper
    @Override
    public void onError(TPlatform tPlatform, Throwable throwable) {
        super.onError(tPlatform, throwable);
        if (outShareInterActor != null) {
            outShareInterActor.onError(tPlatform, throwable);
        }
    }
}
