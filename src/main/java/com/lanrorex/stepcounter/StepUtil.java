package com.lanrorex.stepcounter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class StepUtil {

    /**
     * 设备有计步传感器（TYPE_STEP_COUNTER）时为 true
     */
    public static boolean isSupportStep(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
                && sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
    }

    /**
     * 已记录的当天步数
     */
    public static int getTodayStep(Context context) {
        return StepSPHelper.getTodayStep(context);
    }
}
