/*
 * Binds each selectable goal in a chooser list: its name, its selected state from isChoose, a hint
 * shown only for limited-time tasks, and its icon loaded with Glide.
 */
package com.lanrorex.habity.biz.home.goal.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

import org.jetbrains.annotations.NotNull;

public class ChooseGoalAdapter extends BaseQuickAdapter<GoalItem, BaseViewHolder> {

    public ChooseGoalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GoalItem goalItem) {
        // setText returns the holder, so the chain goes on to mark the row's root view as selected
        // when the goal is chosen.
        baseViewHolder.setText(R.id.title_tv, goalItem.getName())
                .itemView.setSelected(goalItem.isChoose());

        View suggestTips = baseViewHolder.getView(R.id.tv_hint);
        // 限时任务显示提示
        suggestTips.setVisibility(goalItem.isLimitedTask() ? View.VISIBLE : View.GONE);

        ImageView v = baseViewHolder.findView(R.id.icon_iv);
        // Glide is tied to the row's item view, so the load follows that view's lifecycle.
        Glide.with(baseViewHolder.itemView)
                .load(goalItem.getPic())
                .into(v);
    }
}
