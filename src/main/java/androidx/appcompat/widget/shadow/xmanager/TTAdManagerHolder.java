package androidx.appcompat.widget.shadow.xmanager;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the toutiao (穿山甲) SDK once and hands out its TTAdManager.
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static synchronized void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(ADConstants.CSJ_APPID)
                .appName(AppUtils.getAppName())
                .build());
        sInit = true;
    }
}
