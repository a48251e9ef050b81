/*
 * Paints each row's background with the background color resource from the goal's config; nothing
 * else is bound, so a row carries only that color.
 */
package com.lanrorex.habity.biz.home.goal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

import org.jetbrains.annotations.NotNull;

public class GoadBgAdapter extends BaseQuickAdapter<GoalItem, BaseViewHolder> {
    public GoadBgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GoalItem goalItem) {
        baseViewHolder.itemView.setBackgroundResource(goalItem.getConfig().getBgColorRes());
    }
}
