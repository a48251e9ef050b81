/*
 * Carries a single gold amount as a public field with accessors.
 */
package com.lanrorex.habity.biz.home.goal.bean;

public class PrizeBoxBean {
    public int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
