package androidx.appcompat.widget.shadow.xmanager;

/**
 * Outcome of AdvManager.loadAd: code 0 when an ad was loaded, -1 when none could be.
 */
public class AdResult {

    public final int code;

    public AdResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
