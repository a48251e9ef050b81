// Stand-in for the JVerification one-key login SDK (not served by any registry): pre-login result callback.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
