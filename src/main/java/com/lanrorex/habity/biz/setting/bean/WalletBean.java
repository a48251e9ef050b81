/*
 * Carries a wallet's three coin counts as public ints with plain getters and setters, and
 * implements Serializable so a whole instance can pass through Java object serialization.
 */
package com.lanrorex.habity.biz.setting.bean;

import java.io.Serializable;

public class WalletBean implements Serializable {

    /**
     * "all": 累计获币
     * "balance": 余额
     * "today": 今日获得
     **/

    public int all;
    public int balance;
    public int today;

    public int getAll() { return all; }

    public int getBalance() { return balance; }

    public int getToday() { return today; }

    public void setAll(int all) { this.all = all; }

    public void setBalance(int balance) { this.balance = balance; }

    public void setToday(int today) { this.today = today; }
}
