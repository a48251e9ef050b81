package androidx.appcompat.widget.shadow.xmanager;

/**
 * App ids of the ad platforms.
 */
public class ADConstants {
    //穿山甲
    public static final String CSJ_APPID = "YOUR_CSJ_APP_ID";
    //万维（OneWay）
    public static final String ONE_WAY_APPID = "YOUR_ONEWAY_APP_ID";
    //变现猫
    public static final String BXM_APPID = "YOUR_BXM_APP_ID";
}
