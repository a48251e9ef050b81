package com.lanrorex.basebiz.account.bean;

import java.io.Serializable;

/**
 * New-member bonus from /account/get_new_prize. bonus is in gold units (10000 = 1 yuan).
 */
public class NewPrizeBean implements Serializable {
    private long bonus;

    public long getBonus() {
        return bonus;
    }

    public void setBonus(long bonus) {
        this.bonus = bonus;
    }
}
