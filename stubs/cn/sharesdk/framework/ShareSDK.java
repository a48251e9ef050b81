// Stand-in for the ShareSDK social login/share SDK (not served by any registry): hands out one
// Platform object per platform name.
package cn.sharesdk.framework;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mob.MobSDK;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> sPlatforms = new HashMap<>();
    private static Context sContext;

    public static synchronized Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else {
                return null;
            }
            sPlatforms.put(name, platform);
        }
        return platform;
    }

    /** The context MobSDK.init was given, else the application taken from the running process. */
    @SuppressLint("PrivateApi")
    static synchronized Context getContext() {
        if (sContext == null) {
            sContext = MobSDK.getContext();
        }
        if (sContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    sContext = ((Context) app).getApplicationContext();
                }
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }
}
