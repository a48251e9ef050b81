/*
 * Carries a sign-in outcome: money amounts and a completion flag, plus type and item fields marked
 * transient so Java serialization skips them.
 */
package com.lanrorex.habity.biz.home.task.bean;

import java.io.Serializable;

public class SignInResult implements Serializable {

    public int money;
    public int towmoney;

    public SignInResult(boolean isComplete) {
        this.isComplete = isComplete;
    }

    /**
     * Field initializers run before the constructor body even though this line comes later, so the
     * value passed to the constructor always replaces this false.
     */
    public boolean isComplete = false;


    public transient int type;

    public transient SignInItemBean signInItemBean;

    public boolean getComplete() {
        return isComplete;
    }

    public int getMoney() {
        return money;
    }

    public SignInItemBean getSignInItemBean() {
        return signInItemBean;
    }

    public int getTowmoney() {
        return towmoney;
    }

    public int getType() {
        return type;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setSignInItemBean(SignInItemBean signInItemBean) {
        this.signInItemBean = signInItemBean;
    }

    public void setTowmoney(int towmoney) {
        this.towmoney = towmoney;
    }

    public void setType(int type) {
        this.type = type;
    }
}
