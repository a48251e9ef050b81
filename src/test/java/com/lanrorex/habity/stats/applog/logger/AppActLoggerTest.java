package com.lanrorex.habity.stats.applog.logger;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.api.HabityApiUrl;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.db.AppActLogDao;
import com.lanrorex.habity.stats.applog.util.AppLogHandlerUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActLoggerTest {
    private static final String BATCH = "/log/app/activity/add/batch";
    private ActivityController<HomeActivity> home;

    @Test
    public void clicksAreStoredAndGoUpInBatchesOfTenThatAreDeletedOnceAccepted() throws Exception {
        home = AppDriver.launchToHome();
        AppActLogDao dao = startEmpty();
        int batches = TestServer.get().logCount(BATCH);
        View add = home.get().findViewById(R.id.nav_add_btn);
        for (int i = 0; i < 9; i++) {
            click(add);
        }
        settle();
        assertEquals(9, dao.queryLogNumber());
        assertEquals("选择任务", dao.queryLog(1).get(0).getMaterialid());
        assertEquals(batches, TestServer.get().logCount(BATCH));

        click(add);
        awaitBatches(batches + 1);
        assertEquals(batches + 1, TestServer.get().logCount(BATCH));
        assertEquals(0, dao.queryLogNumber());
    }

    @Test
    public void aRefusedBatchStaysStoredAndTheNextBatchTakesTheOldestTen() throws Exception {
        home = AppDriver.launchToHome();
        AppActLogDao dao = startEmpty();
        int batches = TestServer.get().logCount(BATCH);
        String url = HabityApiUrl.sBuriedPoint;
        // the server refuses a path that it does not serve
        HabityApiUrl.sBuriedPoint = url + "/none";
        try {
            for (int i = 0; i < 10; i++) {
                AppActLogger.portActionLog("10000001", "", AppActConstants.ACT_ID, "", "1", "click");
            }
            settle();
        } finally {
            HabityApiUrl.sBuriedPoint = url;
        }
        assertEquals(10, dao.queryLogNumber());
        assertEquals(batches, TestServer.get().logCount(BATCH));

        AppActLogger.portActionLog("10000001", "", AppActConstants.ACT_ID, "", "2", "click");
        awaitBatches(batches + 1);
        assertEquals(batches + 1, TestServer.get().logCount(BATCH));
        assertEquals(1, dao.queryLogNumber());
        assertEquals("取消", dao.queryLog(1).get(0).getMaterialid());
    }

    @After
    public void closeHome() throws InterruptedException {
        // an upload still under way would outlive the test
        AppDriver.endTheRun();
        settle();
    }

    /** A user's click, after the pause that the button's debouncing (on the wall clock) asks for. */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(HabbitClickListener.DEBOUNCE_MILLIS);
        view.performClick();
    }

    /** The table without the rows that earlier tests of this JVM left in it. */
    private static AppActLogDao startEmpty() throws InterruptedException {
        settle();
        AppActLogDao dao = AppActLogDao.getInstance(AppManager.getApp());
        dao.deleteLog(dao.queryLogNumber());
        return dao;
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
