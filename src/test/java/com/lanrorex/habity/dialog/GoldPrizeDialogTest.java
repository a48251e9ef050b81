package com.lanrorex.habity.dialog;

import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.until;
import static com.lanrorex.habity.biz.home.goal.GoalTaskFragmentTest.balance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest;
import com.lanrorex.habity.biz.home.goal.bean.PrizeBoxProgressBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The prize box of GoldPrizeDialog: every doubled reward's dialog (type PRIZE_BOX) fills it by
 * one, and once full it opens once.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldPrizeDialogTest {

    @Before
    public void setUp() {
        ChooseGoalsActivityTest.freshStart();
    }

    @After
    public void tearDown() {
        ChooseGoalsActivityTest.end();
    }

    /** The dialog that the program shows after a doubled reward, once its box progress has come. */
    private static GoldPrizeDialog doubledReward(HomeActivity home) {
        GoldPrizeDialog dialog = new GoldPrizeDialog(home, GoldPrizeDialog.PRIZE_BOX)
                .setGold_num("10").initBannerAdv(ADPosDefine.ADV_INSTALL_HOME_SONTASK);
        dialog.show();
        assertTrue(until(() -> dialog.prizeBoxProgressBean != null));
        return dialog;
    }

    @Test
    public void fiveDoubledRewardsFillTheBoxWhichOpensOnce() {
        HomeActivity home = ChooseGoalsActivityTest.launchToHome().get();
        for (int i = 1; i < 5; i++) {
            GoldPrizeDialog dialog = doubledReward(home);
            assertEquals(PrizeBoxProgressBean.INCOMPLETE, dialog.prizeBoxProgressBean.getStatus());
            assertEquals(i, (int) dialog.dialogGoldPrizeBinding.progressPrizeBox.getProgress());
            assertEquals(5, (int) dialog.dialogGoldPrizeBinding.progressPrizeBox.getMax());
            assertEquals("累计5次翻倍奖励获得神秘宝箱", dialog.dialogGoldPrizeBinding.textPrizeBox.getText().toString());
            dialog.dismiss();
        }
        GoldPrizeDialog full = doubledReward(home);
        assertEquals(PrizeBoxProgressBean.COMPLETE, full.prizeBoxProgressBean.getStatus());
        assertEquals(home.getString(R.string.prize_box_complete), full.dialogGoldPrizeBinding.textPrizeBox.getText().toString());

        int before = balance();
        full.dialogGoldPrizeBinding.imgSmallPrizeBox.performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != full && ShadowDialog.getLatestDialog() instanceof GoldPrizeDialog
                && ((GoldPrizeDialog) ShadowDialog.getLatestDialog()).prizeBoxProgressBean != null));
        GoldPrizeDialog opened = (GoldPrizeDialog) ShadowDialog.getLatestDialog();
        int gold = balance() - before;
        assertTrue(gold > 0);
        assertEquals("恭喜获得" + gold + "金币", opened.dialogGoldPrizeBinding.tvTitle.getText().toString());
        assertEquals(PrizeBoxProgressBean.RECEIVE, opened.prizeBoxProgressBean.getStatus());
        assertEquals(home.getString(R.string.prize_box_receive), opened.dialogGoldPrizeBinding.textPrizeBox.getText().toString());
        opened.dismiss();

        // the next doubled reward shows the box taken, and it does not open again
        GoldPrizeDialog later = doubledReward(home);
        assertNotSame(opened, later);
        assertEquals(PrizeBoxProgressBean.RECEIVE, later.prizeBoxProgressBean.getStatus());
        int after = balance();
        later.dialogGoldPrizeBinding.imgSmallPrizeBox.performClick();
        ChooseGoalsActivityTest.pass(1000);
        assertEquals(after, balance());
    }
}
