/*
 * Builds the full request and page URLs the app uses by joining a domain from ApiConfig with a
 * fixed path. Fields are filled only by init, which ApiConfig.init calls after loading the
 * domains, so a field read earlier gives its initial value. Task, sign-in, bubble, medal and
 * activity calls go to the cultivate domain, wallet and profile calls to the user domain, HTML
 * pages to the h5 domain, and start, online-time, activity and ad logs to the log domain.
 */
package com.lanrorex.habity.api;

/**
 * All fields are static and mutable, so every caller shares one set of URLs, and calling init
 * again rebuilds each of them from the current ApiConfig domains.
 */
public class HabityApiUrl {
   public static String sUserGoals = "";
   public static String sWeatherUrl = "";
   public static String sCollectGoals = "";
   public static String sStartTask = "";
   public static String sAmendCard = "";
   public static String sGoalDetail = "";
   public static String sUpdateTaskProgress="";
   public static String sGoalTaskBonus = "";
   public static String sReceiveGoldBubbleBonus = "";
   public static String sReceiveMobileBubblePrize = "";

   public static String sSignTask = "";
   public static String sNewMemberTask = "";
   public static String sSignIn = "";
   public static String sCanSignIn = "";
   /**
    * Unlike its neighbours this field has no initializer, so it reads null rather than an empty
    * string until init runs.
    */
   public static String sDoSignInTask;
   public static String sEveryDayTask = "";
   public static String sGetNewMemberTaskBonus = "";
   public static String sGetEveryDayTaskBonus = "";
   public static String sHomeBubble = "";
   public static String sGetHomeRedPack = "";
   public static String sGetScrapingCard = "";
   public static String sAddTickets = "";

   public static String sCheckUpdate = "";

   public static String sGetWallet = "";
   public static String sGetDouble = "";
   public static String sGetWalletCoinDetail = "";
   public static String sCashOutUrl = "";
   public static String sActivityUrl = "";
   public static String sChallengeUrl = "";
   public static String sPrivacyUrl = "";
   public static String sPolicyUrl = "";
   public static String sCashDetailUrl = "";
   public static String sPrizeRecordsUrl = "";
   public static String sPrizeUrl = "";
   public static String sGetCostomerServiceInfo = "";
   public static String sUpdataAppStart = "";
   public static String sUpdataOnlineTime = "";
   public static String sCloudControl = "";
   public static String sBuriedPoint = "";
   public static String adCollect="";
   public static String sMyIndex = "";
   public static String openPrizeBox = "";
   public static String addPrizeBoxProgress = "";
   public static String sHomeActivity = "";
   public static String taskAddr = "";
   public static String messageList = "";
   public static String medalList = "";
   public static String getMedal = "";
   public static String judgeMedal = "";
   public static String sDouble11Detail = "";
   public static String sDouble11Join = "";
   public static String bannerRedPacks = "";
   public static String openBannerRedPack = "";
   public static String doubleBannerRedPack = "";
   public static String receiveLuckGoldCoinBubble = "";

