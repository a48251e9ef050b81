/*
 * Client-side display settings for one goal: icon, animation and background resource ids and a
 * background colour. Every field is transient, so Java serialization and serializers that skip
 * transient fields, such as Gson by default, leave them out. A goal's config therefore has to be
 * built locally and cannot come from received or stored data.
 */
package cn.torsavex.habity.biz.home.goal.bean;

import android.graphics.Color;

public class GoalItemLocalConfig {
    private transient int icon;//显示icon
    private transient int animRes;//动画Res
    /**
     * The white default never survives, because the only constructor always overwrites bgColor.
     */
    private transient int bgColor = Color.WHITE;//背景颜色
    private transient int bonusBg;
    private transient int progressBarBg;

    public GoalItemLocalConfig(int icon, int animRes, int bgColor, int bonusBg, int progressBarBg) {
        this.icon = icon;
        this.animRes = animRes;
        this.bgColor = bgColor;
        this.bonusBg = bonusBg;
        this.progressBarBg = progressBarBg;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getAnimRes() {
        return animRes;
    }

    public void setAnimRes(int animRes) {
        this.animRes = animRes;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBonusBg() {
        return bonusBg;
    }

    public void setBonusBg(int bonusBg) {
        this.bonusBg = bonusBg;
    }

    public int getProgressBarBg() {
        return progressBarBg;
    }

    public void setProgressBarBg(int progressBarBg) {
        this.progressBarBg = progressBarBg;
    }
}
