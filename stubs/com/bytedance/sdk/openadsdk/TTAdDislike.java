// Stand-in for the ByteDance (toutiao) ad SDK (not served by any registry): dislike callbacks.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onCancel();

        void onRefuse();

        void onSelected(int position, String value);
    }
}
