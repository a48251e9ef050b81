package com.lanrorex.sharelib;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.sharelib.platform.LoginActionListener;
import com.lanrorex.sharelib.platform.TPlatform;
import com.mob.MobSDK;

/**
 * Entry to the share SDK: set-up, the client check and third-party login.
 */
public class ShareHelper {
    public static boolean sInited = false;

    public static void initShareLib(@NonNull Context context) {
        if (!sInited) {
            MobSDK.init(context.getApplicationContext());
            sInited = true;
        }
    }

    /**
     * True when the platform's client is missing, after telling the user so.
     */
    public static boolean checkInstall(String platformName) {
        if (ShareSDK.getPlatform(platformName).isClientValid()) {
            return false;
        }
        ToastUtils.showShort(StringUtils.getString(R.string.share_client_not_installed));
        return true;
    }

    /**
     * Authorizes on the platform and reads its user; the result reaches loginListener.
     */
    public static void doLogin(@NonNull TPlatform tPlatform, @NonNull LoginListener loginListener) {
        Platform platform = tPlatform.getPlatform();
        platform.setPlatformActionListener(new LoginActionListener(loginListener));
        platform.removeAccount(true);
        platform.showUser(null);
    }
}
