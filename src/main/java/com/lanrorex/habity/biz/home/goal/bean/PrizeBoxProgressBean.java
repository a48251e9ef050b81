/*
 * Mutable holder for one prize-box progress entry: a count, a status and a limit, exposed both as
 * public fields and through getters and setters, with no validation.
 */
package com.lanrorex.habity.biz.home.goal.bean;

/**
 * 打开宝箱进度
 */
public class PrizeBoxProgressBean {
    public static final int INCOMPLETE = 0;   //未完成
    public static final int COMPLETE = 1;     //已完成
    public static final int RECEIVE = 2;      //已领取

    public int addr_num;
    /**
     * Meant to hold INCOMPLETE, COMPLETE or RECEIVE, though nothing here enforces it; the no-arg
     * constructor leaves it 0, which equals INCOMPLETE.
     */
    public int status;
    public int limit;

    public PrizeBoxProgressBean() {
    }

    public PrizeBoxProgressBean(int addr_num, int status, int limit) {
        this.addr_num = addr_num;
        this.status = status;
        this.limit = limit;
    }

    public int getAddr_num() {
        return addr_num;
    }

    public int getLimit() {
        return limit;
    }

    public int getStatus() {
        return status;
    }

    public void setAddr_num(int addr_num) {
        this.addr_num = addr_num;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
