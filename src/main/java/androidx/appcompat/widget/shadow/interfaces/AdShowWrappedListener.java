package androidx.appcompat.widget.shadow.interfaces;

import androidx.appcompat.widget.shadow.model.BannerEntity;

/**
 * Passes every event on to the wrapped listener, which may be null. Subclasses override an event
 * to add their own step and call super to keep it passed on.
 */
public class AdShowWrappedListener<T> implements AdShowListener<T> {

    public final AdShowListener<T> listener;

    public AdShowWrappedListener(AdShowListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void loadSuccess(T t) {
        if (listener != null) {
            listener.loadSuccess(t);
        }
    }

    @Override
    public void onADShow() {
        if (listener != null) {
            listener.onADShow();
        }
    }

    @Override
    public void onADEnd() {
        if (listener != null) {
            listener.onADEnd();
        }
    }

    @Override
    public void onADClick() {
        if (listener != null) {
            listener.onADClick();
        }
    }

    @Override
    public void onADClose() {
        if (listener != null) {
            listener.onADClose();
        }
    }

    @Override
    public void onADClean() {
        if (listener != null) {
            listener.onADClean();
        }
    }

    @Override
    public void showMillisUntilFinished(long millisUntilFinished) {
        if (listener != null) {
            listener.showMillisUntilFinished(millisUntilFinished);
        }
    }

    @Override
    public void getBannerEntity(BannerEntity bannerEntity) {
        if (listener != null) {
            listener.getBannerEntity(bannerEntity);
        }
    }

    @Override
    public void showOnError() {
        if (listener != null) {
            listener.showOnError();
        }
    }

    @Override
    public void showOnCloudControl() {
        if (listener != null) {
            listener.showOnCloudControl();
        }
    }
}
