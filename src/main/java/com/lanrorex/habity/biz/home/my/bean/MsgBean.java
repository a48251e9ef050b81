/*
 * Wraps a list of PushBean messages, the item type that MessageAdapter renders.
 */
package com.lanrorex.habity.biz.home.my.bean;

import com.lanrorex.habity.biz.route.PushBean;

import java.io.Serializable;
import java.util.List;

public class MsgBean implements Serializable {
    public List<PushBean> lists;

    public List<PushBean> getLists() {
        return lists;
    }

    public void setLists(List<PushBean> lists) {
        this.lists = lists;
    }
}
