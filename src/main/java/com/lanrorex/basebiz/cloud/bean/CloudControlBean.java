package com.lanrorex.basebiz.cloud.bean;

import java.io.Serializable;

/**
 * Cloud control answer of /config/index. cacheData is a JSON string (qyc_review, kap_hf_yc,
 * banner_yc, each {type, value}) that CloudControl parses.
 */
public class CloudControlBean implements Serializable {
    private String cacheData;

    public String getCacheData() {
        return cacheData;
    }

    public void setCacheData(String cacheData) {
        this.cacheData = cacheData;
    }
}
