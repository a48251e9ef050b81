package com.lanrorex.habity.biz.route;

import static com.lanrorex.habity.AppDriver.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.activity.H5Fragment;
import com.lanrorex.habity.biz.home.goal.ChooseGoalsActivity;
import com.lanrorex.habity.biz.home.goal.GoalFragment;
import com.lanrorex.habity.biz.home.goal.GoalTaskFragment;
import com.lanrorex.habity.biz.home.my.MessageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NavigatorHelperTest {
    private static final String ORIGIN = "http://127.0.0.1:18080";
    private ActivityController<HomeActivity> home;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Ends the screens, so that their observers of the app-wide event bus and windows go with them. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        home.pause().stop().destroy();
    }

    /** Runs the main looper (and lets the network threads answer) until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(30);
            AppDriver.idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activities started since the last call. */
    static List<Intent> started() {
        List<Intent> list = new ArrayList<>();
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            list.add(i);
        }
        return list;
    }

    /** The one activity of that class started since the last look. */
    static Intent startedOf(Class<?> activity) {
        Intent found = null;
        for (Intent i : started()) {
            if (activity.getName().equals(i.getComponent().getClassName())) {
                assertNull(found);
                found = i;
            }
        }
        assertTrue(found != null);
        return found;
    }

    /** Builds the started screen; it is ended after the test. */
    <T extends Activity> T open(Class<T> activity) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, startedOf(activity)).setup();
        opened.add(controller);
        return controller.get();
    }

    static List<String> names(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent i : intents) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    WebView challengeTab() {
        home = AppDriver.launchToHome();
        home.get().bottomNavigation.getBottomNavigationItemView(2).performClick();
        AppDriver.idle(500);
        started();
        return ((H5Fragment) home.get().homeAdapter.getFragmentList().get(2)).binding.h5Webview;
    }

    /** Routes the page there and hands the resulting intent to the single-task home screen. */
    int tabAfter(WebView page, String route) throws Exception {
        call(page, "zz.redirectTo", new JSONObject().put("page", route), null);
        home.newIntent(startedOf(HomeActivity.class));
        AppDriver.idle(100);
        return home.get().viewPager.getCurrentItem();
    }

    @Test
    public void challengePageSendsTheUserToTheMeTab() throws Exception {
        WebView page = challengeTab();
        assertEquals(4, tabAfter(page, "me"));
    }

    @Test
    public void tabRoutesSelectTheirTabAndUnknownRoutesGoNowhere() throws Exception {
        WebView page = challengeTab();
        assertEquals(3, tabAfter(page, "signin"));
        assertEquals(1, tabAfter(page, "activity"));
        assertEquals(0, tabAfter(page, "home"));
        call(page, "zz.redirectTo", new JSONObject().put("page", "nowhere"), null);
        call(page, "zz.redirectTo", new JSONObject(), null);
        assertTrue(started().isEmpty());
    }

    @Test
    public void webpageRoutesOpenTheirPageTitledByTheRouteOrItsParams() throws Exception {
        WebView page = challengeTab();
        call(page, "zz.redirectTo", new JSONObject().put("page", "webpage").put("params",
                new JSONObject().put("title", "提现").put("url", ORIGIN + "/h5/cashout.html")), null);
        Intent web = startedOf(WebPageActivity.class);
        assertEquals("提现", web.getStringExtra("title"));
        assertEquals(ORIGIN + "/h5/cashout.html", web.getStringExtra("url"));

        RouteBean banner = new RouteBean();
        banner.is_h5 = RouteBean.H5;
        banner.name = "幸运大转盘";
        banner.active_url = ORIGIN + "/h5/lottery.html";
        NavigatorHelper.handleRoute(banner);
        WebPageActivity lottery = open(WebPageActivity.class);
        assertEquals("幸运大转盘", lottery.binding.webTitleBar.getTitle().toString());
        assertEquals(ORIGIN + "/h5/lottery.html", shadowOf(lottery.binding.h5Webview).getLastLoadedUrl());
    }

    @Test
    public void goalRouteShowsAChosenGoalAndOpensTheChooserForAnother() throws Exception {
        home = AppDriver.launchToHome();
        for (Intent i : started()) {
            if (ChooseGoalsActivity.class.getName().equals(i.getComponent().getClassName())) {
                // No goals chosen yet: choose the offered ones, as a new user does.
                ActivityController<ChooseGoalsActivity> controller = Robolectric.buildActivity(ChooseGoalsActivity.class, i).setup();
                ChooseGoalsActivity chooser = controller.get();
                chooser.binding.chooseBtn.performClick();
                until(() -> !chooser.chooseGoalsFragment.getSelectedGoals().isEmpty());
                chooser.binding.chooseBtn.performClick();
                until(chooser::isFinishing);
                controller.pause().stop().destroy();
            }
        }
        GoalFragment goals = (GoalFragment) home.get().homeAdapter.getFragmentList().get(0);
        until(() -> goals.goalPageAdapter != null && !goals.goalModel.isLoading());
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            AppDriver.idle(100);
        }
        List<String> chosen = new ArrayList<>();
        for (GoalTaskFragment goal : goals.goalPageAdapter.getGoalTaskFragments()) {
            chosen.add(goal.getRouteName());
        }
        home.get().bottomNavigation.getBottomNavigationItemView(2).performClick();
        AppDriver.idle(500);
        WebView page = ((H5Fragment) home.get().homeAdapter.getFragmentList().get(2)).binding.h5Webview;
        started();

        String last = chosen.get(chosen.size() - 1);
        call(page, "zz.redirectTo", new JSONObject().put("page", "goal").put("params",
                new JSONObject().put("type", Integer.parseInt(last.substring(5)))), null);
        home.newIntent(startedOf(HomeActivity.class));
        AppDriver.idle(300);
        assertEquals(0, home.get().viewPager.getCurrentItem());
        until(() -> goals.headerViewPager.getCurrentItem() == chosen.size() - 1);

        int other = 1;
        while (chosen.contains("goal_" + other)) {
            other++;
        }
        call(page, "zz.redirectTo", new JSONObject().put("page", "goal").put("params", new JSONObject().put("type", other)), null);
        assertTrue(names(started()).containsAll(Arrays.asList(HomeActivity.class.getName(), ChooseGoalsActivity.class.getName())));
        call(page, "zz.redirectTo", new JSONObject().put("page", "choose_goal"), null);
        startedOf(ChooseGoalsActivity.class);
    }

    @Test
    public void messageCenterRouteListsTheMessagesWhoseTapRoutesOn() throws Exception {
        WebView page = challengeTab();
        call(page, "request", new JSONObject().put("url", ORIGIN + "/account/get_new_prize").put("data", new JSONObject()), "dscb1");
        until(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("dscb1"));
        call(page, "zz.redirectTo", new JSONObject().put("page", "mine_tool_msg"), null);
        MessageActivity messages = open(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler);
        until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(0) != null
                    && list.findViewHolderForAdapterPosition(0).itemView.hasOnClickListeners();
        });
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("me", startedOf(HomeActivity.class).getStringExtra("page_name"));
    }

    @Test
    public void serviceRouteShowsTheQqGroupAndChipAsksForTheScratchCard() throws Exception {
        WebView page = challengeTab();
        call(page, "zz.redirectTo", new JSONObject().put("page", "mine_tool_service"), null);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).getText().toString().endsWith("100000001"));

        List<Object> asked = new ArrayList<>();
        LiveEventBus.get("SHOW_SCRAP_PRIZE").observe(home.get(), asked::add);
        call(page, "zz.redirectTo", new JSONObject().put("page", "chip"), null);
        assertEquals(1, asked.size());
    }
}
