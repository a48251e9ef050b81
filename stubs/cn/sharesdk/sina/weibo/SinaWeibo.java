// Stand-in for the ShareSDK social login/share SDK (not served by any registry): Sina Weibo.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getId() {
        return 1;
    }

    @Override
    protected HashMap<String, Object> buildUserData(PlatformDb db) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("id", db.getUserId());
        data.put("name", db.getUserName());
        data.put("gender", db.getUserGender());
        data.put("avatar_hd", db.getUserIcon());
        return data;
    }
}
