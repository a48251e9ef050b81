/*
 * Serializable result of a bonus claim: a gold amount and a list of GoalTask, with no defaults
 * beyond Java's (0 and null).
 */
package cn.torsavex.habity.biz.home.goal.bean;

import java.io.Serializable;
import java.util.List;

public class BonusResult implements Serializable {
    private int gold;
    private List<GoalTask> lists;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public List<GoalTask> getLists() {
        return lists;
    }

    public void setLists(List<GoalTask> lists) {
        this.lists = lists;
    }
}
