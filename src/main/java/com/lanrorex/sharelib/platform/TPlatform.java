package com.lanrorex.sharelib.platform;

import cn.sharesdk.framework.Platform;

/**
 * A share/login platform: the ShareSDK platform, its id and the name shown to the user.
 */
public class TPlatform {
    public int id;
    public Platform platform;
    public String showName;

    public TPlatform(int id, Platform platform, String showName) {
        this.id = id;
        this.platform = platform;
        this.showName = showName;
    }

    public int getId() {
        return id;
    }

    public Platform getPlatform() {
        return platform;
    }

    /**
     * The ShareSDK platform name, e.g. Wechat.NAME.
     */
    public String getName() {
        return platform.getName();
    }

    public String getShowName() {
        return showName;
    }
}
