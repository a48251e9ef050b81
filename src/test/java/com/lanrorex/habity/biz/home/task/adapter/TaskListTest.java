package com.lanrorex.habity.biz.home.task.adapter;

import static com.lanrorex.habity.biz.home.task.TaskSignTest.await;
import static com.lanrorex.habity.biz.home.task.TaskSignTest.awaitDialog;
import static com.lanrorex.habity.biz.home.task.TaskSignTest.balance;
import static com.lanrorex.habity.biz.home.task.TaskSignTest.forgetInstall;
import static com.lanrorex.habity.biz.home.task.TaskSignTest.lastToast;
import static com.lanrorex.habity.biz.home.task.TaskSignTest.launchFresh;
import static com.lanrorex.habity.biz.home.task.TaskSignTest.settle;
import static com.lanrorex.habity.biz.home.task.TaskSignTest.watchVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.basebiz.dialog.WProgressDialogWithNoBg;
import com.lanrorex.habity.R;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.task.TaskSignFragment;
import com.lanrorex.habity.biz.setting.SettingActivity;
import com.lanrorex.habity.biz.user.BindPhoneActivity;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.habity.dialog.SignAwardDialog;
import com.lanrorex.sharelib.ui.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The new-member and daily task lists of the sign-in tab, on a screen tall enough to show them whole. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class TaskListTest {

    private ActivityController<HomeActivity> controller;
    private TaskSignFragment fragment;

    @After
    public void closeHome() {
        forgetInstall();
    }

    /** Starts the program as a new visitor, opens the sign-in tab and closes the sign-in award. */
    private void openSignTab() {
        controller = launchFresh();
        HomeActivity home = controller.get();
        int index = home.findPageIndex("signin");
        home.bottomNavigation.getBottomNavigationItemView(index).performClick();
        fragment = (TaskSignFragment) home.homeAdapter.getFragmentList().get(index);
        awaitDialog(SignAwardDialog.class).findViewById(R.id.iv_back).performClick();
    }

    /** Pulls the list down to reload it and waits for the row with the given name. */
    private View refreshedRow(String name) {
        fragment.taskBinding.refreshLayout.autoRefresh();
        settle(1000);
        await(() -> row(name) != null && !fragment.taskBinding.refreshLayout.isRefreshing());
        return row(name);
    }

    /** The shown row of either task list whose title starts with the name. */
    private View row(String name) {
        RecyclerView outer = fragment.taskBinding.recycler;
        for (int i = 0; i < outer.getChildCount(); i++) {
            RecyclerView inner = outer.getChildAt(i).findViewById(R.id.recycler);
            for (int j = 0; inner != null && j < inner.getChildCount(); j++) {
                View row = inner.getChildAt(j);
                if (text(row, R.id.title_tv).startsWith(name)) {
                    return row;
                }
            }
        }
        return null;
    }

    private static long prizeDialogsShown() {
        return Stream.of(ShadowDialog.getShownDialogs()).filter(d -> d instanceof GoldPrizeDialog).count();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aDailyTaskIsClaimedAndDoubledOnceAndRefusedTheSecondTime() {
        openSignTab();
        await(() -> balance() == 100);
        View signIn = refreshedRow("每日签到");
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.get_bonus_btn).getVisibility());

        signIn.findViewById(R.id.get_bonus_btn).performClick();
        GoldPrizeDialog prize = awaitDialog(GoldPrizeDialog.class);
        assertEquals(200, balance());
        prize.dialogGoldPrizeBinding.rlReceive.performClick();
        watchVideo();
        await(() -> ShadowDialog.getLatestDialog() != prize && ShadowDialog.getLatestDialog() instanceof GoldPrizeDialog);
        assertEquals(300, balance());
        await(() -> text(row("每日签到"), R.id.right_btn).equals("已领取"));
        assertFalse(row("每日签到").findViewById(R.id.right_btn).isEnabled());

        long prizes = prizeDialogsShown();
        row("每日签到").findViewById(R.id.get_bonus_btn).performClick();
        await(() -> "奖励已经领过了".equals(lastToast()));
        settle(500);
        assertEquals(prizes, prizeDialogsShown());
        assertEquals(300, balance());
    }

    @Test
    public void aNewMemberTaskIsClaimedOnceThePhoneIsBound() {
        openSignTab();
        String mobile = "139" + (10000000 + (System.nanoTime() / 1000) % 90000000);
        assertEquals(0, CommonApi.sendSms(mobile, "bind").blockingFirst().getCode());
        assertEquals(0, CommonApi.bindPhone(mobile, TestServer.get().lastSmsCode(mobile), "1").blockingFirst().getCode());
        View phone = refreshedRow("绑定手机号");
        assertEquals(View.VISIBLE, phone.findViewById(R.id.get_bonus_btn).getVisibility());
        assertEquals(View.INVISIBLE, phone.findViewById(R.id.right_btn).getVisibility());

        phone.findViewById(R.id.get_bonus_btn).performClick();
        GoldPrizeDialog prize = awaitDialog(GoldPrizeDialog.class);
        assertEquals(GoldPrizeDialog.NO_DOUBLE, prize.type);
        assertEquals(600, balance());
        await(() -> text(row("绑定手机号"), R.id.right_btn).equals("已领取"));
        assertEquals("去绑定", text(row("绑定微信"), R.id.right_btn));
        // a claim the server refuses leaves no loading view over the list
        row("绑定手机号").findViewById(R.id.get_bonus_btn).performClick();
        await(() -> "奖励已经领过了".equals(lastToast()));
        settle(500);
        assertFalse(Stream.of(ShadowDialog.getShownDialogs()).anyMatch(d -> d instanceof WProgressDialogWithNoBg && d.isShowing()));
        assertEquals(600, balance());
    }

    @Test
    public void theNewMemberButtonsOpenTheInviteShareAndWechatAndPhoneBinding() {
        openSignTab();
        Application app = RuntimeEnvironment.getApplication();
        View wechat = refreshedRow("绑定微信");
        wechat.findViewById(R.id.right_btn).performClick();
        assertEquals(SettingActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        row("绑定手机号").findViewById(R.id.right_btn).performClick();
        assertEquals(BindPhoneActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        row("邀请好友").findViewById(R.id.right_btn).performClick();
        assertTrue(awaitDialog(ShareDialog.class).isShowing());
    }

    @Test
    public void anUnfinishedDailyTaskLeadsToItsTabAndTheVideoTaskPaysAfterEachVideo() {
        openSignTab();
        View clean = refreshedRow("清理加速");
        assertEquals("去完成", text(clean, R.id.right_btn));
        assertEquals(View.GONE, clean.findViewById(R.id.get_bonus_double_btn).getVisibility());
        clean.findViewById(R.id.right_btn).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra(HomeActivity.KEY_PAGE_NAME));

        View video = row("看视频领金币");
        assertEquals("看视频领金币（0/10）", text(video, R.id.title_tv));
        video.findViewById(R.id.get_bonus_double_btn).performClick();
        watchVideo();
        GoldPrizeDialog prize = awaitDialog(GoldPrizeDialog.class);
        assertEquals(GoldPrizeDialog.NO_DOUBLE, prize.type);
        await(() -> balance() == 150);
        await(() -> text(row("看视频领金币"), R.id.title_tv).equals("看视频领金币（1/10）"));
    }
}
