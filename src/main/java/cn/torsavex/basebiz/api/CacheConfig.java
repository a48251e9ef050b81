/*
 * Holds a cache key and how long an entry under it stays valid, in seconds; ApiRequest carries it
 * through setCacheConfig.
 */
package cn.torsavex.basebiz.api;

public class CacheConfig {
    //缓存数据的key
    private String cacheKey;
    //有效时间，秒
    private long validTimeSeconds;

    /**
     * No checks are made; a null key or zero seconds are stored as given.
     */
    public CacheConfig(String cacheKey, long validTimeSeconds) {
        this.cacheKey = cacheKey;
        this.validTimeSeconds = validTimeSeconds;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public long getValidTimeSeconds() {
        return validTimeSeconds;
    }

    public void setValidTimeSeconds(long validTimeSeconds) {
        this.validTimeSeconds = validTimeSeconds;
    }
}
