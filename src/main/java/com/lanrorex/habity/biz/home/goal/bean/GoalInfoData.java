/*
 * Holds one goal's progress state: counts, a unit, start, last and segment values, and a
 * countdown. Each field is volatile, so single reads and writes are seen across threads, but a
 * pair like current and total may be read mid-update.
 */
package com.lanrorex.habity.biz.home.goal.bean;

public class GoalInfoData {
    public volatile GoalDetail goalDetail;
    public volatile int current;
    public volatile int total;
    public volatile String unit;
    public volatile int start;
    public volatile int last;
    public volatile int totalSegments;
    public volatile int countDown;

    public int getCountDown() {
        return countDown;
    }

    public int getCurrent() {
        return current;
    }

    public GoalDetail getGoalDetail() {
        return goalDetail;
    }

    public int getLast() {
        return last;
    }

    /**
     * Integer percent, truncated: current 3, total 8 gives 3/8 = 0.375 × 100 = 37.5, so 37. A
     * total of 0 returns 0 instead of dividing by zero, and the result is not clamped, so 12 of 10
     * gives 120.
     */
    public int getProgress() {
        return total == 0 ? 0 : (int) (((float) current) / total * 100);
    }

    public int getStart() {
        return start;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalSegments() {
        return totalSegments;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The countdown is also pushed into the detail's current task, but only if both exist now; set
     * goalDetail first, since setGoalDetail later copies nothing across.
     */
    public void setCountDown(int countDown) {
        this.countDown = countDown;
        if (goalDetail != null && goalDetail.getCurrentTask() != null) {
            goalDetail.getCurrentTask().setTimeLeft(countDown);
        }
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setGoalDetail(GoalDetail goalDetail) {
        this.goalDetail = goalDetail;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalSegments(int totalSegments) {
        this.totalSegments = totalSegments;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
