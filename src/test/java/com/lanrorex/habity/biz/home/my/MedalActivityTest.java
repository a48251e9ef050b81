package com.lanrorex.habity.biz.home.my;

import static com.lanrorex.habity.biz.home.my.MyFragmentTest.await;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.lastToast;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.launch;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.openMeTab;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.started;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.my.bean.ChildMedalBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The medal wall (MedalActivity), opened from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class MedalActivityTest {

    @After
    public void closeActivities() {
        new MyFragmentTest().closeActivities();
    }

    /** Signs today in (which reaches the first sign-in medal) and opens the wall from the me tab. */
    static MedalActivity openMedalsAfterASignIn(String counter) {
        MyFragment me = openMeTab(launch());
        HabityApi.signIn(1, 0, 0).blockingFirst();
        tapMenu(me, "mine_tool_medal");
        MedalActivity medals = started(MedalActivity.class);
        await("the wall is shown", () -> counter(medals).equals(counter));
        return medals;
    }

    static String counter(MedalActivity medals) {
        return ((TextView) medals.findViewById(R.id.text_item_medal_num)).getText().toString();
    }

    static View row(MedalActivity medals, String title) {
        for (int i = 0; i < medals.adapter.getData().size(); i++) {
            if (title.equals(medals.adapter.getData().get(i).getTitle()) && !medals.adapter.getData().get(i).isHeader()) {
                RecyclerView recycler = medals.findViewById(R.id.recycler);
                recycler.scrollToPosition(i);
                AppDriver.idle(100);
                return recycler.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no medal " + title);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aReachedMedalIsClaimedOnceAfterARewardedVideo() {
        MedalActivity medals = openMedalsAfterASignIn("已获得0个勋章 1个待领取");
        ChildMedalBean reached = medals.adapter.getData().get(1);
        assertEquals("待领取", medals.adapter.getData().get(0).getTitle());
        assertEquals("签到达人Lv1", reached.getTitle());
        assertEquals("领勋章", text(row(medals, "签到达人Lv1"), R.id.text_item_medal_btn));

        row(medals, "签到达人Lv1").findViewById(R.id.text_item_medal_btn).performClick();
        await("the medal is claimed", () -> counter(medals).equals("已获得1个勋章 0个待领取"));
        assertEquals("勋章领取成功！", lastToast());
        AppDriver.idle(500);
        assertEquals("已领取", text(row(medals, "签到达人Lv1"), R.id.text_item_medal_btn));

        // a claimed medal starts nothing, and the server refuses it a second time
        Dialog before = ShadowDialog.getLatestDialog();
        row(medals, "签到达人Lv1").findViewById(R.id.text_item_medal_btn).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("勋章已经领过了", HabityApi.getMedal(reached.getPid(), reached.getId()).blockingFirst().getMessage());
    }

    @Test
    public void anUnreachedMedalShowsItsProgressAndStartsNoVideo() {
        MedalActivity medals = openMedalsAfterASignIn("已获得0个勋章 1个待领取");
        // 100 coins of the 1000 that the first coin medal needs
        View coins = row(medals, "金币富翁Lv1");
        assertEquals("10%", text(coins, R.id.text_item_medal_percent));
        assertEquals(10, ((android.widget.ProgressBar) coins.findViewById(R.id.progress_item_medal_child)).getProgress());
        assertEquals("累计赚1000金币", text(coins, R.id.text_item_medal_btn));

        Dialog before = ShadowDialog.getLatestDialog();
        coins.findViewById(R.id.text_item_medal_btn).performClick();
        AppDriver.idle(500);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(HabityApi.getMedal(3, 1).blockingFirst().isSucceed());
    }
}
