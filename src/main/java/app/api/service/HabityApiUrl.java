/*
 * Holds the request addresses as mutable static fields and builds them in initUrls by appending
 * fixed paths to host prefixes read from ApiHosts and, for weather, from ApiConfig. The fields
 * keep their initial values until initUrls runs, and the HabityApiKt helpers read them at call
 * time, so initUrls must run before any request that uses a default address. Because each address
 * is concatenated once per run, a later change to a host value only takes effect after initUrls is
 * called again.
 */
package app.api.service;

import com.lanrorex.habity.api.ApiConfig;

/**
 * The fields are public and non-final, so any write replaces the address that later helper calls
 * use until initUrls overwrites it.
 */
public class HabityApiUrl {

    public static String userGoalsUrl = "";
    /**
     * Has no HabityApiKt helper; it is meant to be passed to getWeather directly.
     */
    public static String weatherUrl = "";
    public static String collectGoalsUrl = "";
    public static String goalDetailUrl = "";
    public static String startTaskUrl = "";
    public static String amendCardUrl = "";
    public static String goalTaskBonusUrl = "";
    public static String customerServiceInfoUrl = "";
    /**
     * Like the other page fields, this has no matching interface method and is built on the h5
     * host.
     */
    public static String lotteryPageUrl = "";
    public static String prizesPageUrl = "";
    public static String homeRedPackUrl = "";
    public static String scrapingCardUrl = "";
    public static String addTicketsUrl = "";
    public static String receiveMobileBubblePrizeUrl = "";
    public static String homeActivityUrl = "";
    public static String updataAppStartUrl = "";
    public static String updataOnlineTimeUrl = "";
    public static String cloudControlUrl = "";
    public static String buriedPointUrl = "";
    public static String myIndexUrl = "";
    public static String drawPrizeUrl = "";
    public static String addPrizeBoxProgressUrl = "";
    public static String taskAddrUrl = "";
    public static String privacyPageUrl = "";
    public static String policyPageUrl = "";
    public static String cashoutPageUrl = "";
    public static String detailsPageUrl = "";
    public static String signTaskUrl = "";
    public static String signInUrl = "";
    public static String newMemberTaskUrl = "";
    public static String everyDayTaskUrl = "";
    public static String getNewMemberTaskBonusUrl = "";
    public static String getEveryDayTaskBonusUrl = "";
    public static String checkUpdateUrl = "";
    public static String walletUrl = "";
    public static String doubleGetUrl = "";
    public static String walletCoinDetailUrl = "";
    public static String homeBubbleUrl = "";
    public static String receiveGoldBubbleUrl = "";



    /**
     * Each path starts with a slash and is joined by plain concatenation, so a host value ending
     * in a slash would produce a double slash in every address.
     */
    public static void initUrls() {
        /*获取用户目标*/
        userGoalsUrl = ApiHosts.cultivateHost + "/user_info/get";
        /*天气接口*/
        weatherUrl = ApiConfig.sWeather + "/v3/weather/weatherInfo?key=YOUR_AMAP_API_KEY&extensions=base";
        collectGoalsUrl = ApiHosts.cultivateHost + "/user_info/collect_task";
        goalDetailUrl = ApiHosts.cultivateHost + "/user_info/get_task";
        startTaskUrl = ApiHosts.cultivateHost + "/user_info/start_task";
        amendCardUrl = ApiHosts.cultivateHost + "/user_info/punch_in";
        String editTaskUrl = ApiHosts.cultivateHost + "/user_info/edit_task";
        // This is /user_info/do_task, while getEveryDayTaskBonusUrl uses /guest/user_info/do_task,
        // so swapping the two sends a bonus claim to the other group.
        goalTaskBonusUrl = ApiHosts.cultivateHost + "/user_info/do_task";
        signTaskUrl = ApiHosts.cultivateHost + "/guest/user_info/get";
        newMemberTaskUrl = ApiHosts.cultivateHost + "/guest/user_info/new_user_work";
        signInUrl = ApiHosts.cultivateHost + "/guest/user_info/sign_in";
        String newJudgeSignUrl = ApiHosts.cultivateHost + "/guest/user_info/new_judge_sign";
        String doSignTaskUrl = ApiHosts.cultivateHost + "/guest/user_info/do_sign_task";
        everyDayTaskUrl = ApiHosts.cultivateHost + "/guest/user_info/day_work";
        getNewMemberTaskBonusUrl = ApiHosts.cultivateHost + "/guest/user_info/do_bind_task";
        getEveryDayTaskBonusUrl = ApiHosts.cultivateHost + "/guest/user_info/do_task";
        homeBubbleUrl = ApiHosts.cultivateHost + "/bubble/index/index";
        receiveGoldBubbleUrl = ApiHosts.cultivateHost + "/bubble/index/reciveBubble";
        homeRedPackUrl = ApiHosts.cultivateHost + "/bubble/index/redPacketBubble";
        scrapingCardUrl = ApiHosts.cultivateHost + "/bubble/index/getMobileBubblePrizeInfo";
        addTicketsUrl = ApiHosts.cultivateHost + "/bubble/index/addTickets";
        receiveMobileBubblePrizeUrl = ApiHosts.cultivateHost + "/bubble/index/receiveMobileBubblePrize";
        // Update checks use their own ApiHosts.updateHost, separate from the cultivate host used
        // by most addresses.
        checkUpdateUrl = ApiHosts.updateHost + "/android/index";
        walletUrl = ApiHosts.userHost+ "/wallet/select_bonus";
        doubleGetUrl = ApiHosts.cultivateHost +"/lottery/user_info/double_get";
        walletCoinDetailUrl = ApiHosts.userHost+ "/wallet/detail_bonus";
        // These .html addresses on the h5 host are pages, not endpoints declared in HabityApi2.
        cashoutPageUrl = ApiHosts.h5Host + "/cashout.html";
        lotteryPageUrl = ApiHosts.h5Host + "/lottery.html";
        privacyPageUrl = ApiHosts.h5Host + "/privacy.html";
        policyPageUrl = ApiHosts.h5Host + "/policy.html";
        detailsPageUrl = ApiHosts.h5Host + "/details.html";
        prizesPageUrl = ApiHosts.h5Host + "/prizes.html";
        String prizePageUrl = ApiHosts.h5Host + "/prize.html";
        customerServiceInfoUrl = ApiHosts.userHost + "/customer_service/index";
        // Logging addresses share ApiHosts.logHost, and the online-time and activity paths end in
        // /add/batch.
        updataAppStartUrl = ApiHosts.logHost + "/log/app/start/add";
        updataOnlineTimeUrl = ApiHosts.logHost + "/log/app/onlinetime/add/batch";
        // Cloud configuration is the only address built on ApiHosts.cloudHost.
        cloudControlUrl = ApiHosts.cloudHost + "/config/index";
        buriedPointUrl = ApiHosts.logHost + "/log/app/activity/add/batch";
        myIndexUrl = ApiHosts.userHost + "/mine/index";
        // This is the default for openPrizeBox despite the different name.
        drawPrizeUrl = ApiHosts.cultivateHost + "/addr/user_addr/draw_prize";
        addPrizeBoxProgressUrl = ApiHosts.cultivateHost + "/addr/user_addr/add_addr";
        homeActivityUrl = ApiHosts.cultivateHost + "/banner/active/index";
        taskAddrUrl = ApiHosts.cultivateHost + "/user_info/task_addr";
    }
}
