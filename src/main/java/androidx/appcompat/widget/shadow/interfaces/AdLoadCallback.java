package androidx.appcompat.widget.shadow.interfaces;

public interface AdLoadCallback {

    void loadSuccess();

    void loadOnError();
}
