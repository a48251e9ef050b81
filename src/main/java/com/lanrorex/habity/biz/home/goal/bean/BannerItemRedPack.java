/*
 * Holds a red-pack banner's countdown in seconds and the number that tells which red pack it is,
 * behind plain accessors.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import java.io.Serializable;

public class BannerItemRedPack implements Serializable {
    public int count_down; // 秒
    // 标志是哪一个红包
    public int no;

    public int getCount_down() {
        return count_down;
    }

    public int getNo() {
        return no;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public void setNo(int no) {
        this.no = no;
    }
}
