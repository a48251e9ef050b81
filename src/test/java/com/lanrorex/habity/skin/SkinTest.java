package com.lanrorex.habity.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.habity.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.skin.schedule.SkinScheduler;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {

    @Test
    public void theStartPutsOnTheSkinOfTheHourAndWaitsForTheNextChange() throws Exception {
        AppDriver.launchToHome();
        for (int t = 0; t < 20; t++) {
            Thread.sleep(50);
            AppDriver.idle(100);
        }
        // by day the app's own look; the night skin is not shipped, so at night it stays too
        assertEquals(SkinManager.SKIN_DEFAULT, SkinManager.get().getCurrentSkin());
        assertEquals("default.skin", SkinScheduler.getInstance().getCurrentSkin());
        assertFalse(SkinManager.get().mDisposable.isDisposed());
        assertFalse(SkinScheduler.getInstance().timerDisposable.isDisposed());
    }

    /**
     * Ends the activities the test started and empties the app's stores that outlive it (cached
     * statically), so that the next test starts like a fresh install.
     */
    @After
    public void endTheRun() {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : ActivityUtils.getActivityList()) {
            try {
                host.callActivityOnPause(activity);
                host.callActivityOnStop(activity);
            } catch (RuntimeException notResumed) {
                // only created: nothing to pause
            }
            host.callActivityOnDestroy(activity);
        }
        for (SPUtils store : new SPUtils[]{AppSPHolder.AccountSp, AppSPHolder.AppInfoSp, AppSPHolder.StatSp,
                AppSPHolder.AdvSp, AppSPHolder.AdvConfig, AppSPHolder.TempSp}) {
            store.clear(true);
        }
    }
}
