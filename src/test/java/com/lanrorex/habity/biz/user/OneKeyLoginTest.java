package com.lanrorex.habity.biz.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    // ---- helpers shared by the login and account tests ----

    /**
     * A fresh install, as Robolectric's per-test application is (called before and after each test):
     * the program's event bus, its preference holders and its account singleton are statics that
     * outlive that application.
     */
    public static void freshInstall() {
        for (int i = 0; i < 10; i++) {
            try {
                // answers that screens of an earlier test still get land now, not amid this test
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            } catch (RuntimeException staleScreen) {
                // such a screen may fail on what its test tore down (Glide's executors)
            }
        }
        try {
            // the program's event bus: screens of an earlier test would take this test's events
            Field bus = LiveEventBusCore.class.getDeclaredField("bus");
            bus.setAccessible(true);
            ((Map<?, ?>) bus.get(LiveEventBusCore.get())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Field f : AppSPHolder.class.getFields()) {
            try {
                ((SPUtils) f.get(null)).clear(true);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        AccountManager.manager = null;
    }

    /** From the start to home, with the visitor logged in. */
    public static void launchToHome() {
        AppDriver.launchToHome();
        waitFor(() -> AccountManager.getInstance().isUserLogin());
    }

    /** Gives the device's SIM this number (null: no SIM number). */
    public static void simNumber(String number) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(tm).setLine1Number(number);
    }

    /** Idles the main looper until the condition holds (the network answers on its own threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppDriver.idle(100);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        AppDriver.idle(200);
    }

    /** The screen of this class that the program started last, if it started one; others are skipped. */
    public static Intent started(Class<? extends Activity> cls) {
        Intent found = null;
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    /** Opens the screen the program started, as the system would. */
    public static <T extends Activity> T open(Class<T> cls) {
        Intent intent = started(cls);
        assertTrue(cls.getSimpleName() + " was not started", intent != null);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppDriver.idle(300);
        return activity;
    }

    /** The text of the last toast (the program's toasts carry it in their own view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static SettingActivity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Logs out as a user does: settings, log out, confirm. */
    public static void logOutInSettings() {
        openSettings().findViewById(R.id.logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        AppDriver.idle(300);
    }

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        freshInstall();
    }

    // ---- one-key login ----

    @Test
    public void oneKeyLoginAfterLogOutEndsInThePhoneAccountOfTheDeviceNumber() {
        simNumber("13900130001");
        launchToHome();
        String visitor = AccountManager.getInstance().getUid();
        logOutInSettings();

        OneKeyLoginActivity oneKey = open(OneKeyLoginActivity.class);
        waitFor(oneKey::isFinishing);

        assertTrue(AccountManager.getInstance().isUserLogin());
        assertFalse(AccountManager.getInstance().isVisitor());
        assertEquals("13900130001", AccountManager.getInstance().getMobile());
        assertNotEquals(visitor, AccountManager.getInstance().getUid());
        assertTrue(oneKey.isFinishing());
    }

    @Test
    public void withoutANumberOnTheDeviceTheErrorCodeFallsBackToSmsLogin() {
        simNumber(null);
        launchToHome();
        logOutInSettings();

        OneKeyLoginActivity oneKey = open(OneKeyLoginActivity.class);

        assertTrue(oneKey.isFinishing());
        assertTrue(started(LoginActivity.class) != null);
        assertFalse(AccountManager.getInstance().isUserLogin());
    }
}
