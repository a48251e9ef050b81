/*
 * Binds each GoalItem into a list row: the title, the row's selected state from isChoose, a hint
 * shown only for limited tasks, and the item picture loaded into icon_iv.
 */
package app.home.goal.ui;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

import org.jetbrains.annotations.NotNull;

import d.e.a.b;

public class GoalItemAdapter extends BaseQuickAdapter<GoalItem, BaseViewHolder> {
    public GoalItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GoalItem item) {
        helper.setText(R.id.title_tv, item.getName()).itemView.setSelected(item.isChoose());
        // GONE rather than INVISIBLE, so rows without the hint take up no space for it.
        helper.getView(R.id.tv_hint).setVisibility(item.isLimitedTask() ? View.VISIBLE : View.GONE);
        b.w(helper.itemView).q(item.getPic()).p0((ImageView) helper.findView(R.id.icon_iv));
    }
}
