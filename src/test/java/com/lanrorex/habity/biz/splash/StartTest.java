package com.lanrorex.habity.biz.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.dialog.AgreePrivacyDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesHomeWithItsTabsAfterAVisitorLogin() {
        ActivityController<HomeActivity> controller = AppDriver.launchToHome();
        HomeActivity home = controller.get();
        assertTrue(AccountManager.getInstance().isUserLogin());
        assertTrue(AccountManager.getInstance().isVisitor());
        View bar = home.findViewById(R.id.bottom_navigation);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(5, home.homeAdapter.getItemCount());
    }

    @Test
    public void firstRunAsksForPrivacyConsentAndDecliningEndsTheApp() {
        ActivityController<HomeActivity> controller = AppDriver.launch();
        AppDriver.idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreePrivacyDialog);
        assertTrue(dialog.isShowing());
        ((AgreePrivacyDialog) dialog).no.performClick();
        AppDriver.idle(500);
        assertTrue(controller.get().isFinishing());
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
