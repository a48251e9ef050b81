/*
 * Describes one selectable goal with server-set flags and an optional local display config. The
 * type code picks the behaviour: walking counts as started at once, water and sleep are clock-in
 * goals with time windows, and eye exercises, reading and squats run on a countdown. Selection
 * combines the server default with the must-do flag. Equality rests on id alone, so lists and hash
 * sets treat two items with the same id as one goal.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import java.io.Serializable;
import java.util.Objects;

public class GoalItem implements Serializable {
    public static final int GOAL_WALK = 1; // 走路
    public static final int GOAL_WATER = 2; // 喝水
    public static final int GOAL_BOOK = 3; // 全民读书计划
    public static final int GOAL_SLEEP = 4; // 睡觉
    public static final int GOAL_SQUAT = 5;  // 深蹲
    public static final int GOAL_EYE = 6;  // 眼保健操

    public String ver; // 0 不在版本内，否则是指 版本号
    public int is_choose; // 服务端做的默认选择标志 0 非默认选择，1 默认选择
    public String unit; //  单位
    public boolean is_choose2; // ui  客户端做的标志（ 客户端自己去判断）表示用户本地选择标志
    public int type; // 类型
    public String name; // 名称
    public int id; // id
    public String pic;
    public int cutdown;
    public int toplimit;
    public int limit_day; // 低于1 表示没有限制。大于1  说明是一个严格模式
    public int is_must; // 1 做为强制的 （在冒泡界面 是必选的部分）
    public int is_require; //1：悬浮提醒  2：免打扰  3 冒泡提醒
    public int is_addr; //是否需要定位 0 不需要 1 需要
    public int is_prop; //是否需要置换道具才能解锁 0 不需要 1 需要
    /**
     * Kept as a String even though it holds a points amount, so callers must parse it before doing
     * arithmetic.
     */
    public String  prop; //置换道具积分数

    public GoalItemLocalConfig config; //本地配置项


    public GoalItem() {
    }

    /**
     * Converts the boolean to the 0/1 encoding of is_choose, so isChoose reads it the same way as
     * decoded data.
     */
    public GoalItem(int id, String name, boolean is_choose) {
        this.id = id;
        this.name = name;
        this.is_choose = is_choose ? 1 : 0;
    }

    /**
     * True for a server default choice and also for any mandatory item. A goal with is_must 1
     * therefore reads as chosen even when is_choose is 0, and setChoose(false) cannot make it
     * false.
     */
    public boolean isChoose() {
        return is_choose == 1 || isMust();
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setChoose(boolean choose) {
        is_choose = choose ? 1 : 0;
    }

    public String getPic() {
        return pic;
    }

    public int getCutdown() {
        return cutdown;
    }

    public int getToplimit() {
        return toplimit;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setCutdown(int cutdown) {
        this.cutdown = cutdown;
    }

    public void setToplimit(int toplimit) {
        this.toplimit = toplimit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 走路没有时间限制
     *
     * @return 视为一开始就已经开始的任务
     */
    public boolean isAutoStart() {
        return getType() == GoalItem.GOAL_WALK;
    }

    /**
     * 是打卡类任务
     */
    public boolean isClockInTask() {
        // GoalDetail.getShowTitle decorates these two types with a start~end time window.
        return getType() == GoalItem.GOAL_WATER || getType() == GoalItem.GOAL_SLEEP;
    }

    /**
     * Walk (1), the clock-in pair (2, 4) and this trio (3, 5, 6) do not overlap, so at most one of
     * the three type checks is true for a given type, and none is true outside 1 to 6.
     */
    public boolean isCountDownTask() {
        return getType() == GoalItem.GOAL_EYE
                || getType() == GoalItem.GOAL_BOOK
                || getType() == GoalItem.GOAL_SQUAT;
    }

    public boolean isLimitedTask() {
        // Any positive limit_day marks a limited goal; zero or a negative value means no limit.
        return limit_day > 0;
    }

    public int getLimit_day() {
        return limit_day;
    }

    public void setLimit_day(int limit_day) {
        this.limit_day = limit_day;
    }

    public GoalItemLocalConfig getConfig() {
        return config;
    }

    public void setConfig(GoalItemLocalConfig config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // GoalItem, even with the same id.
        if (obj == null || GoalItem.class != obj.getClass()) return false;
        GoalItem goalItem = (GoalItem) obj;
        return id == goalItem.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public boolean isMust() {
        return is_must == 1;
    }

    public void setIs_must(int is_must) {
        this.is_must = is_must;
    }

    public void setIs_choose(int is_choose) {
        this.is_choose = is_choose;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public int getIs_require() {
        return is_require;
    }

    public void setIs_require(int is_require) {
        this.is_require = is_require;
    }

    public int getIs_addr() {
        return is_addr;
    }

    public void setIs_addr(int is_addr) {
        this.is_addr = is_addr;
    }

    public int getIs_prop() {
        return is_prop;
    }

    public void setIs_prop(int is_prop) {
        this.is_prop = is_prop;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }
}
