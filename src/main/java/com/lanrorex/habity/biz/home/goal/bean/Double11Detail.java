/*
 * Carries money totals, progress, status and countdown for a reward activity, decoded from JSON.
 * Gson fills each annotated field from the snake_case key named in its @SerializedName. is_help
 * has no annotation and is matched by its own field name. Every member is a field or a plain
 * accessor.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Double11Detail implements Serializable {

    /**
     * current_total_money : 32
     * second_money_total : 9
     * helped_data : []
     * waiting_help_data : []
     * status : 1
     * is_help : false
     * percentage : 33
     * current_diff_money : 0
     * countdown : 6033828
     * times : 3
     * total : 500
     */

    @SerializedName("current_total_money")
    public double currentTotalMoney;
    @SerializedName("second_money_total")
    public double secondMoneyTotal;
    @SerializedName("status")
    public int status; // 0 未开始，1 进行中未满足条件，2 进行中已满足条件，3 已结束未点领取奖励，4 已领取
    @SerializedName("percentage")
    public int percentage;
    /**
     * Like the other money fields this is a double, so fractional amounts from the JSON keep their
     * fraction after decoding.
     */
    @SerializedName("current_diff_money")
    public double currentDiffMoney;
    /**
     * Stored as received; nothing in this class changes it over time.
     */
    @SerializedName("countdown")
    public int countdown;
    @SerializedName("times")
    public int times;
    @SerializedName("total")
    public int total;
    /**
     * Declared as List<Object>, so Gson decodes each JSON object element as a generic map and each
     * number as a Double rather than as a typed bean. An empty JSON array yields an empty list,
     * and a missing key leaves the field null.
     */
    @SerializedName("helped_data")
    public List<Object> helpedData;
    /**
     * Decoded the same way as helpedData, and null when the key is absent.
     */
    @SerializedName("waiting_help_data")
    public List<Object> waitingHelpData;
    /**
     * Gson maps this from the key is_help. When the JSON omits that key the initializer leaves it
     * false, because Gson builds the object through the implicit no-argument constructor.
     */
    public boolean is_help = false;

    public double getCurrentTotalMoney() {
        return currentTotalMoney;
    }

    public double getSecondMoneyTotal() {
        return secondMoneyTotal;
    }

    public int getStatus() {
        return status;
    }

    public int getPercentage() {
        return percentage;
    }

    public double getCurrentDiffMoney() {
        return currentDiffMoney;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getTimes() {
        return times;
    }

    public int getTotal() {
        return total;
    }

    public List<Object> getHelpedData() {
        return helpedData;
    }

    public List<Object> getWaitingHelpData() {
        return waitingHelpData;
    }

    public boolean isIs_help() {
        return is_help;
    }

    public void setCurrentTotalMoney(double currentTotalMoney) {
        this.currentTotalMoney = currentTotalMoney;
    }

    public void setSecondMoneyTotal(double secondMoneyTotal) {
        this.secondMoneyTotal = secondMoneyTotal;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setCurrentDiffMoney(double currentDiffMoney) {
        this.currentDiffMoney = currentDiffMoney;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setHelpedData(List<Object> helpedData) {
        this.helpedData = helpedData;
    }

    public void setWaitingHelpData(List<Object> waitingHelpData) {
        this.waitingHelpData = waitingHelpData;
    }

    public void setIs_help(boolean is_help) {
        this.is_help = is_help;
    }
}
