package com.lanrorex.habity.stats.applog.bean;

/**
 * 一条活动曝光/点击记录；上报时同类记录合并，count 为条数，batchts 为各条时间戳以 & 相连
 */
public class AppActBean {
    public String actentryid;
    public String entrytype;
    public String visitplatform;
    public String actid;
    public String subactid;
    public String materialid;
    public String type;
    public String batchts;
    public int count;

    public String getActentryid() {
        return actentryid;
    }

    public void setActentryid(String actentryid) {
        this.actentryid = actentryid;
    }

    public String getEntrytype() {
        return entrytype;
    }

    public void setEntrytype(String entrytype) {
        this.entrytype = entrytype;
    }

    public String getVisitplatform() {
        return visitplatform;
    }

    public void setVisitplatform(String visitplatform) {
        this.visitplatform = visitplatform;
    }

    public String getActid() {
        return actid;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public String getSubactid() {
        return subactid;
    }

    public void setSubactid(String subactid) {
        this.subactid = subactid;
    }

    public String getMaterialid() {
        return materialid;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBatchts() {
        return batchts;
    }

    public void setBatchts(String batchts) {
        this.batchts = batchts;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
