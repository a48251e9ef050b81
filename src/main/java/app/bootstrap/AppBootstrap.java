package app.bootstrap;

import android.app.Application;

import androidx.appcompat.widget.shadow.polling.AdvExtPollingWorker;
import androidx.appcompat.widget.shadow.polling.PollingManager;

import app.setup.main.lifecycle.AppLifeHandler;
import app.setup.main.lifecycle.LifecycleSetup;
import app.setup.main.service.ServiceSetup;
import app.setup.sdk.SdkAppSetup;
import app.setup.sdk.SdkContextSetup;
import base.compat.AndroidQCompat;
import base.lifecycle.AppLifeTracker;

public class AppBootstrap {

    public static void init(Application application) {
        // Runs only on Android Q and later. Any Throwable from the compat setup is swallowed so
        // that the rest of startup still runs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            try {
                AndroidQCompat.getInstance().init(application);
            } catch (Throwable throwable) {
                // ignore
            }
        }

        // Lifecycle setup runs before the SDKs, and ServiceSetup runs only after all SDK setup has
        // returned.
        LifecycleSetup.init(application.getApplicationContext());
        initSdks(application);

        ServiceSetup.getInstance().init(application);

        finishInit();
    }

    public static void initSdks(Application application) {
        SdkContextSetup.init(application.getApplicationContext());
        AppLifeTracker.init(application);
        // Callbacks are added only after AppLifeTracker.init. SdkAppSetup runs last, once all
        // three are registered.
        AppLifeTracker.addCallback(AppLifeHandler.callback);
        AppLifeTracker.addCallback(PollingManager.appLifeCallback);
        AppLifeTracker.addCallback(AdvExtPollingWorker.getInstance().appLifeCallback);
        SdkAppSetup.init(application);
    }

    // Intentionally empty.
    public static void finishInit() {
    }

}
