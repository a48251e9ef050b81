/*
 * Combines ShareListener's result callbacks with content provision. The defaults return null or do
 * nothing, so subclasses override only what they need.
 */
package com.lanrorex.sharelib.share;

import com.lanrorex.sharelib.platform.TPlatform;

public class ShareInterActor<T> extends ShareListener implements IShareContentProvider<T> {
    @Override
    public T prepareShare(TPlatform tPlatform) {
        return null;
    }

    @Override
    public ShareContent build(TPlatform tPlatform, T data) {
        return null;
    }

    @Override
    public void onShareFinish(TPlatform tPlatform) {

    }
}
