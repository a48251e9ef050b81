package com.lanrorex.habity.dialog;

import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.click;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.launchToGoalPages;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.launchToHome;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.page;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.pass;
import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanrorex.habity.R;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest;
import com.lanrorex.habity.view.BubbleContainerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The scratch card's tickets: three free ones a day, then one more per video, until the videos
 * run out too.
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardDialogTest {

    @Before
    public void setUp() {
        ChooseGoalsActivityTest.freshStart();
    }

    @After
    public void tearDown() {
        ChooseGoalsActivityTest.end();
    }

    private static Dialog card(Dialog notThis) {
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != notThis && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_text1) != null));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void withTheFreeTicketsUsedAVideoBuysOneUntilTheVideosRunOut() {
        BubbleContainerView bubbles = page(launchToGoalPages(launchToHome(), 3), 1).goalListHeader.getBinding().bubbleInfoView;
        assertTrue(until(() -> bubbles.bubbleViewMap.containsKey(5)));
        // the free tickets of the day are spent (scratched elsewhere)
        for (int i = 0; i < 3; i++) {
            assertTrue(HabityApi.receiveMobileBubblePrize().blockingFirst().isSucceed());
        }

        // the bubble then plays a video, which buys a ticket, and the card shows it
        click(bubbles.bubbleViewMap.get(5));
        Dialog card = card(null);
        assertEquals("您有1张刮奖券", text(card, R.id.tv_text1));
        assertEquals(View.GONE, card.findViewById(R.id.tv_bnt_re).getVisibility());
        // more tickets for more videos, from the card
        click(card.findViewById(R.id.ll_bnt_more));
        Dialog more = card(card);
        assertEquals("您有2张刮奖券", text(more, R.id.tv_text1));
        more.dismiss();

        // the server's last three video tickets, then none is left
        for (int i = 0; i < 3; i++) {
            assertTrue(HabityApi.addTickets().blockingFirst().isSucceed());
        }
        for (int i = 0; i < 5; i++) {
            assertTrue(HabityApi.receiveMobileBubblePrize().blockingFirst().isSucceed());
        }
        click(bubbles.bubbleViewMap.get(5));
        pass(3000);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(!shown.isShowing() || shown.findViewById(R.id.tv_text1) == null);
        }
        assertEquals("刮奖次数已经用完啦", ChooseGoalsActivityTest.toast());
    }
}
