/*
 * Holds a gold amount and a list of GoalTask entries as public fields with accessors; lists stays
 * null until set.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import java.io.Serializable;
import java.util.List;

public class BonusResult implements Serializable {

    public int gold;
    public List<GoalTask> lists;

    public int getGold() {
        return gold;
    }

    public List<GoalTask> getLists() {
        return lists;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setLists(List<GoalTask> lists) {
        this.lists = lists;
    }
}
