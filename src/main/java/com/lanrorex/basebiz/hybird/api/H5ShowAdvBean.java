package com.lanrorex.basebiz.hybird.api;

import androidx.annotation.Keep;

/**
 * Result handed to the page by showAds once the video ad has played to its end and closed. Same
 * shape as the answers of the other H5 calls: code 0 means the ad was watched.
 */
@Keep
public class H5ShowAdvBean {
    public int code = 0;
    public String message = "";
}
