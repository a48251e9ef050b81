// Stand-in for the JVerification one-key login SDK (not served by any registry): login result callback.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String token, String operator);
}
