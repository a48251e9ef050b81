/*
 * Renders each GoalItem as a row showing the icon from its local config and its name, marking the
 * row selected from the item's own flag.
 */
package cn.torsavex.habity.biz.home.goal.adapter;

import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChooseGoalAdapter extends BaseQuickAdapter<GoalItem, BaseViewHolder> {

    public ChooseGoalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoalItem goalItem) {
        // The selected state is set on the whole itemView, not one child, so the row's selected
        // style tracks the item after each rebind.
        baseViewHolder.setImageResource(R.id.icon_iv, goalItem.getConfig().getIcon())
                .setText(R.id.title_tv, goalItem.getName())
                .itemView.setSelected(goalItem.isSelected());

    }
}