    /**
     * Each URL is plain string concatenation: if sCultivate were "host", sUserGoals becomes
     * "host/user_info/get", and a domain ending in a slash would give "host//user_info/get".
     */
    public static void init() {
        sUserGoals = ApiConfig.sCultivate + "/user_info/get";
        // The weather host (AMap REST API) is a setting of its own, not one of the API domains.
        sWeatherUrl = ApiConfig.sWeather + "/v3/weather/weatherInfo?key=YOUR_AMAP_KEY&extensions=base";
        sCollectGoals = ApiConfig.sCultivate + "/user_info/collect_task";
        sGoalDetail = ApiConfig.sCultivate + "/user_info/get_task";
        sStartTask = ApiConfig.sCultivate + "/user_info/start_task";
        sAmendCard = ApiConfig.sCultivate + "/user_info/punch_in";
        sUpdateTaskProgress = ApiConfig.sCultivate + "/user_info/edit_task";
        sGoalTaskBonus = ApiConfig.sCultivate + "/user_info/do_task";
        // The /guest/ prefix separates these sign-in and daily-task calls from the /user_info/
        // ones above, though both sets go to the cultivate domain.
        sSignTask = ApiConfig.sCultivate + "/guest/user_info/get";
        sNewMemberTask = ApiConfig.sCultivate + "/guest/user_info/new_user_work";
        sSignIn = ApiConfig.sCultivate + "/guest/user_info/sign_in";
        sCanSignIn = ApiConfig.sCultivate + "/guest/user_info/new_judge_sign";
        sDoSignInTask = ApiConfig.sCultivate + "/guest/user_info/do_sign_task";
        sEveryDayTask = ApiConfig.sCultivate + "/guest/user_info/day_work";
        sGetNewMemberTaskBonus = ApiConfig.sCultivate + "/guest/user_info/do_bind_task";
        sGetEveryDayTaskBonus = ApiConfig.sCultivate + "/guest/user_info/do_task";
        //主页气泡相关接口
        sHomeBubble = ApiConfig.sCultivate + "/bubble/index/index";
        sReceiveGoldBubbleBonus = ApiConfig.sCultivate + "/bubble/index/reciveBubble";
        sGetHomeRedPack = ApiConfig.sCultivate + "/bubble/index/redPacketBubble";
        sGetScrapingCard = ApiConfig.sCultivate + "/bubble/index/getMobileBubblePrizeInfo";
        sAddTickets = ApiConfig.sCultivate + "/bubble/index/addTickets";
        sReceiveMobileBubblePrize = ApiConfig.sCultivate + "/bubble/index/receiveMobileBubblePrize";

        // The update check uses the app domain, which ApiConfig loads from the update_domain
        // resource.
        sCheckUpdate = ApiConfig.sApp + "/android/index";

        // The wallet reads use the user domain, while sGetDouble between them goes to the
        // cultivate domain.
        sGetWallet = ApiConfig.sUser + "/wallet/select_bonus";
        sGetDouble = ApiConfig.sCultivate + "/lottery/user_info/double_get";
        sGetWalletCoinDetail = ApiConfig.sUser + "/wallet/detail_bonus";
        // These are whole pages rather than API paths: each is the h5 domain plus an .html file
        // name.
        sCashOutUrl = ApiConfig.sH5 + "/cashout.html";
        sActivityUrl = ApiConfig.sH5 + "/lottery.html";
        sChallengeUrl = ApiConfig.sH5 + "/target.html";
        sPrivacyUrl = ApiConfig.sH5 + "/privacy.html";
        sPolicyUrl = ApiConfig.sH5 + "/policy.html";
        sCashDetailUrl = ApiConfig.sH5 + "/details.html";
        sPrizeRecordsUrl = ApiConfig.sH5 + "/prizes.html";
        sPrizeUrl = ApiConfig.sH5 + "/prize.html";
        sGetCostomerServiceInfo = ApiConfig.sUser + "/customer_service/index";

        // Start, online-time, activity and ad logs all go to the log domain, while sCloudControl
        // just below uses the cloud domain.
        sUpdataAppStart = ApiConfig.sLog + "/log/app/start/add";
        sUpdataOnlineTime = ApiConfig.sLog +  "/log/app/onlinetime/add/batch";
        //配置
        sCloudControl = ApiConfig.sCloud + "/config/index";
        sBuriedPoint = ApiConfig.sLog + "/log/app/activity/add/batch";
        adCollect=ApiConfig.sLog + "/log/ad/collect";
        // sMyIndex goes to the user domain; the prize box calls after it return to the cultivate
        // domain under /addr/user_addr/.
        sMyIndex = ApiConfig.sUser + "/mine/index";
        openPrizeBox = ApiConfig.sCultivate + "/addr/user_addr/draw_prize";
        addPrizeBoxProgress = ApiConfig.sCultivate + "/addr/user_addr/add_addr";
        //首页活动接口
        sHomeActivity = ApiConfig.sCultivate + "/banner/active/index";
        taskAddr = ApiConfig.sCultivate + "/user_info/task_addr";
        messageList = ApiConfig.sCultivate + "/mail/get_list";
        //勋章相关
        medalList = ApiConfig.sCultivate + "/medal/medal_info/getlist";
        getMedal= ApiConfig.sCultivate + "/medal/medal_info/drawhonors";
        judgeMedal= ApiConfig.sCultivate + "/medal/medal_info/judge";

        //双十一活动
        sDouble11Detail = ApiConfig.sCultivate + "/activity/eleven/getActivityStatus";
        sDouble11Join = ApiConfig.sCultivate + "/activity/eleven/startCurrentActivity";

        //主页悬浮窗红包流
        bannerRedPacks = ApiConfig.sCultivate + "/activity/red_envelope/getRedEnvelopeData";
        openBannerRedPack = ApiConfig.sCultivate + "/activity/red_envelope/openRedPacket";
        doubleBannerRedPack = ApiConfig.sCultivate + "/activity/red_envelope/receiveDoubleRewardsAction";
        //领取幸运金币气泡
        receiveLuckGoldCoinBubble = ApiConfig.sCultivate + "/bubble/index/receiveLuckGoldCoinBubble";
    }
}
