/*
 * Holds the app's startup logic as the Tinker delegate, running inside the Application that
 * BaseApplication creates. onBaseContextAttached installs MultiDex before anything else. onCreate
 * then sets up crash reporting, the app manager and API config, and finally patching through
 * TinkerHelper.
 */
package cn.torsavex.habity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.habity.api.ApiConfig;

import com.blankj.utilcode.util.ProcessUtils;
import com.bun.miitmdid.content.ContextKeeper;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.DefaultApplicationLike;

public class BaseApplicationLike extends DefaultApplicationLike {

    public BaseApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                               long applicationStartElapsedTime, long applicationStartMillisTime,
                               Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(ContextKeeper.getApplicationContext());
        // Crash reports are uploaded only when this process is the main one, so secondary
        // processes collect crashes without sending them.
        strategy.setUploadProcess(ProcessUtils.isMainProcess());
        CrashReport.initCrashReport(ContextKeeper.getApplicationContext(),
                "BUGLY_APP_ID", false, strategy);

        // AppManager is set up before TinkerHelper runs, and TinkerHelper reads the channel name
        // through AppManager.
        AppManager.init(getApplication(), BuildConfig.DEBUG);
        ApiConfig.init();
        Application application = getApplication();
        Context context = application.getApplicationContext();
        // This runs after super.onCreate(), so Tinker has already loaded the application before
        // the patch client is configured.
        TinkerHelper.initTinkerDefine(this, context);
        ProcessUtils.isMainProcess();
    }

    //将应用内多dex分包
    @Override
    public void onBaseContextAttached(Context base) {
        // MultiDex.install runs on the base context right after the super call, before onCreate
        // and before classes from secondary dex files are needed.
        super.onBaseContextAttached(base);
        //you must install multiDex whatever tinker is installed!
        MultiDex.install(base);
    }
}
