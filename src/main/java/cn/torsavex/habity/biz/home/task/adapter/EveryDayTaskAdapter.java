/*
 * Binds each daily task row in the nested list: the title, the gold reward formatted with
 * bonus_num, and a right-hand action. The action's text, enabled state and visibility follow the
 * item's status and draw status.
 */
package cn.torsavex.habity.biz.home.task.adapter;

import androidx.annotation.Nullable;

import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.home.task.bean.TaskItemEveryDayBean;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class EveryDayTaskAdapter extends BaseQuickAdapter<TaskItemEveryDayBean, BaseViewHolder> {
    public EveryDayTaskAdapter(int layoutResId, @Nullable List<TaskItemEveryDayBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskItemEveryDayBean taskItemNewMemberBean) {
        baseViewHolder.setText(R.id.title_tv, taskItemNewMemberBean.getName())
                .setText(R.id.bonus_tv, StringUtils.getString(R.string.bonus_num, taskItemNewMemberBean.getGold()));
        int status = taskItemNewMemberBean.getStatus();
        int drawStatus = taskItemNewMemberBean.getDraw_status();
        // Rows are recycled, so both buttons are reset before the switch. Without this, a row
        // reused from a claimable item would keep its bonus button shown and its right button
        // hidden.
        baseViewHolder.setVisible(R.id.get_bonus_btn, false)
                .setEnabled(R.id.right_btn, true).setVisible(R.id.right_btn, true);
        // Status 0 shows the to-finish text with the button enabled. Status 1 branches on draw
        // status: 0 shows the disabled can-not-get text, 1 swaps in the get-bonus button, and 2
        // shows the disabled got text. Any other value keeps the reset buttons, and the right
        // button keeps whatever text it had before.
        switch (status){
            case 0:
                baseViewHolder.setText(R.id.right_btn, R.string.task_to_finish);
                break;
            case 1:
                switch (drawStatus){
                    case 0:
                        baseViewHolder.setText(R.id.right_btn, R.string.task_can_not_get_bonus)
                                .setEnabled(R.id.right_btn, false);
                        break;
                    case 1:
                        baseViewHolder.setVisible(R.id.get_bonus_btn, true)
                                .setVisible(R.id.right_btn, false);
                        break;
                    case 2:
                        baseViewHolder.setText(R.id.right_btn, R.string.task_got)
                                .setEnabled(R.id.right_btn, false);
                        break;
                }
                break;
        }
    }
}
