// Stand-in for the MobSDK base of ShareSDK and MobLink (not served by any registry): keeps the
// application context the Mob stand-ins use.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context sContext;

    public static synchronized void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized Context getContext() {
        return sContext;
    }
}
