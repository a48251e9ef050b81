/*
 * A push message entry that inherits the routing fields from RouteBean, so it can be handed to
 * NavigatorHelper.handleRoute. It adds the message content, id, time and a display style.
 */
package com.lanrorex.habity.biz.route;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PushBean extends RouteBean implements Serializable, MultiItemEntity {

    public String content;
    public String id;
    public int style;
    public String time;

    public static final int STYLE_TEXT = 1;
    public static final int STYLE_IMG = 2;
    public static final int STYLE_IMG_AND_TEXT = 3;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    /**
     * The style doubles as the multi-item view type, so STYLE_TEXT, STYLE_IMG and
     * STYLE_IMG_AND_TEXT (1, 2 and 3) each pick a list layout.
     */
    @Override
    public int getItemType() {
        return style;
    }

    public int getStyle() {
        return style;
    }

    public String getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
