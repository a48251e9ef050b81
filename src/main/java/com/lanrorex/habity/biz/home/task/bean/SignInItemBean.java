/*
 * Holds one sign-in day as sent by the server: reward money, day number, a status among the three
 * STATUS constants, and int flags for double reward and signed state. The helpers turn these ints
 * into the checks that SignInRecordsAdapter uses to pick titles and icons.
 */
package com.lanrorex.habity.biz.home.task.bean;

import java.io.Serializable;

public class SignInItemBean implements Serializable {
    /**
     * status : 状态(0：未到时间，1：今天，2：已过期)
     * is_double : 当天是否可领取双倍（0：否，1：是）
     * is_sign : 是否已签到（0：未签到，1：已签到）
     */
    /**
     * 0：未到时间，1：今天，2：已过期）
     */
    public static final int STATUS_NOT_START = 0;
    /**
     * The status value for the current day; isToday tests for it.
     */
    public static final int STATUS_TODAY = 1;
    public static final int STATUS_EXPIRED = 2;

    public int money;
    public String memo;
    public int day;
    public String ver;
    public int status;
    public int is_double;
    public int code;
    public int is_sign;
    public int signInTime = 0;


    /**
     * Sets is_sign to 1 (signed). It does not change status.
     */
    public void markAsSigned() {
        is_sign = 1;
    }

    public boolean isToday() {
        return status == STATUS_TODAY;
    }

    /**
     * Only a flag of exactly 1 counts; 0 or any other value means no double.
     */
    public boolean canGetDoubleToday() {
        return is_double == 1;
    }

    /**
     * Expired days count too: status 2 with is_sign 0 gives true, while status 0 always gives
     * false.
     */
    public boolean canSignIn() {
        return is_sign != 1 && status != STATUS_NOT_START;
    }

    public int getMoney() {
        return money;
    }


    public String getMemo() {
        return memo;
    }

    public int getDay() {
        return day;
    }


    public String getVer() {
        return ver;
    }

    public int getStatus() {
        return status;
    }


    public int getCode() {
        return code;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

}
