package androidx.appcompat.widget.shadow.interfaces;

/**
 * What a platform SDK wrapper reports back while loading an ad.
 */
public interface AdSDKListener<T> extends ADBaseListener<T> {

    void onErr(int errorCode, String msg);
}
