package androidx.appcompat.widget.shadow.interfaces;

public interface YlhShowNativeAdCallback {

    void showSuccess();

    void showOnError();
}
