/*
 * Describes one goal with its current child task: a status code, a countdown whose meaning depends
 * on that status, the reward gold, completion counters and an inner progress block. canCountDown
 * and canAmendCard turn raw fields into yes/no checks. getShowTitle builds heading text from the
 * child task and adds its time window for clock-in goal types. GoalProgress holds the numbers for
 * the inner progress ring.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;

/**
 * 目标详情
 */
public class GoalDetail implements Serializable {
    /**
     * Only 1, 2, 4, 5 and 6 are named here; any other code matches none of these constants.
     */
    public static final int STATUS_UNDERGOING = 1; // 进行中
    public static final int STATUS_GET_BONUS = 2;  // 领取奖励

    // 等待开始状态
    public static final int STATUS_NOT_STARTED = 4;


    public static final int STATUS_EXPIRED = 5; // 已失效
    public static final int STATUS_COMPLETE = 6; // 已完成


    public int status;
    public int cutdown; // 倒计时 每个状态倒计时时间不一样。上面状态对应的字段如下 1: 表示任务到期时间 如果7天后到期 这里就是604800s countdown  2: N/A 4: 表示任务开始时间 如果3天后开始 这里就是259200s
    public int gold; // 提交任务的奖品
    public GoalTask childTask; // 当前任务

    public int task_num; // 从0开始 ，如果是10 表示一共完成了10个任务 外环进度条
    public int push_in_task_num; // 从0开始 ，如果是1 表示 第一个任务是2个子任务，如果是2 表示 第一个任务是一个子任务，第二个任务是3个子任务
    public int can_push_in; // 1 可增加 ，0 不可以增加

    public String share_pic;

    public String  share_url;


    public GoalProgress other; // 显示数量 内环进度条

    /**
     * A countdown runs only while the goal is under way and time remains. A not-started goal
     * (status 4) also carries a cutdown, but this returns false for it, and also for a cutdown of
     * 0 or below.
     */
    public boolean canCountDown() {
        return status == STATUS_UNDERGOING && cutdown > 0;
    }

    /**
     * 是否能补打卡
     */
    public boolean canAmendCard() {
        // Any can_push_in other than 1 means no make-up check-in, including codes the field
        // comment does not list.
        return can_push_in == 1;
    }

    public int getStatus() {
        return status;
    }

    public int getTask_num() {
        return task_num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public int getCutdown() {
        return cutdown;
    }

    public void setCutdown(int cutdown) {
        this.cutdown = cutdown;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * Exposes childTask under the name currentTask; no separate current-task field exists.
     */
    public GoalTask getCurrentTask() {
        return childTask;
    }

    public void setCurrentTask(GoalTask currentTask) {
        this.childTask = currentTask;
    }

    public GoalProgress getOther() {
        return other;
    }

    public int getPush_in_task_num() {
        return push_in_task_num;
    }

    public void setPush_in_task_num(int push_in_task_num) {
        this.push_in_task_num = push_in_task_num;
    }
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setOther(GoalProgress other) {
        this.other = other;

    }

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public String getShowTitle(GoalItem goalItem) {
        // ObjectUtils.isEmpty treats a null task as empty, so a goal without a child task gets an
        // empty title instead of throwing.
        if (ObjectUtils.isEmpty(childTask)) {
            return "";
        } else {
            // A null goalItem falls through to the plain name. For a water or sleep item whose
            // task is named Drink, with start 08:00 and end 09:00, the result is "Drink
            // 08:00~09:00".
            if (ObjectUtils.isNotEmpty(goalItem) && goalItem.isClockInTask()) {
                // 打卡类任务 要显示时间
                return String.format("%s %s~%s", childTask.getName(), childTask.getStart_time(), childTask.getEnd_time());

            } else {
                return childTask.getName();
            }
        }
    }

    /**
     * Numbers for the inner progress ring; current is the filled amount, and no method here
     * relates it to num or toplimit.
     */
    public static class GoalProgress implements Serializable {
        public int time;
        public int num;
        public int current; // 进度条
        public String unit;
        public int cutdown;
        public int toplimit;

        public int getTime() {
            return time;
        }

        public int getNum() {
            return num;
        }

        public int getCurrent() {
            return current;
        }

        public String getUnit() {
            return unit;
        }

        public int getCutdown() {
            return cutdown;
        }

        public int getToplimit() {
            return toplimit;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setCutdown(int cutdown) {
            this.cutdown = cutdown;
        }

        public void setToplimit(int toplimit) {
            this.toplimit = toplimit;
        }
    }
}
