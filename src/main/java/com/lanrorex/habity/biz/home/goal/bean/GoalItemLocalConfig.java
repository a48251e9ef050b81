/*
 * Holds client-side display resources for a goal as Android resource ids: a background colour, a
 * raw animation, a progress-bar drawable and a reward/check-in drawable. Setters return this so a
 * config can be built in one chained expression.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import com.blankj.utilcode.util.ColorUtils;
import com.lanrorex.habity.R;

import java.io.Serializable;

public class GoalItemLocalConfig implements Serializable {
    @ColorRes
    public int bgColorRes= R.color.white;
    public @RawRes
    int animRes;
    public @DrawableRes
    int progressBarDrawable;

    public @DrawableRes
    int bonusBg;  //领取奖励/去打卡

    public @ColorInt
    int getBgColor() {
        // Resolves the stored id to a colour int through ColorUtils on every call; the id must
        // name a colour resource.
        return ColorUtils.getColor(bgColorRes);
    }

    public
    @ColorRes
    int getBgColorRes() {
        return bgColorRes;
    }

    public GoalItemLocalConfig setBgColorRes(@ColorRes int bgColorRes) {
        this.bgColorRes = bgColorRes;
        return this;
    }

    public int getAnimRes() {
        return animRes;
    }

    public GoalItemLocalConfig setAnimRes(@RawRes int animRes) {
        this.animRes = animRes;
        return this;
    }
    public int getProgressBarDrawable() {
        return progressBarDrawable;
    }

    public GoalItemLocalConfig setProgressBarDrawable(@DrawableRes int progressBarDrawable) {
        this.progressBarDrawable = progressBarDrawable;
        return this;
    }


    public int getBonusBg() {
        return bonusBg;
    }

    public GoalItemLocalConfig  setBonusBg(@DrawableRes int bonusBg) {
        this.bonusBg = bonusBg;
        return this;
    }
}
