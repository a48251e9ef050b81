/*
 * Checks whether a fixed app package is installed and, if so, opens a deep-link URL carrying the
 * caller's value.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import d.d.a.a.e0;

public class QqShareHelper {

    public static boolean isQqInstalled(Context context) {
        String pkgName = "com.tencent.mobileqq";
        if (TextUtils.isEmpty(pkgName))
            return false;

        try {
            // getApplicationInfo throws NameNotFoundException for a missing package, which the
            // catch turns into false.
            return context.getPackageManager().getApplicationInfo(pkgName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean openQqQrCode(Context context, String result) {
        boolean isok = isQqInstalled(context);
        if (!isok) {
            // With the package missing, e0.o gets a fixed message and no intent is sent.
            e0.o("请先安装QQ");
            return false;
        }

        try {
            // result is appended without escaping at the end of the encoded URL.
            String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + result;

            // The intent carries only data and no action; if nothing handles it,
            // ActivityNotFoundException leads to false.
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));

            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

}
