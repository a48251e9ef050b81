package com.lanrorex.stepcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest;
import com.lanrorex.habity.biz.home.goal.GoalFragment;
import com.lanrorex.habity.biz.home.goal.GoalTaskFragment;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The step service that the start asks for, fed by the phone's step counter, and the walk
 * goal that reads its count.
 */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    private static Sensor stepCounter;

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** The phone has a step counter sensor. */
    public static void phoneWithStepCounter() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors()).addSensor(stepCounter);
    }

    /** The host runs the StepService that the program asked for. */
    public static ServiceController<StepService> runStartedStepService() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf((android.app.Application) app).getNextStartedService()) != null) {
            if (StepService.class.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildService(StepService.class, intent).create().startCommand(0, 1);
            }
        }
        throw new AssertionError("the step service was not started");
    }

    /** The sensor reports its count of steps since the phone's boot. */
    public static void counterReads(int stepsSinceBoot) {
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepCounter)
                .setValues(new float[]{stepsSinceBoot}).setTimestamp(System.nanoTime()).build());
    }

    @Before
    public void setUp() {
        ChooseGoalsActivityTest.freshStart();
    }

    @After
    public void tearDown() {
        ChooseGoalsActivityTest.end();
    }

    @Test
    public void theStartedServiceCountsTheSensorsStepsIntoTheWalkGoal() {
        phoneWithStepCounter();
        ActivityController<HomeActivity> home = ChooseGoalsActivityTest.launchToHome();
        GoalFragment goals = ChooseGoalsActivityTest.launchToGoalPages(home, 3);
        GoalTaskFragment walk = ChooseGoalsActivityTest.page(goals, 1);

        runStartedStepService();
        counterReads(5000);
        counterReads(5800);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(800, StepCountManager.get().getTodayStep(app));

        // the walk page polls the count, shows it, and reports it to the server
        assertTrue(ChooseGoalsActivityTest.until(() -> walk.goalListHeader.goalInfoData.getCurrent() == 800));
        assertTrue(ChooseGoalsActivityTest.until(() -> {
            GoalDetail detail = walk.goalListHeader.goalInfoData.getGoalDetail();
            return detail != null && detail.getOther().getCurrent() == 800;
        }));
        assertEquals("800 步", walk.goalListHeader.binding.progressBar.binding.titleMainTv.getText().toString());
    }

    @Test
    public void aRebootKeepsTheDaysStepsAndANewDayStartsFromZero() {
        phoneWithStepCounter();
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(StepService.class, new Intent(app, StepService.class)).create().startCommand(0, 1);
        counterReads(1000);
        counterReads(1500);
        assertEquals(500, StepCountManager.get().getTodayStep(app));
        // after a reboot the sensor counts from zero again
        counterReads(200);
        assertEquals(700, StepCountManager.get().getTodayStep(app));
        assertFalse(StepSPHelper.getCleanStepServer(app));

        // the count belongs to yesterday: today reads zero until the sensor reports, which starts the day
        StepSPHelper.setStepToday(app, "2000-01-01");
        assertEquals(0, StepCountManager.get().getTodayStep(app));
        counterReads(900);
        counterReads(950);
        assertEquals(50, StepCountManager.get().getTodayStep(app));
        assertTrue(StepSPHelper.getCleanStepServer(app));
    }
}
