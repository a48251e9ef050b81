package com.lanrorex.habity.biz.splash;

import static com.lanrorex.habity.biz.user.OneKeyLoginTest.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;


import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.my.MyFragmentTest;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.dialog.AgreePrivacyDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // the analytics SDK starts with its asms library: no error toast
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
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
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inReviewModeTheHomeShowsThreeTabsOnItsOtherBar() {
        TestServer.get().setCloudFlag(CloudControl.QYC_REVIEW, true);
        try {
            HomeActivity home = AppDriver.launchToHome().get();
            assertEquals(3, home.homeAdapter.getItemCount());
            assertEquals(View.GONE, home.findViewById(R.id.bottom_navigation).getVisibility());
        } finally {
            TestServer.get().setCloudFlag(CloudControl.QYC_REVIEW, false);
            CloudControl.cloudControl = false;
        }
    }

    @Test
    public void backTwiceLeavesTheHomeForTheLauncher() {
        HomeActivity home = AppDriver.launchToHome().get();
        // the device's launcher
        ResolveInfo launcherApp = new ResolveInfo();
        launcherApp.activityInfo = new ActivityInfo();
        launcherApp.activityInfo.packageName = "com.android.launcher";
        launcherApp.activityInfo.name = "Launcher";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcherApp);
        MyFragmentTest.forgetStarted();
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_confirm_tip), lastToast());
        assertNull(shadowOf(home.getApplication()).getNextStartedActivity());
        home.onBackPressed();
        Intent launcher = shadowOf(home.getApplication()).getNextStartedActivity();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
    }

    @After
    public void endTheRun() {
        AppDriver.endTheRun();
    }
}
