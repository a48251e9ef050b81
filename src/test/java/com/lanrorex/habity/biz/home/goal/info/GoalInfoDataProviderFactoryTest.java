package com.lanrorex.habity.biz.home.goal.info;

import static com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.GoalTask;
import com.lanrorex.stepcounter.StepDateUtils;
import com.lanrorex.stepcounter.StepSPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The progress providers behind the goal pages: one kind per goal type, the timed goals' count
 * down, the walk's step poll.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalInfoDataProviderFactoryTest {

    private final List<String> heard = new ArrayList<>();

    private static GoalItem goal(int id, int type) {
        GoalItem goal = new GoalItem(id, "goal" + id, true);
        goal.setType(type);
        return goal;
    }

    private static GoalDetail detail(int taskId, int countDown, int current) {
        GoalTask task = new GoalTask();
        task.setId(taskId);
        GoalDetail.GoalProgress progress = new GoalDetail.GoalProgress();
        progress.setCurrent(current);
        progress.setNum(4);
        GoalDetail detail = new GoalDetail();
        detail.setStatus(GoalDetail.STATUS_UNDERGOING);
        detail.setCurrentTask(task);
        detail.setCutdown(countDown);
        detail.setOther(progress);
        return detail;
    }

    private GoalInfoDataConsumer listener() {
        return new GoalInfoDataConsumer() {
            @Override
            public void onChange(GoalInfoData data) {
                heard.add("change " + data.getCurrent() + " " + data.getCountDown());
            }

            @Override
            public void onGoalTaskUpdate(GoalInfoData data) {
                heard.add("task");
            }

            @Override
            public void onKeyUpdate(GoalInfoData data) {
                heard.add("key");
            }
        };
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
    public void eachGoalTypeHasItsProviderAndAGoalKeepsItsOwn() {
        GoalInfoDataProviderFactory factory = GoalInfoDataProviderFactory.get();
        assertEquals(WalkDataProvider.class, factory.getProvider(goal(1, GoalItem.GOAL_WALK)).getClass());
        assertEquals(DrinkDataProvider.class, factory.getProvider(goal(2, GoalItem.GOAL_WATER)).getClass());
        assertEquals(TimerDataProvider.class, factory.getProvider(goal(3, GoalItem.GOAL_BOOK)).getClass());
        assertEquals(SleepInfoProvider.class, factory.getProvider(goal(4, GoalItem.GOAL_SLEEP)).getClass());
        assertEquals(TimerDataProvider.class, factory.getProvider(goal(5, GoalItem.GOAL_SQUAT)).getClass());
        assertEquals(TimerDataProvider.class, factory.getProvider(goal(6, GoalItem.GOAL_EYE)).getClass());
        assertEquals(DefaultGoalInfoProvider.class, factory.getProvider(goal(7, 7)).getClass());
        GoalItem walk = goal(1, GoalItem.GOAL_WALK);
        // the same goal (by id) as it comes again from the server
        assertSame(factory.getProvider(walk), factory.getProvider(goal(1, GoalItem.GOAL_WALK)));
    }

    @Test
    public void aTimedTaskCountsDownOnceThenAsksForTheDetail() {
        TimerDataProvider timer = (TimerDataProvider) GoalInfoDataProviderFactory.get().getProvider(goal(3, GoalItem.GOAL_BOOK));
        timer.start(listener());
        timer.setCurrentValue(detail(1, 3, 0));
        pass(1000);
        // the same running task again does not restart the count
        timer.setCurrentValue(detail(1, 3, 0));
        pass(3000);
        assertTrue(heard.toString(), heard.contains("change 0 2") && heard.contains("change 0 0"));
        assertEquals(1, heard.stream().filter("key"::equals).count());
        assertEquals("key", heard.get(heard.size() - 1));
    }

    @Test
    public void theWalkShowsTheLargerCountAndAsksForTheDetailEachHundredSteps() {
        android.app.Application app = AppManager.getApp();
        StepSPHelper.setStepToday(app, StepDateUtils.getCurrentDate("yyyy-MM-dd"));
        StepSPHelper.setTodayStep(app, 120);
        WalkDataProvider walk = (WalkDataProvider) GoalInfoDataProviderFactory.get().getProvider(goal(1, GoalItem.GOAL_WALK));
        walk.start(listener());
        // the server counted more than this phone (steps it was told before): the larger shows
        walk.setCurrentValue(detail(1, 0, 250));
        pass(10000);
        assertEquals(250, walk.getCurrentValue());
        assertEquals(1, heard.stream().filter("key"::equals).count());

        // the phone passes the next hundred: the page asks for the detail again (with the steps)
        StepSPHelper.setTodayStep(app, 320);
        pass(10000);
        assertEquals(320, walk.getCurrentValue());
        assertEquals(2, heard.stream().filter("key"::equals).count());

        // within the same hundred only the count changes
        StepSPHelper.setTodayStep(app, 390);
        pass(10000);
        assertEquals(390, walk.getCurrentValue());
        assertEquals(2, heard.stream().filter("key"::equals).count());
        assertTrue(heard.contains("change 390 0"));
        walk.stop();
    }
}
