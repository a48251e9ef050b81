package androidx.appcompat.widget.shadow.core;

import androidx.appcompat.widget.shadow.model.AbstractAd;
import androidx.appcompat.widget.shadow.model.RequestInfo;
import androidx.appcompat.widget.shadow.requester.RequestCallback;

/**
 * Requests the ads of one plan from its platform and reports them to the callback.
 */
public interface RequesterManager<T extends AbstractAd> {

    void request(RequestInfo requestInfo, RequestCallback<T> callback);
}
