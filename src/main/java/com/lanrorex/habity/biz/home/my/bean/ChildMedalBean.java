/*
 * Holds one medal as a list section entity. The same type serves both as a section header, which
 * carries only a title, and as a medal row with picture, description, progress and status.
 * isHeader decides which of the two the section adapter treats it as. When the bean comes as a
 * group, child holds that group's medals.
 */
package com.lanrorex.habity.biz.home.my.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.Serializable;
import java.util.List;

public class ChildMedalBean extends JSectionEntity implements Serializable {

    public String ver;
    public String sign;
    public String pic;
    public String desc;
    /**
     * Progress is kept as a string, and the medal adapter parses it as a fraction and shows it
     * multiplied by 100.
     */
    public String current;
    public int limit;
    public int id;
    public int task_id;
    public String title;
    /**
     * New beans default to claimable unless the data sets a status.
     */
    public int status = STATUS_CAN;
    public int pid;
    public List<ChildMedalBean> child;

    //未达成
    public final static int STATUS_NOT_GET = 0;
    //已领取
    public final static int STATUS_GET = 1;
    //可领取
    public final static int STATUS_CAN = 2;

    /**
     * Java runs the isHeader field initializer before this constructor body, even though the field
     * is declared below it. The flag passed here is therefore the one that is kept.
     */
    public ChildMedalBean(boolean header) {
        isHeader = header;
    }

    public boolean isHeader = false;

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public List<ChildMedalBean> getChild() {
        return child;
    }

    public void setChild(List<ChildMedalBean> child) {
        this.child = child;
    }
    public void setHeader(boolean header) {
        isHeader = header;
    }
}
