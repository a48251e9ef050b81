/*
 * Holds a sign-in eligibility flag and a gold amount; canSignIn reports eligible only when
 * can_sign equals 1.
 */
package com.lanrorex.habity.biz.home.task.bean;

import java.io.Serializable;

public class CanSignInBean implements Serializable {
    public int can_sign;

    public int gold;

    public boolean canSignIn() {
        return can_sign == 1;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
