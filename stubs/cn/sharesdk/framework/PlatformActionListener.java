// Stand-in for the ShareSDK social login/share SDK (not served by any registry): result callback of
// a platform action (authorize, user info, share).
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
