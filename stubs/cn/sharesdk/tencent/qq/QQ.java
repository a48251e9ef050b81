// Stand-in for the ShareSDK social login/share SDK (not served by any registry): QQ.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getId() {
        return 7;
    }

    @Override
    protected HashMap<String, Object> buildUserData(PlatformDb db) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("nickname", db.getUserName());
        data.put("gender", "f".equals(db.getUserGender()) ? "女" : "男");
        data.put("figureurl_qq_2", db.getUserIcon());
        return data;
    }
}
