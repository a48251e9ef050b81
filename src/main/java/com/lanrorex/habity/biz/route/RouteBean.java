/*
 * A server-supplied entry with a name, image, target string and H5 flag. toRouteData converts it
 * into the RouteData that NavigatorHelper dispatches.
 */
package com.lanrorex.habity.biz.route;

import java.io.Serializable;

public class RouteBean implements Serializable {

    public static final String MENU_MEDAL_ID = "8";
    public static final String MENU_PRICE_ID = "3";
    public static final String MENU_EXTRACT_ID = "4";

    public static final int H5 = 1;
    public static final int ACTIVITY = 2;

    public String actentryid;
    public String actentryname;
    public String active_url;
    public String img;
    public int is_h5;
    public String name;

    public String getActentryid() {
        return actentryid;
    }

    public String getActentryname() {
        return actentryname;
    }

    public String getActive_url() {
        return active_url;
    }

    public String getImg() {
        return img;
    }

    public int getIs_h5() {
        return is_h5;
    }

    public String getName() {
        return name;
    }

    public void setActentryid(String actentryid) {
        this.actentryid = actentryid;
    }

    public void setActentryname(String actentryname) {
        this.actentryname = actentryname;
    }

    public void setActive_url(String active_url) {
        this.active_url = active_url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_h5(int is_h5) {
        this.is_h5 = is_h5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RouteData toRouteData(){
        RouteData data = new RouteData();
        // Only is_h5 == H5 (1) makes a web route. Any other value, including ACTIVITY (2) or an
        // unset 0, treats active_url as a page key. For example, is_h5 = 2 with active_url "me"
        // gives page "me", which opens HomeActivity on its "me" page.
        if (is_h5 != RouteBean.H5){//客户端路由
            data.page = active_url;
        }else{ //H5路由
            // The entry name becomes the web page title, and active_url is the address to load.
            data.title = name;
            data.page = RouteConstants.PAGE_WEB_PAGE;
            data.url = active_url;
        }
        return data;
    }
}
