package androidx.appcompat.widget.shadow.model;

/**
 * Where an ad load comes from, and how AdManager should treat it.
 */
public class SceneInfo {
    //广告位
    public String slot;
    public String pageType;
    public boolean filterJSSDK;
    public boolean filterBaiduJsV1;
    //所有计划都请求后仍没有结果时，是否回调空结果
    public boolean forceTimeout = true;

    public static SceneInfo clone(SceneInfo sceneInfo) {
        if (sceneInfo == null) {
            return null;
        }
        SceneInfo copy = new SceneInfo();
        copy.slot = sceneInfo.slot;
        copy.pageType = sceneInfo.pageType;
        copy.filterJSSDK = sceneInfo.filterJSSDK;
        copy.filterBaiduJsV1 = sceneInfo.filterBaiduJsV1;
        copy.forceTimeout = sceneInfo.forceTimeout;
        return copy;
    }
}
