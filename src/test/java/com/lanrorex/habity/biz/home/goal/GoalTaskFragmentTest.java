package com.lanrorex.habity.biz.home.goal;

import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.click;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.launchToGoalPages;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.launchToHome;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.page;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.pass;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.sharelib.ui.ShareDialog;
import com.lanrorex.stepcounter.StepServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The goal pages of the home tab (GoalFragment's pager of GoalTaskFragments).
 */
@RunWith(RobolectricTestRunner.class)
public class GoalTaskFragmentTest {

    public static int balance() {
        return HabityApi.getWallet().blockingFirst().getData().getBalance();
    }

    public static GoldPrizeDialog prizeDialog(int type, Dialog notThis) {
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof GoldPrizeDialog
                && ShadowDialog.getLatestDialog() != notThis && ShadowDialog.getLatestDialog().isShowing()
                && ((GoldPrizeDialog) ShadowDialog.getLatestDialog()).type == type));
        return (GoldPrizeDialog) ShadowDialog.getLatestDialog();
    }

    static GoalDetail detail(GoalTaskFragment page) {
        return page.goalListHeader.goalInfoData.getGoalDetail();
    }

    @Before
    public void setUp() {
        ChooseGoalsActivityTest.freshStart();
    }

    @After
    public void tearDown() {
        ChooseGoalsActivityTest.end();
    }

    @Test
    public void theWalkTargetIsClaimedThenDoubledAfterAVideoAndTheDoneGoalIsShared() {
        StepServiceTest.phoneWithStepCounter();
        ActivityController<HomeActivity> home = launchToHome();
        GoalTaskFragment walk = page(launchToGoalPages(home, 3), 1);
        assertEquals(GoalDetail.STATUS_UNDERGOING, detail(walk).getStatus());
        assertEquals("走满1000步领30金币", walk.goalListHeader.binding.getBonusBtn.getText().toString());

        StepServiceTest.runStartedStepService();
        StepServiceTest.counterReads(3000);
        StepServiceTest.counterReads(4200);
        assertTrue(until(() -> detail(walk).getStatus() == GoalDetail.STATUS_GET_BONUS));
        assertEquals("领取30金币", walk.goalListHeader.binding.getBonusBtn.getText().toString());

        int before = balance();
        click(walk.goalListHeader.binding.getBonusBtn);
        GoldPrizeDialog claimed = prizeDialog(GoldPrizeDialog.DOUBLE, null);
        assertEquals("恭喜获得30金币", claimed.dialogGoldPrizeBinding.tvTitle.getText().toString());
        assertEquals(before + 30, balance());

        click(claimed.dialogGoldPrizeBinding.rlReceive);
        GoldPrizeDialog doubled = prizeDialog(GoldPrizeDialog.PRIZE_BOX, claimed);
        assertEquals(before + 60, balance());
        // the next step of the walk is up now
        assertTrue(until(() -> detail(walk).getCurrentTask().getNum() == 3000));

        // closing the reward (once its count-down allows) offers to share the done goal
        pass(CloudControl.getDialogCountDownTime() * 1000L + 1000);
        assertEquals(View.VISIBLE, doubled.dialogGoldPrizeBinding.ivBack.getVisibility());
        doubled.dialogGoldPrizeBinding.ivBack.performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog));
    }

    @Test
    public void aTimedGoalStartsItsCountDownWhenTapped() {
        ActivityController<HomeActivity> home = launchToHome();
        // the reading goal joins the default ones
        GoalTaskFragment read = page(launchToGoalPages(home, 4, 2), 3);
        assertEquals(GoalDetail.STATUS_NOT_STARTED, detail(read).getStatus());

        click(read.goalListHeader.binding.getBonusBtn);
        assertTrue(until(() -> detail(read).getStatus() == GoalDetail.STATUS_UNDERGOING));
        pass(3000);
        // ten minutes, three seconds gone on the page's clock
        assertTrue(read.goalListHeader.goalInfoData.getCountDown() <= 597);
        String shown = read.goalListHeader.binding.getBonusBtn.getText().toString();
        assertTrue(shown, shown.matches("9分\\d+秒"));
    }

    @Test
    public void aMissedClockInIsMadeUpAfterAVideo() {
        ActivityController<HomeActivity> home = launchToHome();
        GoalTaskFragment sleep = page(launchToGoalPages(home, 3), 4);
        GoalDetail missed = detail(sleep);
        // at the server's noon the morning clock-in has passed and the evening one is not open
        assertTrue(missed.canAmendCard());
        assertNotEquals(GoalDetail.STATUS_GET_BONUS, missed.getStatus());
        assertEquals(View.VISIBLE, sleep.goalListHeader.binding.amendAttendanceTv.getVisibility());

        int before = balance();
        click(sleep.goalListHeader.binding.getBonusBtn);
        GoldPrizeDialog madeUp = prizeDialog(GoldPrizeDialog.DOUBLE, null);
        assertEquals("恭喜获得60金币", madeUp.dialogGoldPrizeBinding.tvTitle.getText().toString());
        assertEquals(before + 60, balance());
    }
}
