/*
 * A process-wide singleton that drives the skin-support library and switches between a day skin
 * and a night skin by the clock. init registers the view inflaters and loads the saved skin, then
 * applies the skin for the current hour and starts a self-renewing timer. Each time the timer
 * fires it rechecks the skin and schedules the next boundary; the only state shared across calls
 * is the Disposable of that pending timer.
 */
package com.lanrorex.habity.skin;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.utils.FormatCommonUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

public class SkinManager {

    public static final String SKIN_DEFAULT = "default.skin";
    public static final String SKIN_NIGHT = "night.skin";

    /**
     * Eagerly created; get() returns this same instance.
     */
    public static SkinManager sInstance = new SkinManager();

    public Disposable mDisposable;

    public static SkinManager get() {
        return sInstance;
    }

    /**
     * The library reports an empty name when the built-in theme is active; mapping that to
     * SKIN_DEFAULT lets it compare equal to the constant.
     */
    public String getCurrentSkin() {
        String skinName = SkinCompatManager.getInstance().getCurSkinName();
        if (ObjectUtils.isEmpty(skinName)) {
            skinName = SKIN_DEFAULT;
        }

        return skinName;
    }

    public void init() {
        SkinCompatManager.withoutActivity(AppManager.getApp())
                .addInflater(new SkinAppCompatViewInflater())// 基础控件换肤初始化
                .addInflater(new SkinMaterialViewInflater())// material design 控件换肤初始化[可选]
                .addInflater(new SkinConstraintViewInflater())// ConstraintLayout 控件换肤初始化[可选]
                .addInflater(new SkinCardViewInflater())// CardView v7 控件换肤初始化[可选]
                .loadSkin();

        switchSkinIfNeed();
        autoSchedule();
    }

    /**
     * Any name other than the two constants is ignored.
     */
    public void showSkin(String skinStyle) {
        switch (skinStyle) {
            case SKIN_DEFAULT:
                showDefaultSkin();
                break;
            case SKIN_NIGHT:
                showNightSkin();
                break;
        }
    }

    public void showDefaultSkin() {
        SkinCompatManager.getInstance().restoreDefaultTheme();
    }

    /**
     * The night skin is read from the app's assets under the name night.skin.
     */
    public void showNightSkin() {
        //插件/assets
        SkinCompatManager.getInstance().loadSkin(SKIN_NIGHT, SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
    }

    public void switchSkinIfNeed() {
        int hour = TimeUtils.getValueByCalendarField(Calendar.HOUR_OF_DAY);
        String targetSkin;
        // Hours 7 to 18 use the day skin. For example, 18:59 keeps default and 19:00 switches to
        // night, as does 06:59.
        if (hour < 19 && hour >= 7) {
            targetSkin = SKIN_DEFAULT;
        } else {
            targetSkin = SKIN_NIGHT;
        }

        // The skin is reloaded only when it differs from the current one, so repeated checks
        // within the same period do nothing.
        if (!ObjectUtils.equals(targetSkin, getCurrentSkin())) {
            showSkin(targetSkin);
        }
    }

    /**
     * Computes the next 07:00 or 19:00 boundary after now. At hour 15 that is today's 19:00; at
     * hour 22 it is today's 07:00 plus one day, so tomorrow's 07:00.
     */
    private void autoSchedule() {
        int hour = TimeUtils.getValueByCalendarField(Calendar.HOUR_OF_DAY);

        long nextPollTime;
        if (hour < 7) {
            nextPollTime = FormatCommonUtils.formatToTodayMillis(7, 0, 0);
        } else if (hour < 19) {
            nextPollTime = FormatCommonUtils.formatToTodayMillis(19, 0, 0);
        } else {
            nextPollTime = TimeUtils.getMillis(FormatCommonUtils.formatToTodayMillis(7, 0, 0), 1, TimeConstants.DAY);
        }

        // Cancels any pending timer first, so repeated init calls never leave two chains
        // scheduling each other.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // The extra 2 s lets the timer fire just after the boundary, for example at 19:00:02, so
        // switchSkinIfNeed reads the new hour instead of the old one.
        mDisposable = Observable.timer(nextPollTime - System.currentTimeMillis() + 2 * 1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Observable.timer emits on RxJava's computation scheduler by default, so
                        // both calls here run on that thread rather than the one that called init.
                        switchSkinIfNeed();
                        autoSchedule();
                    }
                });
    }

}
