/*
 * Serializable holder for two money values from the server, kept as strings with plain getters and
 * setters.
 */
package cn.torsavex.habity.biz.home.task.bean;

import java.io.Serializable;

public class SignInResult implements Serializable {

    private String money;
    private String towmoney;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTowmoney() {
        return towmoney;
    }

    public void setTowmoney(String towmoney) {
        this.towmoney = towmoney;
    }
}
