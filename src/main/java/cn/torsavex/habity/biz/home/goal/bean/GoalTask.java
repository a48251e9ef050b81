/*
 * Serializable model of one sub-task of a goal: name, time window, counts, gold reward and two
 * separate int state codes. The list binder combines draw_status and status to pick each row's
 * action. getShowTitle formats the title according to the goal's kind, and isFinishedByMe derives
 * completion from draw_status alone.
 */
package cn.torsavex.habity.biz.home.goal.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;

/**
 * 子任务
 */
public class GoalTask implements Serializable {

    public static final int DRAW_STATUS_NOT_JOIN = 0;//0:未加入
    public static final int DRAW_STATUS_NOT_GET = 1;//1：未领取
    public static final int DRAW_STATUS_GOT = 2;//2：已领取
    private int draw_status = DRAW_STATUS_NOT_JOIN;//领取状态|0：未加入，1：未领取，2：已领取

    public static final int STATUS_NOT_START = 0;//0：未开始
    public static final int STATUS_STARTED = 1;//1：已开始
    public static final int STATUS_ENDED = 2;//2：已结束
    private int status = STATUS_NOT_START;//任务状态|0：未开始，1：已开始，2：已结束

    public static final int TYPE_BONUS = 1;
    public static final int TYPE_ATTEND = 2;//参加任务
    public static final int TYPE_INVITE = 3;
    public static final int TYPE_BIND_WX = 4;

    private String name; //任务名称
    private int cutdown;//达成任务次数
    private int max; //最大次数
    private int id;
    private int gold;//金币数
    private String start_time;//开始时间
    private String end_time;//结束时间
    private String ver;//版本
    private int user_join;//用户以加入此微任务 0否 1是


    /**
     * Clock-in goals get the window appended; for example name "Run", start_time "07:00" and
     * end_time "08:00" give "Run 07:00~08:00". A null goal or a non-clock-in goal returns the bare
     * name, and null times print as "null".
     */
    public String getShowTitle(GoalItem goal) {
        if (ObjectUtils.isNotEmpty(goal) && goal.isClockInTask()) {
            return String.format("%s %s~%s", name, start_time, end_time);
        }

        return name;
    }


    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public int getUser_join() {
        return user_join;
    }

    public void setUser_join(int user_join) {
        this.user_join = user_join;
    }

    public int getDraw_status() {
        return draw_status;
    }

    public void setDraw_status(int draw_status) {
        this.draw_status = draw_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCutdown() {
        return cutdown;
    }

    public void setCutdown(int cutdown) {
        this.cutdown = cutdown;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Any value other than 0 counts, so a joined but unclaimed task (1) is already finished, as is
     * an unknown code.
     */
    public boolean isFinishedByMe() {
        return draw_status != 0;//已加入即视为完成
    }


}
