// Stand-in for the MSA OAID SDK (not served by any registry): keeps the application context. It
// is taken from the running process, since nothing hands it over.
package com.bun.miitmdid.content;

import android.annotation.SuppressLint;
import android.content.Context;

public class ContextKeeper {
    private static Context sContext;

    @SuppressLint("PrivateApi")
    public static synchronized Context getApplicationContext() {
        if (sContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    sContext = ((Context) app).getApplicationContext();
                }
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }
}
