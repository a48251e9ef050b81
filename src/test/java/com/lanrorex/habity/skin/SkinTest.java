package com.lanrorex.habity.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;



import com.lanrorex.habity.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.skin.schedule.SkinScheduler;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {

    @Test
    public void theStartPutsOnTheSkinOfTheHourAndWaitsForTheNextChange() throws Exception {
        AppDriver.launchToHome();
        for (int t = 0; t < 20; t++) {
            Thread.sleep(50);
            AppDriver.idle(100);
        }
        // by day the app's own look; the night skin is not shipped, so at night it stays too
        assertEquals(SkinManager.SKIN_DEFAULT, SkinManager.get().getCurrentSkin());
        assertEquals("default.skin", SkinScheduler.getInstance().getCurrentSkin());
        assertFalse(SkinManager.get().mDisposable.isDisposed());
        assertFalse(SkinScheduler.getInstance().timerDisposable.isDisposed());
    }

    @After
    public void endTheRun() {
        AppDriver.endTheRun();
    }
}
