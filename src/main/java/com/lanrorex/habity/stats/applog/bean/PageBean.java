package com.lanrorex.habity.stats.applog.bean;

/**
 * 页面统计信息：类名、统计编码、展示名（来自 statistics_activity.xml）
 */
public class PageBean {
    public String name;
    public String code;
    public String showname;

    public PageBean(String name, String code, String showname) {
        this.name = name;
        this.code = code;
        this.showname = showname;
    }

    public String getCode() {
        return code;
    }

    public String getShowname() {
        return showname;
    }
}
