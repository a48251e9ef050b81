package androidx.appcompat.widget.shadow.interfaces;

/**
 * Results of CalendarManger's insert and delete calls.
 */
public interface CanlendarCallback {

    void deleteSuccess();

    void deleteOnError(String e);

    void insertSuccess();

    void insertOnError(String e);
}
