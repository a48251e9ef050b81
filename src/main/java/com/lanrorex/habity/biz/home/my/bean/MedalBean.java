/*
 * Holds the medal page payload: counts, claimable medals, medal groups and the shade image. It
 * also flattens these into the header-and-row list that the section adapter shows.
 */
package com.lanrorex.habity.biz.home.my.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MedalBean implements Serializable {

    public int can_count;
    public int draw_count;
    public List<ChildMedalBean> can_draw;
    public List<ChildMedalBean> lists;


    public String shade;

    public String getShade() {
        return shade;
    }

    public void setShade(String shade) {
        this.shade = shade;
    }

    public int getCan_count() {
        return can_count;
    }

    public void setCan_count(int can_count) {
        this.can_count = can_count;
    }

    public int getDraw_count() {
        return draw_count;
    }

    public void setDraw_count(int draw_count) {
        this.draw_count = draw_count;
    }

    public List<ChildMedalBean> getCan_draw() {
        return can_draw;
    }

    public void setCan_draw(List<ChildMedalBean> can_draw) {
        this.can_draw = can_draw;
    }

    public List<ChildMedalBean> getLists() {
        return lists;
    }

    public void setLists(List<ChildMedalBean> lists) {
        this.lists = lists;
    }

    /**
     * Builds a new, never-null list on each call. It starts with a header row plus all claimable
     * medals, then adds, for each group, a header with the group title followed by that group's
     * children. Groups with a null or empty child list are skipped with no header. For example,
     * two claimable medals plus group A with three children and group B with none give seven
     * entries: header, two medals, header A, three medals.
     */
    public List<ChildMedalBean> getQuickSectionData() {
        List<ChildMedalBean> data = new ArrayList<>();

        if (getCan_draw() != null && getCan_draw().size() > 0) {
            ChildMedalBean canDrawMedalBean = new ChildMedalBean(true);
            canDrawMedalBean.setTitle("待领取");
            data.add(canDrawMedalBean);
            data.addAll(getCan_draw());
        }

        if (getLists() != null && getLists().size() > 0) {
            for (ChildMedalBean medalBean : getLists()) {
                if (medalBean.getChild() != null && medalBean.getChild().size() > 0) {
                    ChildMedalBean smallListBean = new ChildMedalBean(true);
                    smallListBean.setTitle(medalBean.getTitle());

                    data.add(smallListBean);
                    data.addAll(medalBean.getChild());

                }
            }
        }
        return data;
    }
}
