package com.lanrorex.habity.biz.home.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.info.GoalInfoDataProviderFactory;
import com.lanrorex.habity.dialog.AppDialogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * The goal chooser that home opens for a user without goals. Its static helpers drive the
 * home tab's goal pages for the other goal tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseGoalsActivityTest {

    /** Stands for the computation scheduler (the goal timers, the walk poll), moved with the main looper. */
    public static final TestScheduler CLOCK = new TestScheduler();

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /**
     * A fresh install on a new device (so a new visitor on the server): the preferences that the
     * program's stores keep in memory across tests are emptied and the account is read again. A
     * fresh process too: the computation clock under the test's hand, no goal providers left over.
     */
    public static void freshStart() {
        for (SPUtils store : new SPUtils[]{AppSPHolder.AccountSp, AppSPHolder.AppInfoSp, AppSPHolder.StatSp,
                AppSPHolder.AdvSp, AppSPHolder.AdvConfig, AppSPHolder.TempSp}) {
            store.clear(true);
        }
        AccountManager.manager = null;
        AppDialogHelper.currentBannerList = null;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(new Random().nextLong() | Long.MIN_VALUE));
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> CLOCK);
        GoalInfoDataProviderFactory.get().providerWeakHashMap = null;
    }

    /**
     * Ends the test's process: its dialogs are closed and its activities destroyed (so late server answers reach no
     * screen of a later test) and the clock is given back.
     */
    public static void end() {
        AppDriver.closeDialogs();
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the program
            }
        }
        STARTED.clear();
        RxJavaPlugins.setComputationSchedulerHandler(null);
        GoalInfoDataProviderFactory.get().providerWeakHashMap = null;
    }

    /** AppDriver's launch to home, remembered so that the test's end destroys it. */
    public static ActivityController<HomeActivity> launchToHome() {
        ActivityController<HomeActivity> home = AppDriver.launchToHome();
        STARTED.add(home);
        return home;
    }

    /** The host's part of a finish: the finished activity is destroyed. */
    public static void close(android.app.Activity activity) {
        for (ActivityController<?> controller : STARTED) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Starts the activity of an intent that the program sent, remembered like launchToHome. */
    public static <T extends android.app.Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller;
    }

    /**
     * Runs the main looper and the computation clock in 100 ms steps while the server answers on
     * the network threads, until the condition holds or 15 s of real time have passed.
     */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            CLOCK.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Lets the given time of the program's clocks pass (with the network answering meanwhile). */
    public static void pass(long millis) {
        for (long t = 0; t < millis; t += 100) {
            CLOCK.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The next activity of this class that the program started (from the given activity or, when
     * the program's top activity lookup fell back to it, the application), waiting for it.
     */
    public static Intent started(android.app.Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        assertTrue(type.getSimpleName() + " was not started", until(() -> {
            for (java.util.function.Supplier<Intent> queue : List.<java.util.function.Supplier<Intent>>of(
                    () -> Shadows.shadowOf(from).getNextStartedActivity(),
                    () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())) {
                Intent intent;
                while ((intent = queue.get()) != null) {
                    if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                        found[0] = intent;
                        return true;
                    }
                }
            }
            return false;
        }));
        return found[0];
    }

    /**
     * A user's tap that comes more than half a second (of the wall clock that the program's
     * click listeners read) after the previous one, so that it is not taken for a double tap.
     */
    public static void click(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    /** The text of the last toast (the program's toasts carry it in their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(android.R.id.message) instanceof TextView) {
            return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The chooser that home starts for a user without goals, with the goals loaded. */
    public static ChooseGoalsActivity openChooser(ActivityController<HomeActivity> home) {
        Intent intent = started(home.get(), ChooseGoalsActivity.class);
        // home may ask twice while it loads (the single-top check sees no chooser in the stack yet)
        Shadows.shadowOf(home.get()).clearNextStartedActivities();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ChooseGoalsActivity chooser = start(ChooseGoalsActivity.class, intent).get();
        assertTrue(until(() -> chooser.chooseGoalsFragment.getArguments() != null
                || chooser.chooseGoalsFragment.userGoals != null));
        return chooser;
    }

    /** Taps the goals at these positions of the chooser's grid (each one a user's tap). */
    public static void tap(ChooseGoalsActivity chooser, int position) {
        until(() -> chooser.chooseGoalsFragment.binding.goalsRv.getLayoutManager().findViewByPosition(position) != null);
        chooser.chooseGoalsFragment.binding.goalsRv.getLayoutManager().findViewByPosition(position).performClick();
        pass(100);
    }

    /** Saves the choice and returns home's goal tab once its pages stand. */
    public static GoalFragment save(ChooseGoalsActivity chooser, ActivityController<HomeActivity> home, int pages) {
        chooser.binding.chooseBtn.performClick();
        assertTrue(until(chooser::isFinishing));
        close(chooser);
        GoalFragment goals = (GoalFragment) home.get().homeAdapter.getFragmentList().get(0);
        assertTrue(until(() -> goals.goalPageAdapter != null && goals.goalPageAdapter.getItemCount() == pages
                && loaded(goals.goalPageAdapter.getGoalTaskFragments())));
        return goals;
    }

    private static boolean loaded(List<GoalTaskFragment> pages) {
        for (GoalTaskFragment page : pages) {
            if (page.goalListHeader == null || page.goalListHeader.goalInfoData == null
                    || page.goalListHeader.goalInfoData.getGoalDetail() == null) {
                return false;
            }
        }
        return true;
    }

    /** From the start to home's goal pages with the server's default goals (walk, drink, sleep) plus the taps. */
    public static GoalFragment launchToGoalPages(ActivityController<HomeActivity> home, int pages, int... taps) {
        ChooseGoalsActivity chooser = openChooser(home);
        chooser.binding.chooseBtn.performClick();
        for (int position : taps) {
            tap(chooser, position);
        }
        return save(chooser, home, pages);
    }

    public static GoalTaskFragment page(GoalFragment goals, int type) {
        for (GoalTaskFragment page : goals.goalPageAdapter.getGoalTaskFragments()) {
            if (page.goalItem.getType() == type) {
                return page;
            }
        }
        throw new AssertionError("no page for goal type " + type);
    }

    @Before
    public void setUp() {
        freshStart();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void theFirstRunWelcomesThenAnUnlockedGoalAndTheKeptOnesStandAsPages() {
        ActivityController<HomeActivity> home = launchToHome();
        ChooseGoalsActivity chooser = openChooser(home);
        assertTrue(chooser.welcomeFragment.isVisible());
        assertTrue(until(() -> chooser.welcomeFragment.binding.countDownView.totalSeconds > 0));
        assertEquals(chooser.getString(R.string.welcome_btn_title), chooser.binding.chooseBtn.getText().toString());

        chooser.binding.chooseBtn.performClick();
        assertTrue(until(() -> chooser.chooseGoalsFragment.isResumed()));
        assertEquals(chooser.getString(R.string.select_goals_btn_title), chooser.binding.chooseBtn.getText().toString());
        List<GoalItem> goals = chooser.chooseGoalsFragment.chooseGoalAdapter.getData();
        assertEquals(6, goals.size());
        // drink and sleep are chosen by default: untick them
        tap(chooser, 1);
        tap(chooser, 3);
        // squat is locked: a tap asks for a video, and the video unlocks it
        GoalItem squat = goals.get(4);
        assertEquals(1, squat.getIs_addr());
        tap(chooser, 4);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.ll_bnt).performClick();
        assertTrue(until(() -> squat.getIs_addr() == 0));
        assertTrue(squat.isChoose());

        GoalFragment page = save(chooser, home, 2);
        List<String> names = new ArrayList<>();
        for (GoalTaskFragment goal : page.goalPageAdapter.getGoalTaskFragments()) {
            names.add(goal.goalItem.getName());
        }
        assertEquals(List.of("走路", "深蹲"), names);
    }

    @Test
    public void aMustGoalStaysChosenAndBackWaitsForTheFirstSave() {
        ActivityController<HomeActivity> home = launchToHome();
        ChooseGoalsActivity chooser = openChooser(home);
        chooser.binding.chooseBtn.performClick();
        assertTrue(until(() -> chooser.chooseGoalsFragment.isResumed()));
        GoalItem walk = chooser.chooseGoalsFragment.chooseGoalAdapter.getData().get(0);
        assertTrue(walk.isMust());
        tap(chooser, 0);
        assertTrue(walk.isChoose());
        assertEquals(chooser.getString(R.string.select_can_not_cancel), toast());

        chooser.onBackPressed();
        assertFalse(chooser.isFinishing());

        GoalFragment goals = save(chooser, home, 3);
        // later the "+" of the goal tab opens the chooser again: no welcome, and back leaves it
        click(goals.fragmentGoalBinding.navAddBtn);
        Intent again = started(home.get(), ChooseGoalsActivity.class);
        ChooseGoalsActivity second = start(ChooseGoalsActivity.class, again).get();
        assertNull(second.welcomeFragment);
        assertEquals(View.VISIBLE, second.binding.chooseBtn.getVisibility());
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }
}
