/*
 * Checks whether the chat app named by the package in PACKAGENAME_QQ is installed, and opens a
 * group in it through a deep link. joinQQGroup calls checkApkInstalled first and builds and starts
 * the link intent only when the package is found.
 */
package com.lanrorex.habity.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class CommunicationUtils {

    public static final String PACKAGENAME_QQ = "com.tencent.mobileqq";

    /**
     * 判断 QQ 是否可用
     *
     * @param context 上下文
     * @return 是否可用
     */
    public static boolean checkApkInstalled(Context context) {
        if(TextUtils.isEmpty(PACKAGENAME_QQ)){
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException for a missing package; it is caught
            // here, so the method falls through to false.
            return context.getPackageManager().getApplicationInfo(PACKAGENAME_QQ,
                    0) != null;
        } catch (PackageManager.NameNotFoundException e) {}
        return false;
    }

    /**
     * 直接跳转 QQ 群聊，而无需经过手 Q 的群资料页面。
     * @param context 上下文
     * @param key 群 key
     * @return 是否打开成功
     */
    public static boolean joinQQGroup(Context context,String key) {
        if(!checkApkInstalled(context)){
            ToastUtils.showLong("请先安装QQ");
            return false;
        }
        try {
            // The key is appended unencoded to the end of the fixed link, so a null key becomes
            // the text null.
            String url="mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"+key;
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

}
