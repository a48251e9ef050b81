/*
 * Opens the app's screens through static calls that start activities from the application context.
 * The calls use ActivityUtils and check the activity back stack. Every web page goes through the
 * five-argument gotoWebPageActivity, which packs the title, subtitle, url, suburl and pageName
 * extras for WebPageActivity. The home and single-top helpers check the stack first, so an
 * existing instance is brought back by closing the activities above it instead of starting a
 * duplicate. gotoHomeGoalPage starts HomeActivity on its "home" page and then posts a
 * "SHOW_GOAL_PAGE" event on LiveEventBus carrying the goal's route name.
 */
package com.lanrorex.habity.biz.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.habity.R;
import com.lanrorex.habity.api.HabityApiUrl;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.goal.ChooseGoalsActivity;
import com.lanrorex.habity.biz.home.goal.UserGoalHelper;
import com.lanrorex.habity.biz.home.my.MeInfoActivity;
import com.lanrorex.habity.biz.home.my.MedalActivity;
import com.lanrorex.habity.biz.home.my.MessageActivity;
import com.lanrorex.habity.biz.setting.AboutUsActivity;
import com.lanrorex.habity.biz.setting.SettingActivity;
import com.lanrorex.habity.biz.user.BindPhoneActivity;
import com.lanrorex.habity.biz.user.LoginActivity;
import com.lanrorex.habity.biz.user.OneKeyLoginActivity;

public class Navigator {

    public static void gotoAboutusActivity() {
        ActivityUtils.startActivity(AboutUsActivity.class);
    }

    public static void gotoBindPhoneActivity() {
        ActivityUtils.startActivity(BindPhoneActivity.class);
    }

    public static void gotoCashOutPage() {
        // The empty subtitle and subUrl give the web page no secondary link.
        gotoWebPageActivity(StringUtils.getString(R.string.withdraw), "", HabityApiUrl.sCashOutUrl, "", "CashOutPage");
    }

    public static void gotoChooseGoalsActivity() {
        // Goes through startAsSingleTop, so repeated routes to goal selection do not stack copies.
        startAsSingleTop(ChooseGoalsActivity.class);
    }

    public static void gotoCoinDetailActivity() {
        gotoWebPageActivity(StringUtils.getString(R.string.coin_detail), "", HabityApiUrl.sCashDetailUrl, "", "CoinDetailActivity");
    }

    public static void gotoHomeActivity() {
        if(isHomePageExist()) {
            // Passing false keeps HomeActivity itself and finishes only the activities above it.
            // The left/right slide animations play as a backward move.
            ActivityUtils.finishToActivity(HomeActivity.class, false, R.anim.slide_in_left, R.anim.slide_out_right);
        }else {
            // There is no home in the stack, so a new one starts with the forward slide
            // animations.
            ActivityUtils.startActivity(HomeActivity.class, R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public static void gotoHomeGoalPage(int type){
        Intent intent = new Intent(AppManager.getApp(), HomeActivity.class);
        // The fixed "home" page_name selects the home tab. The goal page inside it is picked by
        // the event posted below, not by an extra.
        intent.putExtra("page_name", "home");
        ActivityUtils.startActivity(intent);

        // Posted right after the start request. The payload is the route name that UserGoalHelper
        // maps from type.
        LiveEventBus.get("SHOW_GOAL_PAGE").post(UserGoalHelper.getRouteName(type));
    }

    /**
     * whichPage becomes the "page_name" extra. NavigatorHelper passes RouteConstants keys such as
     * "home", "activity", "signin" or "me".
     */
    public static void gotoHomePage(String whichPage){
        Intent intent = new Intent(AppManager.getApp(), HomeActivity.class);
        intent.putExtra("page_name", whichPage);
        ActivityUtils.startActivity(intent);
    }

    public static void gotoLoginActivity() {
        ActivityUtils.startActivity(LoginActivity.class);
    }

    public static void gotoMeInfo(){
        ActivityUtils.startActivity(new Intent(AppManager.getApp(), MeInfoActivity.class));
    }

    public static void gotoMedal(){
        ActivityUtils.startActivity(MedalActivity.class);
    }

    public static void gotoMessageCenter(){
        ActivityUtils.startActivity(MessageActivity.class);
    }

    public static void gotoOnKeyLoginActivity() {
        ActivityUtils.startActivity(OneKeyLoginActivity.class);
    }

    public static void gotoPolicyPage() {
        gotoWebPageActivity(StringUtils.getString(R.string.user_agreement), "", HabityApiUrl.sPolicyUrl, "", "PolicyPage");
    }

    public static void gotoPrivacyPage() {
        gotoWebPageActivity(StringUtils.getString(R.string.privacy), "", HabityApiUrl.sPrivacyUrl, "", "PrivacyPage");
    }

    public static void gotoPrizePage() {
        // This is the only page here that fills both pairs, giving a records title and URL next to
        // the prize URL. It shares the "PrizePage" name with gotoPrizeRecordsPage.
        gotoWebPageActivity(StringUtils.getString(R.string.prize), StringUtils.getString(R.string.prize_records), HabityApiUrl.sPrizeUrl, HabityApiUrl.sPrizeRecordsUrl, "PrizePage");
    }

    public static void gotoPrizeRecordsPage() {
        gotoWebPageActivity(StringUtils.getString(R.string.prize_records), "", HabityApiUrl.sPrizeRecordsUrl, "", "PrizePage");
    }

    public static void gotoSettingActivity() {
        ActivityUtils.startActivity(SettingActivity.class);
    }


    /**
     * The caller's bundle is copied in as is, so its keys must match the ones the five-argument
     * overload writes.
     */
    public static void gotoWebPageActivity(Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(AppManager.getApp(), WebPageActivity.class);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    public static void gotoWebPageActivity(String url) {
        // Only the URL is set. The title, subtitle, subUrl and pageName are all empty strings.
        gotoWebPageActivity("", "", url, "", "");
    }

    public static void gotoWebPageActivity(String title, String subtitle, String url, String subUrl, String pageName) {
        Intent intent = new Intent();
        intent.setClass(AppManager.getApp(), WebPageActivity.class);
        // WebPageActivity must read exactly these keys. Note that "suburl" is lower case while
        // "pageName" is camel case.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("suburl", subUrl);
        intent.putExtra("pageName", pageName);
        ActivityUtils.startActivity(intent);
    }

    public static boolean isHomePageExist(){
       return ActivityUtils.isActivityExistsInStack(HomeActivity.class);
    }

    /**
     * If clazz is not in the stack, a new instance starts. If it is in the stack but not on top,
     * everything above it is finished and it is kept. If it is already on top, nothing happens.
     * For example, with the stack Home, ChooseGoals, Setting, calling this with ChooseGoals closes
     * Setting only.
     */
    public static void startAsSingleTop(Class<? extends Activity> clazz) {
        if(!ActivityUtils.isActivityExistsInStack(clazz)){
            ActivityUtils.startActivity(clazz);
        } else{
            Activity activity = ActivityUtils.getTopActivity();
            if(activity.getClass() != clazz){
                ActivityUtils.finishToActivity(clazz, false);
            }
        }
    }
}
