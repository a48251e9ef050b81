package com.lanrorex.sharelib.bean;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

/**
 * The user a third-party login hands back, read from the platform's db and the user-info map.
 */
public class OAuthUserInfo {
    public String userId;
    public String openId;
    public int userType;
    public String sex;
    public String headImgUrl;
    public String nickName;

    public OAuthUserInfo(Platform platform, HashMap<String, Object> data, int userType) {
        PlatformDb db = platform.getDb();
        this.userId = db.getUserId();
        this.openId = db.getUserId();
        this.userType = userType;
        // 0 unknown, 1 male, 2 female
        this.sex = "m".equals(db.getUserGender()) ? "1" : "f".equals(db.getUserGender()) ? "2" : "0";
        this.headImgUrl = db.getUserIcon();
        this.nickName = db.getUserName();
    }

    public String getUserId() {
        return userId;
    }

    public String getOpenId() {
        return openId;
    }

    public int getUserType() {
        return userType;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }
}
