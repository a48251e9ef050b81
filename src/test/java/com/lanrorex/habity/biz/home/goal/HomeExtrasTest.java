package com.lanrorex.habity.biz.home.goal;

import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.click;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.launchToGoalPages;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.launchToHome;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.page;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.pass;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.started;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.until;
import static com.lanrorex.habity.biz.home.goal.GoalTaskFragmentTest.balance;
import static com.lanrorex.habity.biz.home.goal.GoalTaskFragmentTest.prizeDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.amap.api.location.AMapLocation;
import com.lanrorex.basebiz.dialog.AppDialogManager;
import com.lanrorex.basebiz.dialog.WProgressDialogWithNoBg;
import com.lanrorex.basebiz.location.BizLocationManager;
import com.lanrorex.basebiz.view.CountTimeWidget;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.goal.bean.BannerItem;
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.habity.biz.home.goal.bean.HomeBannerData;
import com.lanrorex.habity.dialog.AppDialogHelper;
import com.lanrorex.habity.dialog.AdaptivePictureDialog;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.habity.dialog.RookieAwardDialog;
import com.lanrorex.habity.view.BannerItemRedPacksView;
import com.lanrorex.habity.view.BubbleContainerView;
import com.lanrorex.habity.view.YScratchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * The extras of the home tab: bubbles, the scratch card, banners and their pop-ups, the
 * banner red packs, the weather.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {

    /** The bubbles as the walk page of a new user shows them. */
    private static BubbleContainerView bubbles(ActivityController<HomeActivity> home) {
        GoalTaskFragment walk = page(launchToGoalPages(home, 3), 1);
        BubbleContainerView view = walk.goalListHeader.getBinding().bubbleInfoView;
        assertTrue(until(() -> view.bubbleViewMap.size() == 7));
        return view;
    }

    private static BubbleInfo bubble(BubbleContainerView view, int position) {
        for (BubbleInfo info : view.getBubbleInfoList()) {
            if (info.getPosition() == position) {
                return info;
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Runs the main looper one task at a time until a scratch card dialog is shown. */
    private static Dialog cardAsSoonAsShown() {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.iv_in_bg) != null) {
                return dialog;
            }
            main.runOneTask();
        }
        throw new AssertionError("no scratch card");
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
    public void aGoldBubbleIsClaimedIntoTheWalletAndLeavesTheHome() {
        BubbleContainerView bubbles = bubbles(launchToHome());
        BubbleInfo gold = bubble(bubbles, 1);
        assertEquals("gold_coin", gold.getType());
        assertEquals(String.valueOf(gold.getValue()),
                ((TextView) bubbles.bubbleViewMap.get(1).findViewById(R.id.info_tv)).getText().toString());

        int before = balance();
        click(bubbles.bubbleViewMap.get(1));
        GoldPrizeDialog dialog = prizeDialog(GoldPrizeDialog.DOUBLE, null);
        assertEquals("恭喜获得" + gold.getValue() + "金币", dialog.dialogGoldPrizeBinding.tvTitle.getText().toString());
        assertEquals(before + gold.getValue(), balance());
        assertTrue(until(() -> !bubbles.bubbleViewMap.containsKey(1)));
    }

    @Test
    public void timedBubblesClaimOnceThenWaitOrAskForAVideo() {
        ActivityController<HomeActivity> home = launchToHome();
        BubbleContainerView bubbles = bubbles(home);
        int before = balance();
        // the lucky coin pays and then counts down; a tap while it counts gets nothing
        BubbleInfo luck = bubble(bubbles, 3);
        click(bubbles.bubbleViewMap.get(3));
        GoldPrizeDialog lucky = prizeDialog(GoldPrizeDialog.NO_DOUBLE, null);
        assertEquals("恭喜获得" + luck.getValue() + "金币", lucky.dialogGoldPrizeBinding.tvTitle.getText().toString());
        assertEquals(before + luck.getValue(), balance());
        lucky.dismiss();
        CountTimeWidget luckTime = bubbles.bubbleViewMap.get(3).findViewById(R.id.cdw_time);
        assertTrue(until(luckTime::isCounting));
        click(bubbles.bubbleViewMap.get(3));
        pass(1000);
        assertEquals("倒计时未结束!", ChooseGoalsActivityTest.toast());
        assertEquals(lucky, ShadowDialog.getLatestDialog());
        assertEquals(before + luck.getValue(), balance());

        // the red packet is free once, then counts down and a tap costs a video
        int afterLuck = balance();
        click(bubbles.bubbleViewMap.get(4));
        GoldPrizeDialog free = prizeDialog(GoldPrizeDialog.NO_DOUBLE, lucky);
        assertTrue(balance() > afterLuck);
        free.dismiss();
        CountTimeWidget redTime = bubbles.bubbleViewMap.get(4).findViewById(R.id.cdw_time);
        assertTrue(redTime.isCounting());
        int afterFree = balance();
        click(bubbles.bubbleViewMap.get(4));
        GoldPrizeDialog paid = prizeDialog(GoldPrizeDialog.NO_DOUBLE, free);
        assertTrue(balance() > afterFree);
        paid.dismiss();

        // the trophy leads to the sign-in tab
        click(bubbles.bubbleViewMap.get(6));
        Intent signIn = started(home.get(), HomeActivity.class);
        assertEquals("signin", signIn.getStringExtra(HomeActivity.KEY_PAGE_NAME));
    }

    @Test
    public void theScratchCardPaysItsPrizeWhenScratched() {
        BubbleContainerView bubbles = bubbles(launchToHome());
        int before = balance();
        click(bubbles.bubbleViewMap.get(5));
        // the finger is on the card as soon as it shows (the scratch layer of this test's graphics
        // reads as scratched once it is laid out, so a later touch would find it done)
        Dialog card = cardAsSoonAsShown();
        YScratchView scratch = card.findViewById(R.id.iv_in_bg);
        touch(scratch, MotionEvent.ACTION_DOWN, 10, 10);
        for (int i = 1; i < 20; i++) {
            touch(scratch, MotionEvent.ACTION_MOVE, i % 2 == 0 ? 10 : 250, i * 8);
        }
        touch(scratch, MotionEvent.ACTION_UP, 250, 150);

        String prize = ((TextView) card.findViewById(R.id.tv_prize)).getText().toString();
        assertTrue(prize, prize.matches("恭喜获得\\d+金币"));
        int gold = Integer.parseInt(prize.replaceAll("\\D", ""));
        assertTrue(until(() -> balance() == before + gold));
        // scratched open: the prize shows and another card may be scratched
        assertTrue(until(() -> scratch.getVisibility() != View.VISIBLE));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_bnt_re).getVisibility());
        click(card.findViewById(R.id.tv_bnt_re));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != card && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_text1) != null));
        assertFalse(card.isShowing());
        assertEquals("您有2张刮奖券",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text1)).getText().toString());
    }

    @Test
    public void anElevenBannerWithoutAPopPictureHoldsNoOtherPopUpBack() {
        HomeBannerData.BannerBean eleven = new HomeBannerData.BannerBean();
        eleven.setSign(AppDialogHelper.TAG_ELEVEN);
        eleven.setStatus(0);
        eleven.setStyle(1);
        AppDialogHelper.currentBannerList = null;
        try {
            AppDialogHelper.showBannerDialogs(Collections.singletonList(eleven));
            assertFalse(AppDialogManager.get().mustTagList.contains(AppDialogHelper.TAG_ELEVEN));
        } finally {
            AppDialogHelper.currentBannerList = null;
            AppDialogManager.get().mustTagList.remove(AppDialogHelper.TAG_ELEVEN);
        }
    }

    @Test
    public void bannersPopUpAfterTheStartDialogsAndLeadWhereTheySay() {
        // a user who has allowed the permissions that the start asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACTIVITY_RECOGNITION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        ActivityController<HomeActivity> home = launchToHome();
        // the start's eleven o'clock pop-up is built on the screen on top when its detail comes
        // back: home, before the goal chooser opens over it
        assertTrue(until(() -> AppDialogHelper.currentBannerList != null
                && !AppDialogManager.get().mustTagList.contains(AppDialogHelper.TAG_ELEVEN)));
        GoalFragment goals = launchToGoalPages(home, 3);
        assertTrue(until(() -> goals.binderAdapter.getData().size() == 4));
        assertEquals(BannerItem.STYLE_RED_PACKS, ((BannerItem) goals.binderAdapter.getData().get(1)).getStyle());

        // the new-member bonus comes first (this start's, not a late answer to an earlier test's);
        // closing it lets the unjoined eleven o'clock activity pop up
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof RookieAwardDialog
                && ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext() == home.get()));
        ((RookieAwardDialog) ShadowDialog.getLatestDialog()).binding.ivBack.performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof AdaptivePictureDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AdaptivePictureDialog eleven = (AdaptivePictureDialog) ShadowDialog.getLatestDialog();
        assertTrue(eleven.imgUrl.endsWith("pop_eleven.png"));
        // its picture joins the activity and leads to its tab; the next pop-up follows
        eleven.binding.ivBg.performClick();
        Intent activityTab = started(home.get(), HomeActivity.class);
        assertEquals("activity", activityTab.getStringExtra(HomeActivity.KEY_PAGE_NAME));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != eleven && ShadowDialog.getLatestDialog().isShowing()));
        AdaptivePictureDialog lottery = (AdaptivePictureDialog) ShadowDialog.getLatestDialog();
        assertTrue(lottery.imgUrl.endsWith("pop_lottery.png"));
        lottery.binding.ivBack.performClick();

        // a banner of the list leads where it says: the sign-in one to the sign-in tab
        goals.fragmentGoalBinding.recycler.scrollToPosition(3);
        pass(500);
        View signInBanner = goals.fragmentGoalBinding.recycler.findViewHolderForAdapterPosition(3)
                .itemView.findViewById(R.id.two_in_one_line_1_iv);
        click(signInBanner);
        Intent signInTab = started(home.get(), HomeActivity.class);
        assertEquals("signin", signInTab.getStringExtra(HomeActivity.KEY_PAGE_NAME));
    }

    @Test
    public void aBannerRedPackOpensAfterAVideoDoublesAfterAnotherAndThenWaits() {
        ActivityController<HomeActivity> home = launchToHome();
        GoalFragment goals = launchToGoalPages(home, 3);
        assertTrue(until(() -> goals.binderAdapter.getData().size() == 4));
        goals.fragmentGoalBinding.recycler.scrollToPosition(2);
        pass(500);
        BannerItemRedPacksView packs = goals.fragmentGoalBinding.recycler.findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.recycle_banner_redpacks);
        assertEquals(View.VISIBLE, packs.getVisibility());
        assertTrue(until(() -> packs.adapter.getData().size() == 3));
        pass(500);
        CountTimeWidget first = packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_banner_item_redpack);
        assertEquals("开启", first.getText().toString());

        int before = balance();
        // with no video to show, the pack stays shut and the screen is not left blocked
        AdvManager.isCloudControl = true;
        click(first);
        AdvManager.isCloudControl = false;
        pass(500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof WProgressDialogWithNoBg && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, balance());

        click(first);
        GoldPrizeDialog opened = prizeDialog(GoldPrizeDialog.DOUBLE, null);
        int gold = balance() - before;
        assertTrue(gold > 0);
        assertEquals("恭喜获得" + gold + "金币", opened.dialogGoldPrizeBinding.tvTitle.getText().toString());
        click(opened.dialogGoldPrizeBinding.rlReceive);
        prizeDialog(GoldPrizeDialog.PRIZE_BOX, opened);
        assertEquals(before + 2 * gold, balance());
        // the opened pack waits for its next turn
        assertTrue(until(() -> packs.adapter.getData().get(0).getCount_down() > 0));
        pass(500);
        CountTimeWidget waiting = packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_banner_item_redpack);
        assertTrue(waiting.isCounting());
        assertFalse(waiting.isClickable());
    }

    @Test
    public void theWeatherAtTheLocationFixShowsOnTheWalkPage() {
        ActivityController<HomeActivity> home = launchToHome();
        GoalTaskFragment walk = page(launchToGoalPages(home, 3), 1);
        TextView temperature = walk.goalListHeader.getBinding().weatherView.binding.weatherInfoTv;
        assertEquals("", temperature.getText().toString());

        // the location library reports a fix
        AMapLocation fix = new AMapLocation("gps");
        fix.setProvince("广东省");
        fix.setCity("深圳市");
        fix.setAdCode("440305");
        BizLocationManager.getInstance().onLocationChanged(fix);
        assertEquals("深圳", BizLocationManager.getInstance().getCity());
        assertTrue(until(() -> temperature.getText().toString().matches("-?\\d+°")));
        assertEquals(View.VISIBLE, walk.goalListHeader.getBinding().weatherView.getVisibility());
    }
}
