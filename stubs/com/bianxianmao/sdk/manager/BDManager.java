// Stand-in for the bianxianmao ad SDK (not served by any registry): start-up; keeps the app key.
package com.bianxianmao.sdk.manager;

import android.content.Context;

public class BDManager {

    private static final BDManager INSTANCE = new BDManager();

    private String appKey;

    public static BDManager getStance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
        this.appKey = appKey;
    }
}
