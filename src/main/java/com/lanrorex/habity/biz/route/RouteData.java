/*
 * A route target made of a page key, an optional web URL and title, and loose params that
 * NavigatorHelper reads.
 */
package com.lanrorex.habity.biz.route;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由跳转数据
 */
public class RouteData {
    public String page;
    public String url;
    public String title;
    public Map<String, Object> params;

    /**
     * The map is created lazily on first use, and a duplicate key replaces the earlier value.
     */
    public void putParam(String key, Object value){
        if(params == null){
            params = new HashMap<>();
        }
        params.put(key, value);
    }


}
