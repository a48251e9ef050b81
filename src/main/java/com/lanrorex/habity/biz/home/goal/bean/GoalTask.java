/*
 * Carries one goal task's fields as public members with getter and setter pairs, underscore names
 * kept as they stand. No setter checks or links values, so callers may write fields directly or
 * through setters with the same effect. The class is Serializable, but timeLeft is transient and
 * does not travel with the other fields.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import java.io.Serializable;

public class GoalTask implements Serializable {

    //2 已领取 其他未领取（1）
    public static final int DRAW_STATUS_NOT_JOIN = 0;
    public static final int DRAW_STATUS_NOT_GET = 1;
    /**
     * The three codes are 0, 1 and 2; per the note above only 2 means claimed, so a claimed check
     * compares draw_status with DRAW_STATUS_GOT for equality.
     */
    public static final int DRAW_STATUS_GOT = 2;
    public int can_start;

    public int code;

    /**
     * cutdown and timeLeft are separate fields, and nothing in this class copies one into the
     * other.
     */
    public int cutdown;
    //抽奖状态，是否领取的问题
    public int draw_status;
    //原子目标结束时间
    public String end_time;
    public int gold;
    public int id;
    public int max;
    public String memo;
    public String name;
    public int num;
    public String start_time;
    public int status;
    public int user_join;
    public String ver;

    //倒计时剩余时间
    public transient int timeLeft;

    public int getCan_start() {
        return can_start;
    }

    public int getCode() {
        return code;
    }

    public int getCutdown() {
        return cutdown;
    }

    public int getDraw_status() {
        return draw_status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getGold() {
        return gold;
    }

    public int getId() {
        return id;
    }

    public int getMax() {
        return max;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Because timeLeft is transient, Java serialization skips it, so a deserialized copy reads 0
     * here until setTimeLeft is called again.
     */
    public int getTimeLeft() {
        return timeLeft;
    }

    public int getUser_join() {
        return user_join;
    }

    public String getVer() {
        return ver;
    }


    public void setCan_start(int can_start) {
        this.can_start = can_start;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCutdown(int cutdown) {
        this.cutdown = cutdown;
    }

    public void setDraw_status(int draw_status) {
        this.draw_status = draw_status;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setUser_join(int user_join) {
        this.user_join = user_join;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
