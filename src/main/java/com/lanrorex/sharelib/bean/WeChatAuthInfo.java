package com.lanrorex.sharelib.bean;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * WeChat: the db user id is the unionid; the openid comes with the user-info map.
 */
public class WeChatAuthInfo extends OAuthUserInfo {
    public static final int USER_TYPE = 2;

    public WeChatAuthInfo(Platform platform, HashMap<String, Object> data) {
        super(platform, data, USER_TYPE);
        if (data != null && data.get("openid") != null) {
            this.openId = String.valueOf(data.get("openid"));
        }
    }
}
