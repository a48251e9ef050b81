/*
 * Holds menu data as named groups, each with a list of route entries. It also carries integer kind
 * codes and string keys for menu items.
 */
package com.lanrorex.habity.biz.home.my.bean;

import com.lanrorex.habity.biz.route.RouteBean;

import java.io.Serializable;
import java.util.List;

public class MenuBean implements Serializable {

    public static final int H5 = 1;
    public static final int ACTIVITY = 2;

    public static final String MENU_MSG = "mine_tool_msg";
    public static final String MENU_SERVICE = "mine_tool_service";
    public static final String MENU_TOOL_MEDAL = "mine_tool_medal";

    /**
     * This stays null until it is set or deserialized, because it has no empty default.
     */
    public List<CacheDataBean> cacheData;

    public List<CacheDataBean> getCacheData() {
        return cacheData;
    }

    public void setCacheData(List<CacheDataBean> cacheData) {
        this.cacheData = cacheData;
    }

    /**
     * One menu group: a name and the route entries listed under it.
     */
    public static class CacheDataBean implements Serializable {

        public String mine_name;
        public List<RouteBean> active;

        public String getMine_name() {
            return mine_name;
        }

        public void setMine_name(String mine_name) {
            this.mine_name = mine_name;
        }

        public List<RouteBean> getActive() {
            return active;
        }

        public void setActive(List<RouteBean> active) {
            this.active = active;
        }

    }

}
