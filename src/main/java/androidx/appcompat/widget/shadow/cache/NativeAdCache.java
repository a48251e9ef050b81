package androidx.appcompat.widget.shadow.cache;

import androidx.appcompat.widget.shadow.model.AbstractAd;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Loaded ads of one position waiting to be shown, oldest first. Shown and expired ads are dropped
 * whenever the cache is read.
 */
public class NativeAdCache<T extends AbstractAd> {

    public final LinkedList<T> ads = new LinkedList<>();

    /**
     * Takes the next usable ad out of the cache, or null.
     */
    public synchronized T get() {
        removeUnavailable();
        return ads.poll();
    }

    public synchronized boolean hasMore() {
        removeUnavailable();
        return !ads.isEmpty();
    }

    /**
     * @param first true puts the ad before the others, so it is the next one taken
     */
    public synchronized void add(T ad, boolean first) {
        if (ad == null) {
            return;
        }
        if (first) {
            ads.addFirst(ad);
        } else {
            ads.addLast(ad);
        }
    }

    public synchronized void clearAd(int slotId) {
        Iterator<T> iterator = ads.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getSlotId() == slotId) {
                iterator.remove();
            }
        }
    }

    private void removeUnavailable() {
        Iterator<T> iterator = ads.iterator();
        while (iterator.hasNext()) {
            T ad = iterator.next();
            if (ad.isExposured() || ad.isExpired()) {
                iterator.remove();
            }
        }
    }
}
