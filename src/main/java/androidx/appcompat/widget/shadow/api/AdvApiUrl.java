package androidx.appcompat.widget.shadow.api;

/**
 * Ad endpoint URLs, empty until init() joins the ApiAdConfig domains with their paths. Calling
 * init() again rebuilds them from the current domains.
 */
public class AdvApiUrl {
    //广告位配置
    public static String sAdvConfig = "";
    //广告事件日志
    public static String adCollect = "";
    //自营广告详情
    public static String myAdvInfo = "";
    //激励视频播放完成回调
    public static String sAdvVideoCallBack = "";

    public static void init() {
        sAdvConfig = ApiAdConfig.sAdv + "/config/adv";
        adCollect = ApiAdConfig.sLog + "/log/ad/collect";
        myAdvInfo = ApiAdConfig.sAd + "/adv/info";
        sAdvVideoCallBack = ApiAdConfig.sCultivate + "/adv/video_callback";
    }
}
