/*
 * Serializable, mutable row of a task list, holding type, title, bonus, status and remaining time,
 * all set by the single constructor and reachable through public fields or accessors.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import java.io.Serializable;

/**
 * 任务列表对象
 */
public class TaskItem implements Serializable {
    public int type;
    
    public String title;
    
    public int bonus;
    
    public int status;
    
    /**
     * Stored as a long, unlike the other numeric fields; this class fixes no unit for it.
     */
    public long timeLeft;

    /**
     * There is no no-arg constructor, so every instance needs all five values up front; title is
     * kept as passed, null included.
     */
    public TaskItem(int type, String title, int bonus, int status, long timeLeft) {
        this.type = type;
        this.title = title;
        this.bonus = bonus;
        this.status = status;
        this.timeLeft = timeLeft;
    }

    public int getBonus() {
        return bonus;
    }

    public int getStatus() {
        return status;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
