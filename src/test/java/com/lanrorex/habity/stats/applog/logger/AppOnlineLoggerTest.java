package com.lanrorex.habity.stats.applog.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.splash.SplashActivity;
import com.lanrorex.habity.dialog.AgreePrivacyDialog;
import com.lanrorex.habity.stats.applog.bean.OnlineLogBean;
import com.lanrorex.habity.stats.applog.db.AppOnlineLogDao;
import com.lanrorex.habity.stats.applog.util.AppLogHandlerUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppOnlineLoggerTest {
    private static final String BATCH = "/log/app/onlinetime/add/batch";
    private ActivityController<HomeActivity> home;

    @Test
    public void timeOnHomeAndOnItsGoalTabIsStoredPerPageAndSentWhenTheAppGoesToTheBackground() throws Exception {
        home = launchToHome();
        settle();
        AppOnlineLogDao dao = AppOnlineLogDao.getInstance(AppManager.getApp());
        // rows that earlier tests of this JVM left
        dao.deleteLog(dao.queryLogNumber());
        int batches = TestServer.get().logCount(BATCH);
        // time on a page is taken from the wall clock, and stays under a second are not recorded
        Thread.sleep(1000);

        home.pause();
        settle();
        Set<String> pages = new HashSet<>();
        for (OnlineLogBean row : dao.queryLog(10)) {
            pages.add(row.pageid);
        }
        // page codes of HomeActivity and GoalFragment in assets/statistics/statistics_activity.xml
        assertTrue(pages.toString(), pages.contains("1003") && pages.contains("1004"));

        home.stop();
        awaitBatches(batches + 1);
        assertEquals(batches + 1, TestServer.get().logCount(BATCH));
        assertEquals(0, dao.queryLogNumber());

        // the next stay goes up at the next background too
        home.restart().resume();
        Thread.sleep(1000);
        home.pause();
        settle();
        home.stop();
        awaitBatches(batches + 2);
        assertEquals(batches + 2, TestServer.get().logCount(BATCH));
    }

    @After
    public void closeHome() throws InterruptedException {
        // an upload still under way would outlive the test
        AppDriver.endTheRun();
        settle();
    }

    /** AppDriver.launchToHome, with the splash, which finishes at once, stopped as the host stops it. */
    private static ActivityController<HomeActivity> launchToHome() {
        TestServer.get();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        splash.pause().stop().destroy();
        AppDriver.idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AgreePrivacyDialog && dialog.isShowing()) {
            ((AgreePrivacyDialog) dialog).yes.performClick();
        }
        AppDriver.idle(4000);
        return home;
    }

    /** Waits (on a busy machine, a while) until the server has taken that many batches. */
    private static void awaitBatches(int count) throws InterruptedException {
        for (int i = 0; i < 400 && TestServer.get().logCount(BATCH) < count; i++) {
            Thread.sleep(50);
        }
        settle();
    }

    /** Waits for the log thread's queued inserts and for the uploads that they started. */
    private static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AppLogHandlerUtil.post(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        for (int i = 0; i < 200 && (AppActLogger.mIsUploading || AppOnlineLogger.mIsUploading); i++) {
            Thread.sleep(50);
        }
    }
}
