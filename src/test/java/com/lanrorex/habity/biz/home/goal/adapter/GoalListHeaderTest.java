package com.lanrorex.habity.biz.home.goal.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.ChooseGoalsActivityTest;
import com.lanrorex.habity.biz.home.goal.UserGoalHelper;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.GoalTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The goal page header's bonus button: its text and its action follow the goal's status.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalListHeaderTest {

    private GoalDetail tapped;
    private String action;

    private GoalListHeader header(int type, String name) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        GoalListHeader header = new GoalListHeader((bubble, view) -> false, new FrameLayout(activity));
        GoalItem goal = new GoalItem(type, name, true);
        goal.setType(type);
        UserGoalHelper.get().setupConfig(Collections.singletonList(goal));
        header.setGoalItem(goal);
        header.setTaskHandler(new TaskHandler() {
            @Override
            public void onGetBonus(GoalDetail goalDetail) {
                tapped = goalDetail;
                action = "bonus";
            }

            @Override
            public void onStartTask(GoalDetail goalDetail) {
                tapped = goalDetail;
                action = "start";
            }

            @Override
            public void onAmendAttendance(GoalDetail goalDetail) {
                tapped = goalDetail;
                action = "amend";
            }
        });
        return header;
    }

    private GoalDetail show(GoalListHeader header, int status, int canPushIn, int countDown) {
        GoalTask task = new GoalTask();
        task.setName("任务");
        task.setGold(40);
        task.setMax(60);
        task.setStart_time("21:00");
        task.setEnd_time("23:00");
        GoalDetail detail = new GoalDetail();
        detail.setStatus(status);
        detail.setCurrentTask(task);
        detail.can_push_in = canPushIn;
        detail.setCutdown(countDown);
        GoalInfoData data = new GoalInfoData();
        data.setGoalDetail(detail);
        data.setUnit("个");
        data.setCountDown(countDown);
        header.update(data);
        tapped = null;
        action = null;
        ChooseGoalsActivityTest.click(header.getBinding().getBonusBtn);
        return detail;
    }

    private String text(GoalListHeader header) {
        return header.getBinding().getBonusBtn.getText().toString();
    }

    @Test
    public void theBonusButtonFollowsTheGoalStatus() {
        GoalListHeader walk = header(GoalItem.GOAL_WALK, "走路");
        // reached: the button claims the bonus
        GoalDetail claimable = show(walk, GoalDetail.STATUS_GET_BONUS, 0, 0);
        assertEquals("领取40金币", text(walk));
        assertSame(claimable, tapped);
        assertEquals("bonus", action);
        // under way: it only tells the task
        show(walk, GoalDetail.STATUS_UNDERGOING, 0, 0);
        assertEquals("任务领40金币", text(walk));
        assertNull(action);
        // done for today, and expired
        show(walk, GoalDetail.STATUS_COMPLETE, 0, 0);
        assertEquals("今日已完成任务", text(walk));
        assertNull(action);
        show(walk, GoalDetail.STATUS_EXPIRED, 0, 0);
        assertEquals("已过期任务", text(walk));
        assertNull(action);

        // a timed goal not started yet: the button starts it; running, it counts down
        GoalListHeader read = header(GoalItem.GOAL_BOOK, "读书");
        show(read, GoalDetail.STATUS_NOT_STARTED, 0, 0);
        assertEquals("start", action);
        show(read, GoalDetail.STATUS_UNDERGOING, 0, 125);
        assertEquals("2分5秒", text(read));
        // squats count the ones done, one per two seconds of the minute
        GoalListHeader squat = header(GoalItem.GOAL_SQUAT, "深蹲");
        show(squat, GoalDetail.STATUS_UNDERGOING, 0, 40);
        assertEquals("已完成10个", text(squat));

        // a clock-in goal waiting for its window, with a missed one before: the button makes it up
        GoalListHeader sleep = header(GoalItem.GOAL_SLEEP, "睡觉");
        GoalDetail missed = show(sleep, GoalDetail.STATUS_NOT_STARTED, 1, 0);
        assertEquals(View.VISIBLE, sleep.getBinding().amendAttendanceTv.getVisibility());
        assertEquals("任务 21:00~23:00", text(sleep));
        assertSame(missed, tapped);
        assertEquals("amend", action);
        // it keeps breathing across updates
        assertNotNull(sleep.bonusBtnAnimSet);
        show(sleep, GoalDetail.STATUS_NOT_STARTED, 1, 0);
        assertNotNull(sleep.bonusBtnAnimSet);
        // while a window is open the claim comes first
        show(sleep, GoalDetail.STATUS_GET_BONUS, 1, 0);
        assertEquals("bonus", action);
    }

    @Test
    public void aGoalNearlyReachedIsNotShownReached() {
        GoalListHeader walk = header(GoalItem.GOAL_WALK, "走路");
        GoalInfoData data = new GoalInfoData();
        data.setUnit("步");
        data.setCurrent(9500);
        data.setTotal(10000);
        data.setTotalSegments(4);
        walk.update(data);
        assertEquals(95, walk.getBinding().progressBar.binding.progressBar.getProgress());
    }
}
