/*
 * Static helpers that start screens through ActivityUtils, either by class alone or through an
 * Intent that carries extras. Home navigation passes a page index under HomeActivity.KEY_PAGE_NUM.
 * Web navigation packs the title, subtitle, url and sub-url extras that AppWebActivity reads in
 * its handleIntent. The fixed web pages take their URLs from HabityApiUrl, so HabityApiUrl.init()
 * must have run first or an empty URL is loaded.
 */
package cn.torsavex.habity.biz;

import android.content.Intent;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.habity.api.HabityApiUrl;
import cn.torsavex.habity.biz.h5.AppWebActivity;
import cn.torsavex.habity.biz.home.HomeActivity;
import cn.torsavex.habity.biz.home.goal.ChooseGoalsActivity;
import cn.torsavex.habity.biz.home.my.CoinDetailActivity;
import cn.torsavex.habity.biz.setting.AboutUsActivity;
import cn.torsavex.habity.biz.setting.SettingActivity;
import cn.torsavex.habity.biz.user.BindPhoneActivity;
import cn.torsavex.habity.biz.user.LoginActivity;
import cn.torsavex.habity.biz.user.OneKeyLoginActivity;

import com.blankj.utilcode.util.ActivityUtils;

public class Navigator {

    public static void gotoHomeActivity() {
        ActivityUtils.startActivity(HomeActivity.class);
    }

    /**
     * pageNum should be one of HomeActivity's page indices (0 to 2). HomeActivity hands it to its
     * bottom navigation bar, and a missing extra there falls back to page 0. The Intent is built
     * against the application context from AppManager.getApp().
     */
    public static void gotoHomePage(int pageNum) {
        Intent intent = new Intent(AppManager.getApp(), HomeActivity.class);
        intent.putExtra(HomeActivity.KEY_PAGE_NUM, pageNum);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Reports whether a HomeActivity instance is already in the activity stack.
     */
    public static boolean isHomePageExist() {
        return ActivityUtils.isActivityExistsInStack(HomeActivity.class);
    }

    public static void gotoSettingActivity() {
        ActivityUtils.startActivity(SettingActivity.class);
    }

    public static void gotoCoinDetailActivity() {
        ActivityUtils.startActivity(CoinDetailActivity.class);
    }

    public static void gotoLoginActivity() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    public static void gotoBindPhoneActivity() {
        ActivityUtils.startActivity(BindPhoneActivity.class);
    }

    public static void gotoAboutusActivity() {
        ActivityUtils.startActivity(AboutUsActivity.class);
    }

    public static void gotoChooseGoalsActivity() {
        ActivityUtils.startActivity(ChooseGoalsActivity.class);
    }

    /**
     * HomeActivity.onResume calls this whenever no user is logged in, so the same request can
     * arrive on every resume.
     */
    public static void gotoOnKeyLoginActivity() {
        Intent intent = new Intent(AppManager.getApp(), OneKeyLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Sends empty title, subtitle and sub-url. The title bar's right text is therefore empty, and
     * AppWebActivity's right click does nothing because its non-empty check on the sub-url fails.
     */
    public static void gotoWebPageActivity(final String url) {
        gotoWebPageActivity("", "", url, "");
    }

    /**
     * subTitle becomes the text on the right side of the title bar, and subUrl is the page loaded
     * when that text is tapped.
     */
    public static void gotoWebPageActivity(final String title, final String subTitle, final String url, String subUrl) {
        Intent intent = new Intent();
        intent.setClass(AppManager.getApp(), AppWebActivity.class);
        intent.putExtra(AppWebActivity.PARAM_URL, url);
        intent.putExtra(AppWebActivity.PARAM_TITLE, title);
        intent.putExtra(AppWebActivity.PARAM_SUBTITLE, subTitle);
        intent.putExtra(AppWebActivity.PARAM_SUBURL, subUrl);
        ActivityUtils.startActivity(intent);
    }

    public static void gotoPrivacyPage() {
        gotoWebPageActivity("隐私政策", "", HabityApiUrl.sPrivacyUrl, "");
    }

    public static void gotoPrizePage() {
        // The right-hand text opens the prize records page in the same web view, via
        // sPrizeRecordsUrl stored as the sub-url.
        gotoWebPageActivity("奖品", "中奖记录", HabityApiUrl.sPrizeUrl, HabityApiUrl.sPrizeRecordsUrl);
    }

    public static void gotoCashOutPage() {
        gotoWebPageActivity("提现", "", HabityApiUrl.sCashOutUrl, "");
    }

    public static void gotoPolicyPage() {
        gotoWebPageActivity("用户协议", "", HabityApiUrl.sPolicyUrl, "");
    }
}
