/*
 * Serializable container for the user's goal overview: the first goal's detail, the earned medal
 * list, carousel strings, the goal list, a surplus time count and a first-join flag. It holds only
 * getters and setters with no defaults, so lists stay null and ints 0 until set.
 */
package cn.torsavex.habity.biz.home.goal.bean;

import java.io.Serializable;
import java.util.List;

public class UserGoals implements Serializable {

    //任务详情
    private GoalDetail first;
    //得到的勋章墙
    private List<String> join;
    private int surplusTime;
    private int isNew;//是否第一次加入新任务 0:不是 1:是
    //轮播
    private List<String> infos;

    //任务列表
    private List<GoalItem> cultivate;

    public int getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(int surplusTime) {
        this.surplusTime = surplusTime;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public GoalDetail getFirst() {
        return first;
    }

    public void setFirst(GoalDetail first) {
        this.first = first;
    }

    public List<GoalItem> getCultivate() {
        return cultivate;
    }

    public void setCultivate(List<GoalItem> cultivate) {
        this.cultivate = cultivate;
    }

    public List<String> getInfos() {
        return infos;
    }

    public void setInfos(List<String> infos) {
        this.infos = infos;
    }

    public List<String> getJoin() {
        return join;
    }

    public void setJoin(List<String> join) {
        this.join = join;
    }

}
