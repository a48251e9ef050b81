package androidx.appcompat.widget.shadow.model;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

/**
 * An ad loaded by a RequesterManager and kept in a NativeAdCache until it is shown or expires.
 */
public abstract class AbstractAd {

    public int slotId;
    public String topic;
    public boolean exposured;
    public boolean fromQueue;
    public final long loadTime = System.currentTimeMillis();
    //有效时长，默认与广告缓存时间相同
    public long validTime = AdvManager.CACHE_TIME;

    public int getSlotId() {
        return slotId;
    }

    public String getTopic() {
        return topic;
    }

    public boolean isExposured() {
        return exposured;
    }

    public void setExposured(boolean exposured) {
        this.exposured = exposured;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - loadTime > validTime;
    }

    public boolean isFromQueue() {
        return fromQueue;
    }

    public void setIsFromQueue(boolean fromQueue) {
        this.fromQueue = fromQueue;
    }
}
