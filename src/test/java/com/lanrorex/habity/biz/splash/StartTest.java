package com.lanrorex.habity.biz.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.lanrorex.basebiz.account.AccountManager;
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

    private ActivityController<HomeActivity> controller;

    /** Ends the home page, so that its observers do not outlive the test and reach the next one. */
    @After
    public void closeHome() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void launcherReachesHomeWithItsTabsAfterAVisitorLogin() {
        controller = AppDriver.launchToHome();
        HomeActivity home = controller.get();
        assertTrue(AccountManager.getInstance().isUserLogin());
        assertTrue(AccountManager.getInstance().isVisitor());
        View bar = home.findViewById(R.id.bottom_navigation);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(5, home.homeAdapter.getItemCount());
    }

    @Test
    public void firstRunAsksForPrivacyConsentAndDecliningEndsTheApp() {
        controller = AppDriver.launch();
        AppDriver.idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreePrivacyDialog);
        assertTrue(dialog.isShowing());
        ((AgreePrivacyDialog) dialog).no.performClick();
        AppDriver.idle(500);
        assertTrue(controller.get().isFinishing());
    }
}
