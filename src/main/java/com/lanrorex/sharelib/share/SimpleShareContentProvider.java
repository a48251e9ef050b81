/*
 * Raw-typed IShareContentProvider with no behaviour: both data methods return null and
 * onShareFinish is empty.
 */
package com.lanrorex.sharelib.share;

import com.lanrorex.sharelib.platform.TPlatform;

public class SimpleShareContentProvider implements IShareContentProvider {

    @Override
    public Object prepareShare(TPlatform tPlatform) {
        return null;
    }

    @Override
    public ShareContent build(TPlatform tPlatform, Object data) {
        return null;
    }

    @Override
    public void onShareFinish(TPlatform tPlatform) {

    }
}
