/*
 * Serializable holder for an integer type and a bonus string, with getters and setters over fields
 * that are also public.
 */
package com.lanrorex.habity.biz.home.bribe.bean;

import java.io.Serializable;

public class BonusDialogInfo implements Serializable {
    public String bonus;
    public int type;

    /**
     * Only type is set here, so bonus stays null until setBonus is called.
     */
    public BonusDialogInfo(int type) {
        this.type = type;
    }

    public String getBonus() {
        return bonus;
    }

    public int getType() {
        return type;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setType(int type) {
        this.type = type;
    }


}
