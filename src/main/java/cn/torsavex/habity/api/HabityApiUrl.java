/*
 * Builds absolute endpoint and web-page URLs by joining the base hosts from ApiConfig with fixed
 * paths. Every field starts empty, or null for sDoSignInTask, and holds a real URL only after
 * init() runs; ApiConfig.init() calls it. A host changed in ApiConfig afterwards is not picked up
 * until init() runs again. Navigator reads the page URLs from here to open web screens.
 */
package cn.torsavex.habity.api;

public class HabityApiUrl {

    public static String sActivityUrl = "";
    public static String sPrizeUrl = "";
    public static String sPrizeRecordsUrl = "";
    public static String sPrivacyUrl = "";
    public static String sPolicyUrl = "";
    public static String sCashOutUrl = "";


    public static String sUserGoals = "";
    public static String sCollectGoals = "";
    public static String sGoalDetail = "";
    public static String sStartTask = "";
    public static String sUpdateTaskProgress = "";
    public static String sGoalTaskBonus = "";
    public static String sSignTask = "";
    public static String sNewMemberTask = "";
    public static String sSignIn = "";
    /**
     * Unlike the other fields this one has no initializer, so it stays null rather than empty
     * until init() runs.
     */
    public static String sDoSignInTask;
    public static String sEveryDayTask = "";
    public static String sGetNewMemberTaskBonus = "";
    public static String sGetEveryDayTaskBonus = "";
    public static String sCheckUpdate = "";
    public static String sGetWallet = "";
    public static String sGetWalletCoinDetail = "";
    public static String sHomeBubble = "";
    public static String sReceiveGoldBubbleBonus = "";

    public static void init() {
        String taskPerfix = "/guest";
        sUserGoals = ApiConfig.sCultivate + "/user_info/get";
        sCollectGoals = ApiConfig.sCultivate + "/user_info/collect_task";
        sGoalDetail = ApiConfig.sCultivate + "/user_info/get_task";
        sStartTask = ApiConfig.sCultivate + "/user_info/start_task";
        sUpdateTaskProgress = ApiConfig.sCultivate + "/user_info/edit_task";
        sGoalTaskBonus = ApiConfig.sCultivate + "/user_info/do_task";

        sSignTask = ApiConfig.sCultivate + taskPerfix + "/user_info/get";
        sNewMemberTask = ApiConfig.sCultivate + taskPerfix + "/user_info/new_user_work";
        sSignIn = ApiConfig.sCultivate + taskPerfix + "/user_info/sign_in";
        sDoSignInTask = ApiConfig.sCultivate + taskPerfix + "/user_info/do_sign_task";
        sEveryDayTask = ApiConfig.sCultivate + taskPerfix + "/user_info/day_work";
        sGetNewMemberTaskBonus = ApiConfig.sCultivate + taskPerfix + "/user_info/do_bind_task";
        // Shares the path /user_info/do_task with sGoalTaskBonus; only the /guest prefix tells the
        // two apart.
        sGetEveryDayTaskBonus = ApiConfig.sCultivate + taskPerfix + "/user_info/do_task";

        sHomeBubble = ApiConfig.sCultivate + "/bubble/index/index";
        sReceiveGoldBubbleBonus = ApiConfig.sCultivate + "/bubble/index/reciveBubble";

        // The update check is the only endpoint built on the sApp host.
        sCheckUpdate = ApiConfig.sApp + "/android/index";

        // The wallet endpoints are built on the user host, not the cultivate host.
        sGetWallet = ApiConfig.sUser + "/wallet/select_bonus";
        sGetWalletCoinDetail = ApiConfig.sUser + "/wallet/detail_bonus";

        sCashOutUrl = ApiConfig.sH5 + "/cashout.html";
        sActivityUrl = ApiConfig.sH5 + "/lottery.html";
        sPrivacyUrl = ApiConfig.sH5 + "/privacy.html";
        sPolicyUrl = ApiConfig.sH5 + "/policy.html";
        sPrizeRecordsUrl = ApiConfig.sH5 + "/prizes.html";
        sPrizeUrl = ApiConfig.sH5 + "/prize.html";
    }

}
