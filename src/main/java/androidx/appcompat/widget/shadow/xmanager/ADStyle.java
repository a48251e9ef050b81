package androidx.appcompat.widget.shadow.xmanager;

/**
 * 广告样式
 */
public enum ADStyle {
    //开屏
    SPLASH,
    //信息流 banner
    BANNER,
    //激励视频
    VIDEO,
    //插屏
    INTERSTITIAL,
    //按钮
    BUTTON
}
