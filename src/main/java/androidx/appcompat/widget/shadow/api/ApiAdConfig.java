package androidx.appcompat.widget.shadow.api;

/**
 * Domain roots of the ad layer. ApiConfig.init() (and ApiHosts.applyConfig()) assign them, then
 * call AdvApiUrl.init() to join them with the paths.
 */
public class ApiAdConfig {
    //广告配置（云控域名）
    public static String sAdv;
    public static String sCultivate;
    //日志域名
    public static String sLog;
    //自营广告域名
    public static String sAd;
}
