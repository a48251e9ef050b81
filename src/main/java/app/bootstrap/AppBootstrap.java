package app.bootstrap;

import android.app.Application;

import com.lanrorex.basebiz.stats.MSAIdHelper;
import com.lanrorex.habity.core.AppStateWatcher;
import com.lanrorex.habity.stats.applog.helper.AppCollectHelper;
import com.lanrorex.habity.stats.manager.ApplicationProxy;
import com.lanrorex.habity.task.AppTaskHelper;

public class AppBootstrap {

    public static void init(Application application) {
        // Runs only on Android Q and later. Any Throwable from the compat setup is swallowed so
        // that the rest of startup still runs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            try {
                MSAIdHelper.getInstance().init(application);
            } catch (Throwable throwable) {
                // ignore
            }
        }

        // Lifecycle setup runs before the SDKs, and the background tasks run only after all SDK setup has
        // returned.
        AppStateWatcher.initADWatcher(application.getApplicationContext());
        initSdks(application);

        AppTaskHelper.runPeriodicTask(application, "periodic", AppTaskHelper.intervalTime);

        finishInit();
    }

    public static void initSdks(Application application) {
        // Registers the lifecycle monitor and its three callbacks. The collection runs last, once
        // all three are registered.
        ApplicationProxy.initSimpleRegister(application);
        AppCollectHelper.getInstance().start(application);
    }

    // Intentionally empty.
    public static void finishInit() {
    }

}
