/*
 * Defines the numeric platform IDs and one TPlatform for each supported share target. Each
 * TPlatform pairs an ID, the ShareSDK Platform instance and a display string from resources.
 * getTPlatform maps a ShareSDK Platform back to these shared instances by name, so callbacks hand
 * listeners the same objects the UI used.
 */
package com.lanrorex.sharelib.platform;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.sharelib.R;

public class PlatformConstants {
    public static final int ID_WECHAT = 4;
    public static final int ID_QQ = 7;
    public static final int ID_SINA = 1;

    /**
     * Built once when the class is first loaded, so ShareSDK.getPlatform and the string lookups
     * run at that moment. WeChat and WeChat_MOMENTS both carry ID_WECHAT.
     */
    public final static TPlatform WeChat = new TPlatform(ID_WECHAT, ShareSDK.getPlatform(Wechat.NAME), StringUtils.getString(R.string.share_weixin));
    public final static TPlatform WeChat_MOMENTS = new TPlatform(ID_WECHAT, ShareSDK.getPlatform(WechatMoments.NAME), StringUtils.getString(R.string.share_friend_group));
    public final static TPlatform QQ_2 = new TPlatform(ID_QQ, ShareSDK.getPlatform(QQ.NAME), StringUtils.getString(R.string.share_qq));
    public final static TPlatform SINA = new TPlatform(ID_SINA, ShareSDK.getPlatform(SinaWeibo.NAME), StringUtils.getString(R.string.share_sina));

    /**
     * Compares names, not IDs, which keeps the two WeChat entries apart. A name that matches none
     * of them yields null.
     */
    public static TPlatform getTPlatform(@NonNull Platform platform) {
        TPlatform tPlatform = null;
        String pFlatFormName = platform.getName();
        if (ObjectUtils.equals(pFlatFormName, Wechat.NAME)) {
            tPlatform = PlatformConstants.WeChat;
        } else if (ObjectUtils.equals(pFlatFormName, WechatMoments.NAME)) {
            tPlatform = PlatformConstants.WeChat_MOMENTS;
        } else if (ObjectUtils.equals(pFlatFormName, QQ.NAME)) {
            tPlatform = PlatformConstants.QQ_2;
        } else if (ObjectUtils.equals(pFlatFormName, SinaWeibo.NAME)) {
            tPlatform = PlatformConstants.SINA;
        }
        return tPlatform;
    }
}
