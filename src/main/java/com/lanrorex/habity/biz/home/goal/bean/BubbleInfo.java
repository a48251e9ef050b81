package com.lanrorex.habity.biz.home.goal.bean;

import java.io.Serializable;

/**
 * One home bubble from /bubble/index/index. type is one of gold_coin, luck_gold_coin,
 * red_packet_bubble, mobile_bubble, trophy_bubble, turntable_bubble; position is the spot 1..7
 * in the bubble container; count_down is in seconds.
 */
public class BubbleInfo implements Serializable {
    public int no;
    public String type;
    public int value;
    public String icon;
    public int position;
    public int count_down; // 秒

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }
}
