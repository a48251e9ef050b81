// Stand-in for the ByteDance (toutiao) ad SDK (not served by any registry): start-up; ads load only after init.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    static boolean initialized;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        initialized = context != null && config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
