// Stand-in for the GDT ad SDK (not served by any registry): starts the SDK with an app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return context != null && appId != null && !appId.isEmpty();
    }
}
