package androidx.appcompat.widget.shadow.model;

/**
 * One plan of an AdStrategy, parsed by AdStrategyProvider.
 */
public class AdPosition {
    //渠道，AdUtil.parseAdCode 的结果
    public String channel;
    public String appId;
    public String positionId;
    //请求方式，"JS"、"JS_SDK" 或 SDK 方式
    public String mode;
    public String shieldCode;
    //一次请求的广告条数
    public int adCount;
    //素材样式
    public int picType;

    @Override
    public String toString() {
        return "AdPosition{channel=" + channel + ", appId=" + appId + ", positionId=" + positionId
                + ", mode=" + mode + ", adCount=" + adCount + ", picType=" + picType + "}";
    }
}
