/*
 * Acts as the process's Application entry point, handing startup to the Tinker loader and then to
 * the BaseApplicationLike delegate. After the delegate runs in super.onCreate(), it turns off the
 * hidden-API warning flag and starts the JVerification SDK.
 */
package cn.torsavex.habity;

import android.os.Build;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.tencent.tinker.loader.app.TinkerApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseApplication extends TinkerApplication {

    public BaseApplication() {
        // Tinker loads the delegate and loader by class name, so renaming or moving
        // BaseApplicationLike or the loader class needs this string changed too.
        super(15, "cn.torsavex.habity.BaseApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        disableAPIDialog();
        initJVerifica();
    }

    private void disableAPIDialog() {
        // The flag is only touched on API 28 and above; older versions skip the reflection
        // entirely.
        if (Build.VERSION.SDK_INT < 28) return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            //获取主线程对象
            Object activityThread = currentActivityThread.invoke(null);
            // Setting mHiddenApiWarningShown to true on the current ActivityThread marks the
            // warning as already shown. Any reflection failure is only printed, so startup
            // continues.
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initJVerifica() {
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(this);
    }

}
