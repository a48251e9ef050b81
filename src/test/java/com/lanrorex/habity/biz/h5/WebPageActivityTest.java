package com.lanrorex.habity.biz.h5;

import static com.lanrorex.habity.AppDriver.answer;
import static com.lanrorex.habity.AppDriver.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.my.MyFragment;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.biz.setting.AboutUsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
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

    /** Builds the started screen; it is ended after the test. */
    <T extends Activity> T open(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    WebPageActivity open(Intent intent) {
        return open(WebPageActivity.class, intent);
    }

    static View rightView(WebPageActivity page) {
        return ((ViewGroup) page.binding.webTitleBar).getChildAt(2);
    }

    @Test
    public void meTabCoinRowOpensTheCoinDetailsPageWhichTalksToTheServerAndClosesItself() throws Exception {
        home = AppDriver.launchToHome();
        home.get().bottomNavigation.getBottomNavigationItemView(4).performClick();
        AppDriver.idle(300);
        ((MyFragment) home.get().homeAdapter.getFragmentList().get(4)).fragmentMeBinding.rlItem1.performClick();
        WebPageActivity page = open(shadowOf(home.get()).getNextStartedActivity());
        WebView web = page.binding.h5Webview;
        assertEquals(ORIGIN + "/h5/details.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("金币明细", page.binding.webTitleBar.getTitle().toString());
        Dialog loading = page.mProgressDialog;
        assertTrue(loading.isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, ORIGIN + "/h5/details.html");
        assertFalse(loading.isShowing());

        call(web, "request", new JSONObject().put("url", ORIGIN + "/wallet/select_bonus").put("method", "post")
                .put("encryption", 1).put("data", new JSONObject()), "dscb1");
        JSONObject wallet = (JSONObject) answer(web, "dscb1");
        assertEquals(0, wallet.getInt("code"));
        assertTrue(wallet.getJSONObject("data").has("balance"));

        call(web, "webpage.setTitleBar", new JSONObject("{title:{text:'我的金币',color:'#ff0000'},"
                + "subTitle:{text:'提现',url:'" + ORIGIN + "/h5/cashout.html'}}"), null);
        assertEquals("我的金币", page.binding.webTitleBar.getTitle().toString());
        rightView(page).performClick();
        assertEquals(ORIGIN + "/h5/cashout.html", shadowOf(web).getLastLoadedUrl());

        call(web, "webpage.closePage", new JSONObject(), null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutUsLinksToThePolicyAndPrivacyPages() {
        home = AppDriver.launchToHome();
        Navigator.gotoAboutusActivity();
        AboutUsActivity about = open(AboutUsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View[] entries = {about.findViewById(R.id.aboutus_container), about.findViewById(R.id.clear_memory_container)};
        String[][] pages = {{"用户协议", "/h5/policy.html"}, {"隐私政策", "/h5/privacy.html"}};
        for (int i = 0; i < 2; i++) {
            entries[i].performClick();
            WebPageActivity page = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(pages[i][0], page.binding.webTitleBar.getTitle().toString());
            assertEquals(ORIGIN + pages[i][1], shadowOf(page.binding.h5Webview).getLastLoadedUrl());
        }
    }

    @Test
    public void prizePageLinksItsRecordsRetriesAFailedLoadAndFollowsThePagesTitleBar() throws Exception {
        home = AppDriver.launchToHome();
        Navigator.gotoPrizePage();
        WebPageActivity page = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WebView web = page.binding.h5Webview;
        assertEquals(ORIGIN + "/h5/prize.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("中奖记录", ((TextView) rightView(page)).getText().toString());
        rightView(page).performClick();
        assertEquals(ORIGIN + "/h5/prizes.html", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", ORIGIN + "/h5/prizes.html");
        assertEquals(View.VISIBLE, page.binding.llEmty.getVisibility());
        page.binding.tvReset.performClick();
        assertEquals(View.GONE, page.binding.llEmty.getVisibility());
        assertEquals(ORIGIN + "/h5/prize.html", shadowOf(web).getLastLoadedUrl());

        call(web, "webpage.setTitleBar", new JSONObject("{title:{text:'奖品'}}"), null);
        assertEquals("", ((TextView) rightView(page)).getText().toString());
        // a colour the bar cannot read leaves the page as it is
        call(web, "webpage.setTitleBar", new JSONObject("{title:{text:'奖品',color:'#fff'}}"), null);
        assertFalse(page.isFinishing());
        call(web, "webpage.setTitleBar", new JSONObject("{display:false}"), null);
        assertEquals(View.GONE, page.binding.webTitleBar.getVisibility());
    }

    @Test
    public void anAdPageHidesItsBarWhenAskedAndItsRightButtonCloses() {
        home = AppDriver.launchToHome();
        Navigator.gotoWebPageActivity(ORIGIN + "/h5/lottery.html?isAd=true&titlebar=false");
        WebPageActivity page = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.GONE, page.binding.webTitleBar.getVisibility());
        assertTrue(page.binding.webTitleBar.getRightIcon() != null);
        rightView(page).performClick();
        assertTrue(page.isFinishing());
    }
}
