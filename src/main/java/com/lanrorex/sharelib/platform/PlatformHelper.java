package com.lanrorex.sharelib.platform;

import cn.sharesdk.framework.Platform;

public class PlatformHelper {

    /**
     * Names a ShareSDK action code for the log.
     */
    public static String actionToString(int action) {
        switch (action) {
            case Platform.ACTION_AUTHORIZING:
                return "authorizing";
            case Platform.ACTION_USER_INFOR:
                return "user_info";
            case Platform.ACTION_SHARE:
                return "share";
            default:
                return "action_" + action;
        }
    }
}
