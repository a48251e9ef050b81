// Stand-in for the GDT ad SDK (not served by any registry): version of the stand-in.
package com.qq.e.comm.managers.status;

public class SDKStatus {

    public static String getIntegrationSDKVersion() {
        return "stand-in";
    }
}
