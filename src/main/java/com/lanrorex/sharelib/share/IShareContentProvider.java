/*
 * Contract for producing share data in two steps, prepare then build, with a hook called after the
 * share request.
 */
package com.lanrorex.sharelib.share;

import com.lanrorex.sharelib.platform.TPlatform;

public interface IShareContentProvider<T> {
    /**
     * 填入分享平台
     */
    T prepareShare(TPlatform tPlatform);

    /**
     * 构建回调内容
     */
    ShareContent build(TPlatform tPlatform, T data);

    /**
     * 分享完成是回调
     */
    void onShareFinish(TPlatform tPlatform);
}
