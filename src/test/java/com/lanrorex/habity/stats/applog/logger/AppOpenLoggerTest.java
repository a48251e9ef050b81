package com.lanrorex.habity.stats.applog.logger;

import static org.junit.Assert.assertTrue;

import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.stats.applog.util.AppLogHandlerUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import habity.server.HabityServer;

@RunWith(RobolectricTestRunner.class)
public class AppOpenLoggerTest {
    private static final String OPEN = "/log/app/start/add";
    private ActivityController<HomeActivity> home;

    @Test
    public void theOpenLogIsSentOnLogin() throws Exception {
        home = AppDriver.launchToHome();
        HabityServer server = TestServer.get();
        int opens = server.logCount(OPEN);
        CommonApi.loginVisit().blockingFirst();
        AppDriver.idle(500);
        for (int i = 0; i < 400 && server.logCount(OPEN) == opens; i++) {
            Thread.sleep(50);
        }
        // not exactly one: every launch in this JVM has added an account-event observer
        assertTrue(server.logCount(OPEN) > opens);
    }

    @After
    public void closeHome() throws InterruptedException {
        // an upload still under way would outlive the test
        AppDriver.endTheRun();
        CountDownLatch done = new CountDownLatch(1);
        AppLogHandlerUtil.post(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        for (int i = 0; i < 200 && (AppActLogger.mIsUploading || AppOnlineLogger.mIsUploading); i++) {
            Thread.sleep(50);
        }
    }
}
