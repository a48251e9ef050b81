/*
 * Holds a cache key and a lifetime in seconds for an ApiRequest, attached through
 * ApiRequest.setCacheConfig. Both fields are public and can be changed through the setters.
 */
package com.lanrorex.basebiz.api;

public class CacheConfig {
    public String cacheKey;
    public long validTimeSeconds;

    public CacheConfig(String cacheKey, long validTimeSeconds) {
        this.cacheKey = cacheKey;
        this.validTimeSeconds = validTimeSeconds;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public long getValidTimeSeconds() {
        return validTimeSeconds;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setValidTimeSeconds(long validTimeSeconds) {
        this.validTimeSeconds = validTimeSeconds;
    }
}
