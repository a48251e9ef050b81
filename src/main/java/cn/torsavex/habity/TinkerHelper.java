/*
 * Configures the TinkerPatch client once at startup from the application delegate, using a single
 * chained builder call. The patch server gets the app channel, the build's RELEASE_TIME and the
 * device model with spaces stripped as patch conditions. Patches are checked for every 3 hours.
 * The result and rollback callbacks only write a log line.
 */
package cn.torsavex.habity;

import android.content.Context;
import android.util.Log;

import cn.torsavex.basebiz.AppManager;

import com.blankj.utilcode.util.DeviceUtils;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.service.PatchResult;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;
import com.tinkerpatch.sdk.server.callback.RollbackCallBack;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;

import java.util.HashMap;

public class TinkerHelper {

    private static final String TAG = "TinkerHelper";

    public static void initTinkerDefine(ApplicationLike appLike, Context context) {
        // With a null delegate or context, the method returns without any patch setup, and the
        // failure is silent.
        if(appLike == null || context == null) {
            return;
        }
        // The channel name is read twice, once as a patch condition and once as the app channel.
        // The "googleplay" channel is added to the ignored channels.
        TinkerPatch.init(appLike)
                .reflectPatchLibrary()
                .setPatchCondition("APK_CHANNEL", AppManager.getChannelName(context))
                .setPatchCondition("RELEASE_TIME", BuildConfig.RELEASE_TIME)
                .setPatchCondition("PHONE_MODEL", removeBlank(DeviceUtils.getModel()))
                .fetchPatchUpdate(true)
                .setFetchPatchIntervalByHours(3)
                .fetchDynamicConfig(new ConfigRequestCallback() {
                    @Override
                    public void onSuccess(HashMap<String, String> response) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }, false)
                .setFetchDynamicConfigIntervalByHours(-1)
                .setAppChannel(AppManager.getChannelName(context))
                .addIgnoreAppChannel("googleplay")
                .setPatchRestartOnSrceenOff(false)
                .setPatchResultCallback(new ResultCallBack() {
                    @Override
                    public void onPatchResult(PatchResult patchResult) {
                        Log.i(TAG, "onPatchResult callback here");
                    }
                })
                .setPatchRollbackOnScreenOff(true)
                .setPatchRollBackCallback(new RollbackCallBack() {
                    @Override
                    public void onPatchRollback() {
                        Log.i(TAG, "onPatchRollback callback here");
                    }
                });
    }

    /**
     * Removes only space characters, not tabs or other whitespace. For example, "A B 1" gives
     * "AB1". A null input gives null. A string that trims to empty, such as "  ", gives "" without
     * entering the loop.
     */
    private static String removeBlank(String str){
        String dest = "";
        if (str == null) {
            return null;
        } else if (!"".equals(str.trim())) {
            // The string is rebuilt one character at a time, keeping each character that is not '
            // '. So " a\t" becomes "a\t".
            for (int i = 0; i < str.length(); i++) {
                if(str.charAt(i) != ' ')
                    dest += str.charAt(i);
            }
            return dest;
        }
        return dest;
    }
}
