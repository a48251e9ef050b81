package androidx.appcompat.widget.shadow.xmanager;

import java.util.HashMap;
import java.util.Map;

/**
 * One loaded ad per position, kept from AdDirector.loadAd until the next showAd of the position.
 */
public class AdCacheManager {

    private static final AdCacheManager sInstance = new AdCacheManager();

    public static AdCacheManager get() {
        return sInstance;
    }

    private final Map<String, AdCache> caches = new HashMap<>();

    /**
     * A newer load of the same position replaces the older one.
     */
    public synchronized void saveCache(String position, AdCache cache) {
        caches.put(position, cache);
    }

    /**
     * Takes the position's cache out; an expired one is dropped and null returned.
     */
    public synchronized AdCache getAndRemove(String position) {
        AdCache cache = caches.remove(position);
        if (cache != null && cache.isExpired()) {
            return null;
        }
        return cache;
    }
}
