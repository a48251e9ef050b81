/*
 * One entry of the sign-in list, with an id, a day number, a ver string, a gold amount and a draw
 * status. Constants name the status values.
 */
package cn.torsavex.habity.biz.home.task.bean;

import java.io.Serializable;

public class SignInItemBean implements Serializable {

    private long id;

    private int day;

    private String ver;

    /**
     * draw_status: 0 不可签, 1 已签, 2 到账
     */
    public static final int STATUS_NOT_AVAILABLE = 0;
    public static final int STATUS_SIGNED = 1;
    public static final int STATUS_GOT = 2;

    private int gold;
    /**
     * It is expected to hold one of the STATUS_ constants above, but nothing here checks that, so
     * any int can be set.
     */
    private int draw_status;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public int getDraw_status() {
        return draw_status;
    }

    public void setDraw_status(int draw_status) {
        this.draw_status = draw_status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
