/*
 * Keeps one shared instance that starts StepService in the form each Android version allows,
 * reports today's step count, and can register a step-counter sensor listener without the service.
 * getTodayStep relies on isNextDay, which compares today's date string with the date stored
 * through StepSPHelper, so a stored day that differs from today yields zero. startStepDetector
 * leads to addStepCounterListener, which creates and registers the listener once and on later
 * calls only passes the new flags to it. mSensorManager and mStepCounter hold that shared state.
 */
package com.lanrorex.stepcounter;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.MessageQueue;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class StepCountManager {

    /**
     * Starts as true and is replaced by each initStepCount call; isFakeStep only reports it.
     */
    public boolean fakeStep = true;

    /**
     * Created when the class loads, so get() never returns null and every caller shares the sensor
     * fields below.
     */
    public static final StepCountManager sInstance = new StepCountManager();
    public Calendar calendar = null;
    public SensorManager mSensorManager;
    /**
     * Null until the first addStepCounterListener; once set, later calls reuse it instead of
     * registering a second listener.
     */
    public StepCounterNoService mStepCounter;

    public void initStepCount(Context context, boolean fakeStep) {
        this.fakeStep = fakeStep;
        Intent intent = new Intent(context, StepService.class);
        // From Android 8.0 on, the service has to be started with startForegroundService and must
        // then call startForeground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //大于8.0
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                // 8.1 上等主线程空闲后再启动前台服务
                context.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        context.startForegroundService(intent);
                        // Returning false removes this handler after its first run, so the service
                        // is started only once.
                        return false;
                    }
                });
            } else {
                context.startForegroundService(intent);
            }
        } else {
            context.startService(intent);
        }
    }

    public static StepCountManager get() {
        return sInstance;
    }


    /**
     * 获取当天步数
     */
    public int getTodayStep(Context context) {
        int todayStep;
        // Any mismatch between today's date and the stored one reports zero without asking
        // StepUtil.
        if (this.isNextDay(context)) {
            todayStep = 0;
        } else {
            todayStep = StepUtil.getTodayStep(context);
        }
        return todayStep;
    }

    public void setTodayStep() {
    }

    public void startStepDetector(Context context) {
        startStepDetector(context, false, false);
    }

    public void startStepDetector(Context context, boolean isZero, boolean isBoot) {
        // The step counter sensor type needs API 19; below that, or when StepUtil.isSupportStep is
        // false, false is saved and no listener is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && StepUtil.isSupportStep(context)) {
            addStepCounterListener(context, isZero, isBoot);
        } else {
            StepSPHelper.setSupportStep(context, false);
        }
    }

    private void addStepCounterListener(Context context, boolean isZero, boolean isBoot) {
        StepSPHelper.setSupportStep(context, true);
        if (mStepCounter != null) {
            // Already registered: only the two flags change, so the sensor is never registered
            // twice by this instance.
            mStepCounter.setZeroAndBoot(isZero, isBoot);
        } else {
            if (mSensorManager == null) {
                mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            }
            Sensor detectorSensor = mSensorManager
                    .getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            mStepCounter = new StepCounterNoService(context, isZero, isBoot);
            // The sampling period is in microseconds and is shared with StepService.
            mSensorManager.registerListener(mStepCounter, detectorSensor, StepService.SAMPLING_PERIOD_US);
        }
    }

    private int processFakeStep(Context context, int todayStep) {
        int step = todayStep;
        if (todayStep <= 0) {
            //假数据
            int baseStep = StepSPHelper.getFakeStep(context);
            long lastTime = StepSPHelper.getFakeStepTime(context);
            long current = System.currentTimeMillis();
            Random random = new Random();
            if (calendar == null) {
                calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
            }
            calendar.setTimeInMillis(current);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (lastTime == -1) {
                if (hour <= 4) {
                    step = random.nextInt(20);
                } else if (hour <= 6) {//0-6点
                    step = baseStep + random.nextInt(200);
                } else if (hour <= 9) {//
                    step = baseStep + random.nextInt(1000);
                } else if (hour <= 12) {//
                    step = baseStep + random.nextInt(2000);
                } else if (hour <= 17) {//
                    step = baseStep + random.nextInt(3000);
                } else if (hour <= 19) {//
                    step = baseStep + random.nextInt(4000);
                } else if (hour <= 21) {//
                    step = baseStep + random.nextInt(5000);
                } else {//24点以前
                    step = baseStep + random.nextInt(6000);
                }
            } else {
                long subTime = current - lastTime;
                int max = (int) (subTime / 1000 / 60);
                int add = (max / 10) * random.nextInt(10) + random.nextInt(200);
                StepSPHelper.setFakeStep(context, add);
                step = todayStep + add;
            }
        } else {
            step = StepSPHelper.getFakeStep(context) + todayStep;
        }

        return step;
    }

    public void setFakeStep(int step) {

    }

    public boolean isFakeStep() {
        return fakeStep;
    }


    public boolean isNextDay(Context context) {
        // Formatted in the device's default time zone, because StepDateUtils creates its format
        // without one.
        String tempDate = StepDateUtils.getCurrentDate("yyyy-MM-dd");
        String stepDate = StepSPHelper.getStepToday(context);
        // A null stored value also counts as a new day, since equals(null) is false.
        return !tempDate.equals(stepDate);
    }
}
