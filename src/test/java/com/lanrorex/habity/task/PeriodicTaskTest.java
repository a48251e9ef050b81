package com.lanrorex.habity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lanrorex.habity.AppDriver;
import com.lanrorex.stepcounter.StepCountManager;
import com.lanrorex.stepcounter.StepService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTaskTest {

    @After
    public void endTheRun() {
        AppDriver.endTheRun();
    }

    @Test
    public void theStartSchedulesThePeriodicWorkAndARunCountsTheSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone with a step counter
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(stepSensor);

        AppDriver.launchToHome();

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(TaskWork.class.getName()).get();
        assertFalse(work.isEmpty());
        // the next start of the app adds no second periodic work
        AppTaskHelper.runPeriodicTask(app, "periodic", AppTaskHelper.intervalTime);
        assertEquals(work.size(), WorkManager.getInstance(app).getWorkInfosByTag(TaskWork.class.getName()).get().size());
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(TaskJobSchedulerService.class.getName(), job.getService().getClassName());
        assertEquals(AppTaskHelper.intervalTime, job.getIntervalMillis());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(AlarmManagerUtils.alarmManager).peekNextScheduledAlarm();
        assertEquals(TaskService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // the system runs the job: the step service starts again and counts what the sensor reports
        shadowOf(app).clearStartedServices();
        Robolectric.setupService(TaskJobSchedulerService.class).onStartJob(null);
        Intent stepService = shadowOf(app).getNextStartedService();
        assertEquals(StepService.class.getName(), stepService.getComponent().getClassName());
        Robolectric.buildService(StepService.class, stepService).create().startCommand(0, 1);
        steps(sensors, stepSensor, 5000);
        steps(sensors, stepSensor, 5240);
        assertEquals(240, StepCountManager.get().getTodayStep(app));
    }

    @Test
    public void theAlarmServiceCountsAndSetsTheNextAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.launchToHome();
        ShadowAlarmManager alarms = shadowOf(AlarmManagerUtils.alarmManager);
        Intent alarmIntent = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();

        shadowOf(app).clearStartedServices();
        long before = System.currentTimeMillis();
        Robolectric.buildService(TaskService.class, alarmIntent).create().startCommand(0, 1);

        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertEquals(TaskService.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
        long delay = next.getTriggerAtMs() - before;
        assertEquals(AppTaskHelper.intervalTime, delay, 1000);
    }

    private static void steps(SensorManager sensors, Sensor sensor, int total) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[]{total}).build());
    }
}
