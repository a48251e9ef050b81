package com.lanrorex.sharelib.bean;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class QQAuthInfo extends OAuthUserInfo {
    public static final int USER_TYPE = 3;

    public QQAuthInfo(Platform platform, HashMap<String, Object> data) {
        super(platform, data, USER_TYPE);
    }
}
