package com.lanrorex.habity.biz.home.my;

import static com.lanrorex.habity.biz.home.my.MyFragmentTest.await;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.forgetStarted;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.launch;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.launchController;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.startedIntent;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.openMeTab;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.started;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.goal.ChooseGoalsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message center (MessageActivity), opened from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @After
    public void closeActivities() {
        new MyFragmentTest().closeActivities();
    }

    static View row(MessageActivity messages, int position) {
        RecyclerView recycler = messages.findViewById(R.id.recycler);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String content(View row) {
        return ((TextView) row.findViewById(R.id.text_item_msg_content)).getText().toString();
    }

    static MessageActivity openMessages(HomeActivity home) {
        tapMenu(openMeTab(home), "mine_tool_msg");
        MessageActivity messages = started(MessageActivity.class);
        RecyclerView recycler = messages.findViewById(R.id.recycler);
        await("the mail is listed", () -> recycler.findViewHolderForAdapterPosition(0) != null
                && row(messages, 0).findViewById(R.id.text_item_msg_content) != null);
        return messages;
    }

    @Test
    public void theMailIsListedAndATapFollowsItsRoute() {
        MessageActivity messages = openMessages(launch());
        assertEquals("欢迎加入！选几个好习惯，每天坚持就能领金币。", content(row(messages, 0)));
        assertTrue(((TextView) row(messages, 0).findViewById(R.id.text_item_msg_time)).getText().length() > 0);

        forgetStarted();
        row(messages, 0).performClick();
        started(ChooseGoalsActivity.class);
    }

    @Test
    public void pullingDownShowsNewMailWhoseRouteOpensTheMeTab() {
        ActivityController<HomeActivity> home = launchController();
        MessageActivity messages = openMessages(home.get());
        RecyclerView recycler = messages.findViewById(R.id.recycler);
        assertEquals(1, recycler.getAdapter().getItemCount());

        // a medal claimed meanwhile sends a message that routes to the me tab
        HabityApi.signIn(1, 0, 0).blockingFirst();
        assertTrue(HabityApi.getMedal(1, 1).blockingFirst().isSucceed());
        ((SmartRefreshLayout) messages.findViewById(R.id.refresh_layout)).autoRefresh();
        await("the new mail is listed", () -> recycler.getAdapter().getItemCount() == 2);
        AppDriver.idle(500);
        assertEquals("恭喜获得勋章“签到达人Lv1”。", content(row(messages, 0)));

        home.get().bottomNavigation.setCurrentItem(0);
        forgetStarted();
        row(messages, 0).performClick();
        Intent toHome = startedIntent(HomeActivity.class);
        assertEquals("me", toHome.getStringExtra(HomeActivity.KEY_PAGE_NAME));
        home.newIntent(toHome);
        assertEquals(home.get().findPageIndex("me"), home.get().viewPager.getCurrentItem());
    }
}
