package com.lanrorex.sharelib.bean;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class SinaAuthInfo extends OAuthUserInfo {
    public static final int USER_TYPE = 4;

    public SinaAuthInfo(Platform platform, HashMap<String, Object> data) {
        super(platform, data, USER_TYPE);
    }
}
