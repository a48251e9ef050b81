package com.lanrorex.habity.biz.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;
import com.lanrorex.habity.biz.home.task.bean.TaskEveryDayBean;
import com.lanrorex.habity.biz.home.task.bean.TaskItemEveryDayBean;
import com.lanrorex.habity.biz.home.task.bean.TaskItemNewMemberBean;
import com.lanrorex.habity.biz.home.task.bean.TaskNewMemberBean;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.dialog.AgreePrivacyDialog;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.habity.dialog.SignAwardDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TaskSignTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** Starts the program on a freshly installed device and lets it log in as a new visitor. */
    private void launch() {
        controller = launchFresh();
        home = controller.get();
    }

    /**
     * Launches as on a new install, so that the start makes a new device id and a new visitor on
     * the server.
     */
    public static ActivityController<HomeActivity> launchFresh() {
        forgetInstall();
        return AppDriver.launchToHome();
    }

    /**
     * Leaves no window, stored value nor account of an earlier test behind.
     */
    public static void forgetInstall() {
        AppDriver.endTheRun();
    }

    @After
    public void closeHome() {
        forgetInstall();
    }

    private TaskSignFragment openSignTab() {
        launch();
        return showSignTab();
    }

    private TaskSignFragment showSignTab() {
        int index = home.findPageIndex("signin");
        home.bottomNavigation.getBottomNavigationItemView(index).performClick();
        TaskSignFragment fragment = (TaskSignFragment) home.homeAdapter.getFragmentList().get(index);
        await(() -> fragment.signInRecordView != null && !fragment.signInRecordView.signInRecordsAdapter.getData().isEmpty());
        return fragment;
    }

    /** Runs the main looper, giving the API layer's network threads real time, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            settle(0);
        }
    }

    /** Runs the main looper for the given time, a step at a time, with pauses for the network threads. */
    public static void settle(long millis) {
        long t = 0;
        do {
            AppDriver.idle(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            t += 100;
        } while (t < millis);
    }

    /** The text of the last toast; the program's toasts carry it in a custom view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    public static int balance() {
        return HabityApi.getWallet().blockingFirst().getData().getBalance();
    }

    public static <T extends Dialog> T awaitDialog(Class<T> type) {
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Lets the reward video of the ad stand-in play to its end. */
    public static void watchVideo() {
        settle(3000);
    }

    static SignInItemBean record(TaskSignFragment fragment, int day) {
        return fragment.signInRecordView.signInRecordsAdapter.getData().get(day - 1);
    }

    /** Moves the start of this user's seven-day sign-in cycle on the server back by the given days. */
    @SuppressWarnings("unchecked")
    static void startCycleDaysAgo(int days) throws Exception {
        Object server = TestServer.get();
        Object store = field(server, "store");
        synchronized (store) {
            Map<String, Object> users = (Map<String, Object>) field(field(store, "data"), "users");
            Object user = users.get(AccountManager.getInstance().getUid());
            Field start = user.getClass().getDeclaredField("signStart");
            start.setAccessible(true);
            start.set(user, LocalDate.now(ZoneId.of(System.getProperty("habity.server.tz", "Asia/Shanghai"))).minusDays(days).toString());
        }
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void firstVisitOfTheDaySignsInAndCreditsTheWalletASecondVisitDoesNot() {
        TaskSignFragment fragment = openSignTab();
        SignAwardDialog award = awaitDialog(SignAwardDialog.class);
        await(() -> record(fragment, 1).getIs_sign() == 1);
        assertEquals(100, balance());
        assertEquals("100", ((TextView) award.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(home.getString(R.string.sign_in_keep_records), fragment.signInRecordView.binding.signInBtn.getText().toString());
        award.findViewById(R.id.iv_back).performClick();

        home.bottomNavigation.getBottomNavigationItemView(0).performClick();
        settle(500);
        showSignTab();
        settle(2000);
        assertSame(award, ShadowDialog.getLatestDialog());
        assertEquals(100, balance());
    }

    @Test
    public void theAwardDialogDoublesTodaysRewardAfterTheVideo() {
        TaskSignFragment fragment = openSignTab();
        SignAwardDialog award = awaitDialog(SignAwardDialog.class);
        await(() -> balance() == 100);
        award.findViewById(R.id.iv_open).performClick();
        watchVideo();
        await(() -> award.type == 3);
        assertEquals(200, balance());
        assertEquals("200", ((TextView) award.findViewById(R.id.tv_number)).getText().toString());
        await(() -> !record(fragment, 1).canGetDoubleToday());
        award.findViewById(R.id.iv_open).performClick();
        assertFalse(award.isShowing());
    }

    @Test
    public void aPastDayIsMadeUpAfterTheVideoAndItsRewardDoubled() throws Exception {
        launch();
        startCycleDaysAgo(1);
        TaskSignFragment fragment = showSignTab();
        awaitDialog(SignAwardDialog.class).findViewById(R.id.iv_back).performClick();
        await(() -> record(fragment, 2).getIs_sign() == 1 && record(fragment, 1).getStatus() == SignInItemBean.STATUS_EXPIRED);
        assertEquals(150, balance());
        assertEquals(home.getString(R.string.amend_sign_in_right_away), fragment.signInRecordView.binding.signInBtn.getText().toString());

        fragment.signInRecordView.binding.signInBtn.performClick();
        watchVideo();
        GoldPrizeDialog prize = awaitDialog(GoldPrizeDialog.class);
        assertEquals(home.getString(R.string.signin_complement_success), lastToast());
        assertEquals(250, balance());
        await(() -> record(fragment, 1).getIs_sign() == 1);

        prize.dialogGoldPrizeBinding.rlReceive.performClick();
        watchVideo();
        await(() -> ShadowDialog.getLatestDialog() != prize && ShadowDialog.getLatestDialog() instanceof GoldPrizeDialog);
        assertTrue(((GoldPrizeDialog) ShadowDialog.getLatestDialog()).dialogGoldPrizeBinding.tvTitle.getText().toString().contains("200"));
        assertEquals(350, balance());
        assertEquals(home.getString(R.string.sign_in_keep_records), fragment.signInRecordView.binding.signInBtn.getText().toString());
    }

    @Test
    public void aRewardAlreadyTakenElsewhereIsRefusedWithTheServersReasonAndNotCreditedAgain() {
        launch();
        TaskSignFragment fragment = (TaskSignFragment) home.homeAdapter.getFragmentList().get(home.findPageIndex("signin"));
        await(() -> fragment.signInRecordView != null && !fragment.signInRecordView.signInRecordsAdapter.getData().isEmpty());
        assertEquals(0, HabityApi.signIn(1, 0, 0).blockingFirst().getCode());
        assertEquals(0, HabityApi.signIn(2, 0, 0).blockingFirst().getCode());
        showSignTab();
        settle(2000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof SignAwardDialog);
        assertEquals(200, balance());

        fragment.signInRecordView.binding.signInBtn.performClick();
        watchVideo();
        await(() -> "今天的双倍奖励已经领过了".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof GoldPrizeDialog);
        assertEquals(200, balance());

        fragment.taskBinding.refreshLayout.autoRefresh();
        await(() -> record(fragment, 1).getIs_sign() == 1);
        assertEquals(home.getString(R.string.sign_in_keep_records), fragment.signInRecordView.binding.signInBtn.getText().toString());
        fragment.signInRecordView.binding.signInBtn.performClick();
        assertEquals(home.getString(R.string.sign_in_keep_records_tip), lastToast());
    }

    @Test
    public void inReviewModeTheButtonSignsInWithoutAVideoAndTheInviteAndVideoTasksAreHidden() {
        TestServer.get().setCloudFlag("qyc_review", true);
        try {
            TaskSignFragment fragment = openSignTab();
            settle(2000);
            assertEquals(0, balance());
            assertEquals(home.getString(R.string.sign_in_right_away), fragment.signInRecordView.binding.signInBtn.getText().toString());

            fragment.signInRecordView.binding.signInBtn.performClick();
            await(() -> record(fragment, 1).getIs_sign() == 1);
            assertEquals(100, balance());
            assertTrue(lastToast().startsWith(home.getString(R.string.signin_success)));
            assertTrue(Stream.of(ShadowDialog.getShownDialogs()).allMatch(d -> d instanceof AgreePrivacyDialog));

            await(() -> fragment.binderAdapter.getData().size() == 2);
            List<TaskItemNewMemberBean> newMember = ((TaskNewMemberBean) fragment.binderAdapter.getData().get(0)).getList();
            List<TaskItemEveryDayBean> daily = ((TaskEveryDayBean) fragment.binderAdapter.getData().get(1)).getLists();
            assertEquals(Arrays.asList(2, 3), Stream.of(newMember).map(TaskItemNewMemberBean::getId).toList());
            assertEquals(Arrays.asList(1, 2, 3, 4), Stream.of(daily).map(TaskItemEveryDayBean::getId).toList());
        } finally {
            TestServer.get().setCloudFlag("qyc_review", false);
            CloudControl.cloudControl = false;
            CloudControl.setCloudControl(null);
        }
    }
}
