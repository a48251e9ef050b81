package com.lanrorex.habity.stats.applog.bean;

/**
 * 一条页面在线时长记录，字段名即存库与上报的 json 键
 */
public class OnlineLogBean {
    public String pageid;
    public String pageurl;
    public String onlinetime;
}
