/*
 * Holds a list of goal items (cultivate), id strings in join and joinCultivate, extra infos and a
 * count of remaining choices. getJoinedGoals maps each joinCultivate id onto the matching item in
 * cultivate.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserGoals implements Serializable {

    /**
     * cultivate : [1,2,3]
     * join : ["1"]
     * infos : [""]
     */

    public List<GoalItem> cultivate;
    public List<String> join;
    public List<String> joinCultivate;
    public List<String> infos;

    public int surplusTime;

    public List<GoalItem> getCultivate() {
        return cultivate;
    }

    public List<String> getJoin() {
        return join;
    }

    public List<String> getInfos() {
        return infos;
    }

    public void setCultivate(List<GoalItem> cultivate) {
        this.cultivate = cultivate;
    }

    public void setJoin(List<String> join) {
        this.join = join;
    }

    public void setInfos(List<String> infos) {
        this.infos = infos;
    }

    public List<GoalItem> getJoinedGoals() {
        List<GoalItem> result = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(joinCultivate)) {
            for (String its : joinCultivate) {
                // Throws NumberFormatException for any entry that is not an integer, and cultivate
                // must be non-null whenever joinCultivate has entries. Results follow
                // joinCultivate order: an unmatched id adds nothing, and a repeated id adds its
                // item again.
                int join = Integer.parseInt(its);
                for (GoalItem item : cultivate) {
                    if (join == item.getId()) {
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 剩余可选择的设置项数量
     */
    public int getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(int  surplusTime){
        this.surplusTime = surplusTime;
    }
}
