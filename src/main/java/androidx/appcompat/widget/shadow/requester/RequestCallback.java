package androidx.appcompat.widget.shadow.requester;

import java.util.List;

/**
 * Result of one plan request made by a RequesterManager.
 */
public abstract class RequestCallback<T> {

    public abstract void onSuccess(List<T> advList);

    public abstract void onFail();
}
