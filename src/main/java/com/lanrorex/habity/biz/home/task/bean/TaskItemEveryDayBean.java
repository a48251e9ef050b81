package com.lanrorex.habity.biz.home.task.bean;

import java.io.Serializable;

/**
 * One daily task row of /guest/user_info/day_work. EveryDayTaskAdapter and EveryDayTaskBinder
 * branch on id (1 sign-in, 2 clean-up, 3 prize box, 4 sleep, 5 watch a video).
 */
public class TaskItemEveryDayBean implements Serializable {

    public int id;
    public String name;
    public int gold;
    /**
     * 0：未完成，1：已完成
     */
    public int status;
    /**
     * 0：不可领取，1：可领取，2：已领取
     */
    public int draw_status;
    /**
     * For id 5: videos watched today out of limit.
     */
    public int num;
    public int limit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDraw_status() {
        return draw_status;
    }

    public void setDraw_status(int draw_status) {
        this.draw_status = draw_status;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
