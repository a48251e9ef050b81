/*
 * Holds a bonus gold amount as a string, read and written through a plain getter and setter.
 */
package com.lanrorex.habity.biz.home.task.bean;

public class TaskBonusResult {
    public String gold;


    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
