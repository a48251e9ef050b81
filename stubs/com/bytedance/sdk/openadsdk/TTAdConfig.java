// Stand-in for the ByteDance (toutiao) ad SDK (not served by any registry): start-up settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String appId;
    String appName;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
