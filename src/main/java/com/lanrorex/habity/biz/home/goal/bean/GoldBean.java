/*
 * Carries a single gold amount with one getter and one setter.
 */
package com.lanrorex.habity.biz.home.goal.bean;

public class GoldBean {

    /**
     * gold : 360
     */

    public int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
