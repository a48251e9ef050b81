package app.skin.schedule;

import app.base.AppContext;
import app.base.util.MoneyFormatter;

import d.d.a.a.d0;
import d.d.a.a.s;

import f.a.a.b.l_2;
import f.a.a.c.c_2;
import f.a.a.f.g_2;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import n.a.a_2;
import n.a.b.b;

/**
 * 皮肤切换调度器
 * 7:00-19:00 普通模式，19:00-次日7:00 夜间模式
 */
public class SkinScheduler {

    // 单例
    public static SkinScheduler instance = new SkinScheduler();
    // 定时任务
    public c_2 timerDisposable;

    /**
     * The single instance is created when the class loads, so every caller shares one timer.
     */
    public static SkinScheduler getInstance() {
        return instance;
    }

    /**
     * 初始化皮肤系统
     */
    public void initSkin() {
        a_2 engine = a_2.A(AppContext.getContext());

        // 配置皮肤引擎支持的各类View属性解析器
        engine.i(new b());
        engine.i(new n.a.e.a.a_2());
        engine.i(new n.a.c.a.a_2());
        engine.i(new n.a.b.c_2());

        // 启动皮肤引擎
        engine.w();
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
        int hourOfDay = d0.b(Calendar.HOUR_OF_DAY);
        long nextSwitchTime;

        // The 7 and 19 boundaries must match updateSkinByTime, so each wake-up lands in the other
        // mode.
        if (hourOfDay < 7) {
            // 当前时间 < 7:00 → 下次切换时间为今日7:00（切换到普通模式）
            nextSwitchTime = MoneyFormatter.getTodayMillis(7, 0, 0);
        } else if (hourOfDay < 19) {
            // 7:00 ≤ 当前时间 < 19:00 → 下次切换时间为今日19:00（切换到夜间模式）
            nextSwitchTime = MoneyFormatter.getTodayMillis(19, 0, 0);
        } else {
            // 当前时间 ≥ 19:00 → 下次切换时间为明日7:00（切换到普通模式）
            nextSwitchTime = d0.a(MoneyFormatter.getTodayMillis(7, 0, 0), 1, 86400000);
        }

        // 取消已有旧的定时任务（避免重复调度）
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            // Both initSkin and the timer callback call this method, so the old timer is dropped
            // to keep only one pending.
            timerDisposable.dispose();
        }

        // 计算延迟时间：目标时间 - 当前时间 + 2000ms（缓冲时间）
        long delay = nextSwitchTime - System.currentTimeMillis() + 2000;

        // 启动延迟定时任务
        timerDisposable = l_2.C(delay, TimeUnit.MILLISECONDS)
                .x(new g_2<Long>() {
                    // Applying the skin and then rescheduling keeps the chain going for as long as
                    // the process lives.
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
        int hourOfDay = d0.b(Calendar.HOUR_OF_DAY);

        String targetSkin;
        // Night covers hour ≥ 19 or hour < 7; for example, 6 and 23 are night and 7 and 18 are
        // normal.
        if (!(hourOfDay < 19 && hourOfDay >= 7)) {
            // 当前时间 ≥ 19:00 或 ＜ 7:00 → 夜间模式
            targetSkin = "night.skin";
        } else {
            // 7:00 ≤ 当前时间 ＜ 19:00 → 普通模式
            targetSkin = "default.skin";
        }

        // The skin is applied only when the target differs from the current one, so repeated
        // checks are harmless.
        if (!s.a(targetSkin, getCurrentSkin())) {
            applySkin(targetSkin);
        }
    }

    /**
     * 获取当前皮肤标识（若无则返回默认皮肤）
     */
    public String getCurrentSkin() {
        String skin = a_2.n().k();
        // When s.b is true for the stored name, the current skin is taken to be "default.skin".
        return s.b(skin) ? "default.skin" : skin;
    }

    /**
     * 应用指定皮肤
     */
    public void applySkin(String skinName) {
        // Any name other than the two listed is ignored.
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
        a_2.n().x("night.skin", 0);
    }

    /**
     * 应用默认（普通模式）皮肤
     */
    public void applyDefaultSkin() {
        a_2.n().z();
    }
}
