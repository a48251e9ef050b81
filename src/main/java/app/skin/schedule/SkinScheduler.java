/*
 * Switches the app between a day skin and a night skin by clock hour: day from 7:00 up to 19:00
 * and night otherwise. initSkin registers the view inflaters, starts the skin engine, applies the
 * skin for the current hour, then arms a one-shot RxJava timer for the next boundary. Each time
 * the timer fires, it applies the skin for the new hour and calls scheduleNextSwitch again, so at
 * most one pending timer is held in timerDisposable. All skin changes go through applySkin, and
 * only when the wanted skin differs from the current one.
 */
package app.skin.schedule;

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

/**
 * 皮肤切换调度器
 * 7:00-19:00 普通模式，19:00-次日7:00 夜间模式
 */
public class SkinScheduler {

    // 单例
    public static SkinScheduler instance = new SkinScheduler();
    // 定时任务
    public Disposable timerDisposable;

    /**
     * Returns the single instance, which is created eagerly when the class loads.
     */
    public static SkinScheduler getInstance() {
        return instance;
    }

    /**
     * 初始化皮肤系统
     */
    public void initSkin() {
        // The engine is bound to the application rather than to an Activity.
        SkinCompatManager engine = SkinCompatManager.withoutActivity(AppManager.getApp());

        // 配置皮肤引擎支持的各类View属性解析器
        engine.addInflater(new SkinAppCompatViewInflater());
        engine.addInflater(new SkinMaterialViewInflater());
        engine.addInflater(new SkinConstraintViewInflater());
        engine.addInflater(new SkinCardViewInflater());

        // 启动皮肤引擎
        engine.loadSkin();
        // 立即检查当前时间对应的皮肤
        updateSkinByTime();
        // 启动定时切换调度
        scheduleNextSwitch();
    }

    /**
     * 调度下一次皮肤切换（核心逻辑）
     */
    public final void scheduleNextSwitch() {
        // 获取当前时间的小时（24小时制）
        int hourOfDay = TimeUtils.getValueByCalendarField(Calendar.HOUR_OF_DAY);
        long nextSwitchTime;

        // Picks the next 7:00 or 19:00 boundary: hours 0–6 target 7:00 today, hours 7–18 target
        // 19:00 today, and hours 19–23 target 7:00 tomorrow.
        if (hourOfDay < 7) {
            // 当前时间 < 7:00 → 下次切换时间为今日7:00（切换到普通模式）
            nextSwitchTime = FormatCommonUtils.formatToTodayMillis(7, 0, 0);
        } else if (hourOfDay < 19) {
            // 7:00 ≤ 当前时间 < 19:00 → 下次切换时间为今日19:00（切换到夜间模式）
            nextSwitchTime = FormatCommonUtils.formatToTodayMillis(19, 0, 0);
        } else {
            // 当前时间 ≥ 19:00 → 下次切换时间为明日7:00（切换到普通模式）
            nextSwitchTime = TimeUtils.getMillis(FormatCommonUtils.formatToTodayMillis(7, 0, 0), 1, 86400000);
        }

        // 取消已有旧的定时任务（避免重复调度）
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            // Disposing here matters when this runs from the timer callback or from a repeat
            // initSkin, so that an older timer cannot fire a second switch.
            timerDisposable.dispose();
        }

        // 计算延迟时间：目标时间 - 当前时间 + 2000ms（缓冲时间）
        long delay = nextSwitchTime - System.currentTimeMillis() + 2000;

        // 启动延迟定时任务
        timerDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    // Applies the skin for the new hour first, then arms the timer for the
                    // following boundary, which keeps the day/night cycle going.
                    @Override
                    public void accept(Long aLong) {
                        // 切换皮肤
                        updateSkinByTime();
                        // 重新调度下一次定时任务
                        reschedule(SkinScheduler.this);
                    }
                });
    }

    public static void reschedule(SkinScheduler skinScheduler) {
        skinScheduler.scheduleNextSwitch();
    }

    /**
     * 根据当前时间更新皮肤
     * 普通模式→夜间模式→普通模式，按时间自动切换
     */
    public void updateSkinByTime() {
        int hourOfDay = TimeUtils.getValueByCalendarField(Calendar.HOUR_OF_DAY);

        String targetSkin;
        // Hours 19–23 and 0–6 map to night.skin, and hours 7–18 map to default.skin.
        if (!(hourOfDay < 19 && hourOfDay >= 7)) {
            // 当前时间 ≥ 19:00 或 ＜ 7:00 → 夜间模式
            targetSkin = "night.skin";
        } else {
            // 7:00 ≤ 当前时间 ＜ 19:00 → 普通模式
            targetSkin = "default.skin";
        }

        // Skips reloading when the wanted skin is already active.
        if (!ObjectUtils.equals(targetSkin, getCurrentSkin())) {
            applySkin(targetSkin);
        }
    }

    /**
     * 获取当前皮肤标识（若无则返回默认皮肤）
     */
    public String getCurrentSkin() {
        String skin = SkinCompatManager.getInstance().getCurSkinName();
        // When ObjectUtils.isEmpty is true for the stored name, the current skin is taken to be "default.skin".
        return ObjectUtils.isEmpty(skin) ? "default.skin" : skin;
    }

    /**
     * 应用指定皮肤
     */
    public void applySkin(String skinName) {
        // Any name other than the two known skins is ignored, and a null name throws
        // NullPointerException from the String switch.
        switch (skinName) {
            case "night.skin":
                applyNightSkin();
                break;
            case "default.skin":
                applyDefaultSkin();
                break;
        }
    }

    /**
     * 应用夜间模式皮肤
     */
    public void applyNightSkin() {
        // Loads night.skin using the assets loader strategy.
        SkinCompatManager.getInstance().loadSkin("night.skin", SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
    }

    /**
     * 应用默认（普通模式）皮肤
     */
    public void applyDefaultSkin() {
        // Default mode is the built-in theme, not a skin file.
        SkinCompatManager.getInstance().restoreDefaultTheme();
    }
}
