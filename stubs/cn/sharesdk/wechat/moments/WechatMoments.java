// Stand-in for the ShareSDK social login/share SDK (not served by any registry): WeChat Moments.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getId() {
        return 5;
    }

    @Override
    protected HashMap<String, Object> buildUserData(PlatformDb db) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("openid", db.get("openid"));
        data.put("unionid", db.get("unionid"));
        data.put("nickname", db.getUserName());
        data.put("sex", "f".equals(db.getUserGender()) ? 2 : 1);
        data.put("headimgurl", db.getUserIcon());
        return data;
    }
}
