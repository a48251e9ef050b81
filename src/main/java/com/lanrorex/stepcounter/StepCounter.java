package com.lanrorex.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * TYPE_STEP_COUNTER 的监听：传感器给出开机以来的累计步数，减去当天的基准即当天步数。
 * 日期变化后的首个读数为新一天的基准（0 点闹钟 isSeparate 只负责拉起服务）；重启后读数从 0 开始，基准随之下调，已记录的当天步数保留。
 */
public class StepCounter implements SensorEventListener {

    public interface OnStepCounterListener {
        void onChangeStepCounter(int step);
    }

    public Context context;
    public boolean isSeparate;
    public boolean isBoot;
    public OnStepCounterListener listener;

    public StepCounter(Context context, boolean isSeparate, boolean isBoot) {
        this.context = context.getApplicationContext();
        this.isSeparate = isSeparate;
        this.isBoot = isBoot;
    }

    public void setZeroAndBoot(boolean isSeparate, boolean isBoot) {
        this.isSeparate = isSeparate;
        this.isBoot = isBoot;
    }

    public void setListener(OnStepCounterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        int counterStep = (int) event.values[0];
        String today = StepDateUtils.getCurrentDate("yyyy-MM-dd");
        int base = StepSPHelper.getSensorBase(context);
        String stepDate = StepSPHelper.getStepToday(context);
        if (!today.equals(stepDate)) {
            // 新的一天从 0 步开始；换日时服务端的昨日步数也不再显示
            base = counterStep;
            StepSPHelper.setStepToday(context, today);
            StepSPHelper.setCleanStepServer(context, !stepDate.isEmpty());
            isBoot = false;
        } else if (base == -1 || isBoot || counterStep < StepSPHelper.getLastSensorStep(context)) {
            // 首次读数接着已记录的当天步数计；重启后读数从 0 开始，开机以来的步数加在已记录的当天步数上
            base = (base == -1 ? counterStep : 0) - StepSPHelper.getTodayStep(context);
            isBoot = false;
        }
        int todayStep = counterStep - base;
        StepSPHelper.setSensorBase(context, base);
        StepSPHelper.setLastSensorStep(context, counterStep);
        StepSPHelper.setTodayStep(context, todayStep);
        onStepChange(todayStep);
    }

    public void onStepChange(int todayStep) {
        StepService.onStepChange(todayStep);
        if (listener != null) {
            listener.onChangeStepCounter(todayStep);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
