package com.lanrorex.habity.skin;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.skin.schedule.SkinScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * The skins. The local clock is the real one read in a zone that puts it at a chosen time
 * of day; the schedulers' timers run on a computation clock that the test moves as far. The
 * application is made in the test, so that the scheduler it starts (SkinScheduler) runs on that
 * clock too.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkinTest {

    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private final TestScheduler clock = new TestScheduler();
    private final TimeZone zone = TimeZone.getDefault();
    /** The local time of day at which the computation clock stands at 0. */
    private long start;

    @Test
    public void atSevenInTheEveningTheNightSkinComesAndAtSevenInTheMorningTheAppsOwnLookReturns() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        start = localTimeIs(18, 59, 0);
        HomeActivity home = AppDriver.launchToHome().get();
        View root = ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        TextView coins = home.findViewById(R.id.show_money_tv);
        assertLook(0xFFFFFFFF, 0xFF333333, root, coins);

        passTo(19, 0, 5, root, 0xFF1E1E1E);
        // the night skin's white and text_dark (src/main/skin/night)
        assertLook(0xFF1E1E1E, 0xFFE6E6E6, root, coins);
        assertEquals(SkinManager.SKIN_NIGHT, SkinManager.get().getCurrentSkin());
        assertEquals("night.skin", SkinScheduler.getInstance().getCurrentSkin());

        passTo(7, 0, 5, root, 0xFFFFFFFF);
        assertLook(0xFFFFFFFF, 0xFF333333, root, coins);
        assertEquals(SkinManager.SKIN_DEFAULT, SkinManager.get().getCurrentSkin());
        assertEquals("default.skin", SkinScheduler.getInstance().getCurrentSkin());
    }

    private static void assertLook(int background, int text, View root, TextView label) {
        assertEquals(Integer.toHexString(background), Integer.toHexString(((ColorDrawable) root.getBackground()).getColor()));
        assertEquals(Integer.toHexString(text), Integer.toHexString(label.getCurrentTextColor()));
    }

    /** The default zone is set so that the real clock reads this time of day, which it returns. */
    private static long localTimeIs(int hour, int minute, int second) {
        long time = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute) + TimeUnit.SECONDS.toMillis(second);
        TimeZone.setDefault(new SimpleTimeZone((int) (time - System.currentTimeMillis() % DAY), "local"));
        return time;
    }

    /**
     * Lets the time pass up to this time of day, on the local clock and the computation clock,
     * then waits for the skin to be loaded and put on the root.
     */
    private void passTo(int hour, int minute, int second, View root, int background) throws InterruptedException {
        clock.advanceTimeTo((localTimeIs(hour, minute, second) - start + DAY) % DAY, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 100 && ((ColorDrawable) root.getBackground()).getColor() != background; i++) {
            Thread.sleep(50);
            AppDriver.idle(100);
        }
    }

    @After
    public void endTheRun() {
        AppDriver.endTheRun();
        RxJavaPlugins.setComputationSchedulerHandler(null);
        TimeZone.setDefault(zone);
    }
}
