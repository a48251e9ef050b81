package androidx.appcompat.widget.shadow.interfaces;

import androidx.appcompat.widget.shadow.model.BannerEntity;

public interface BannerEntityCallback {

    /**
     * null when no ad was loaded
     */
    void getBannerEntity(BannerEntity bannerEntity);

    void bannerOnClick();
}
