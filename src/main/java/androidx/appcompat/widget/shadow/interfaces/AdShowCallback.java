package androidx.appcompat.widget.shadow.interfaces;

public interface AdShowCallback {

    void showSuccess();

    void showOnError();
}
