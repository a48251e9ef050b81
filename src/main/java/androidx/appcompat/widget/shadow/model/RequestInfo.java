package androidx.appcompat.widget.shadow.model;

/**
 * One request of one plan, built by AdManager and handed to a RequesterManager.
 */
public class RequestInfo {

    public String type;
    public int version;
    public String appid;
    public String posid;
    public String mode;
    public int count;
    public String platform;
    public SceneInfo sceneInfo;
    public String pagetype;
    //在本次加载中的请求次序，从1开始
    public int priority;

    public static class Builder {
        private final RequestInfo info = new RequestInfo();

        public Builder setType(String type) {
            info.type = type;
            return this;
        }

        public Builder setVersion(int version) {
            info.version = version;
            return this;
        }

        public Builder setAppid(String appid) {
            info.appid = appid;
            return this;
        }

        public Builder setPosid(String posid) {
            info.posid = posid;
            return this;
        }

        public Builder setMode(String mode) {
            info.mode = mode;
            return this;
        }

        public Builder setCount(int count) {
            info.count = count;
            return this;
        }

        public Builder setPlatform(String platform) {
            info.platform = platform;
            return this;
        }

        public Builder setSceneInfo(SceneInfo sceneInfo) {
            info.sceneInfo = sceneInfo;
            return this;
        }

        public RequestInfo build() {
            return info;
        }
    }
}
