/*
 * Static entry points that open the app's screens, each building on AppContext.getContext() or an
 * activity class rather than a caller's Context. Several methods just hand an activity class to
 * a_2.o, while openHomeWithPage, openMeInfo and openWebPage build an Intent and pass it to a_2.q.
 * The web-backed screens all go through openWebPage, which packs title, subtitle, url, suburl and
 * page name into extras for WebPageActivity. openHome alone depends on state, choosing its call
 * and animation pair from isHomeShown.
 */
package app.route;

import android.content.Intent;

import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.goal.ChooseGoalsActivity;
import com.lanrorex.habity.biz.home.my.MeInfoActivity;
import com.lanrorex.habity.biz.home.my.MessageActivity;
import com.lanrorex.habity.biz.setting.AboutUsActivity;
import com.lanrorex.habity.biz.setting.SettingActivity;
import com.lanrorex.habity.biz.user.BindPhoneActivity;
import com.lanrorex.habity.biz.user.LoginActivity;
import com.lanrorex.habity.biz.user.OneKeyLoginActivity;

import app.api.service.HabityApiUrl;
import app.core.AppContext;

import d.d.a.a.a_2;
import d.d.a.a.b0;

public class AppNavigator {

    /**
     * 打开首页
     */
    public static void openHome() {
        // The animation pairs are mirrored between the branches: slide in from the left when
        // HomeActivity is already shown (a_2.d, with false), slide in from the right when it is
        // not (a_2.p).
        if (isHomeShown()) {
            a_2.d(HomeActivity.class, false, com.lanrorex.bizlib.R.anim.slide_in_left, com.lanrorex.bizlib.R.anim.slide_out_right);
        } else {
            a_2.p(HomeActivity.class, com.lanrorex.bizlib.R.anim.slide_in_right, com.lanrorex.bizlib.R.anim.slide_out_left);
        }
    }

    public static boolean isHomeShown() {
        // The result comes straight from a_2.l for HomeActivity; openHome uses it to pick a
        // branch.
        return a_2.l(HomeActivity.class);
    }

    /**
     * 打开首页Fragment
     */
    public static void openHomeWithPage(String page) {
        Intent intent = new Intent(AppContext.getContext(), HomeActivity.class);
        // RouteDispatcher passes the route type here, so route type "me" becomes the extra
        // page_name "me".
        intent.putExtra("page_name", page);
        a_2.q(intent);
    }

    /**
     * 打开我的
     */
    public static void openMeInfo() {
        a_2.q(new Intent(AppContext.getContext(), MeInfoActivity.class));
    }

    public static void openSettings() {
        a_2.o(SettingActivity.class);
    }

    public static void openCashOut() {
        // Each web wrapper resolves its title from a string resource through b0.b, takes its url
        // from HabityApiUrl and fixes a page name, leaving brand and suburl empty.
        openWebPage(b0.b(R.string.withdraw), "", HabityApiUrl.cashoutPageUrl, "", "CashOutPage");
    }

    public static void openCoinDetail() {
        openWebPage(b0.b(R.string.coin_detail), "", HabityApiUrl.detailsPageUrl, "", "CoinDetailActivity");
    }

    public static void openPrizeRecords() {
        openWebPage(b0.b(R.string.prize_records), "", HabityApiUrl.prizesPageUrl, "", "PrizePage");
    }

    public static void openLogin() {
        a_2.o(LoginActivity.class);
    }

    public static void openOneKeyLogin() {
        a_2.o(OneKeyLoginActivity.class);
    }

    public static void openBindPhone() {
        a_2.o(BindPhoneActivity.class);
    }

    public static void openChooseGoals() {
        a_2.o(ChooseGoalsActivity.class);
    }

    public static void openMessage() {
        a_2.o(MessageActivity.class);
    }

    /**
     * brand is stored under the "subtitle" key, not "brand"; every wrapper above and
     * RouteDispatcher pass empty brand and suburl, so only url, title and pageName vary.
     */
    public static void openWebPage(String title, String brand, String url, String suburl, String page) {
        Intent i = new Intent();
        i.setClass(AppContext.getContext(), WebPageActivity.class);
        i.putExtra("url", url);
        i.putExtra("title", title);
        i.putExtra("subtitle", brand);
        i.putExtra("suburl", suburl);
        i.putExtra("pageName", page);
        a_2.q(i);
    }

    public static void openUserAgreement() {
        openWebPage(b0.b(R.string.user_agreement), "", HabityApiUrl.policyPageUrl, "", "PolicyPage");
    }

    public static void openPrivacy() {
        openWebPage(b0.b(R.string.privacy), "", HabityApiUrl.privacyPageUrl, "", "PrivacyPage");
    }

    public static void openAboutUs() {
        a_2.o(AboutUsActivity.class);
    }
}
