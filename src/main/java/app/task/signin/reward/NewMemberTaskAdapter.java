/*
 * Binds each new-member task row: title, formatted gold label, the CloudSwitches.medalIcon image
 * and a button whose text and state follow the task's status and draw status.
 */
package app.task.signin.reward;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.task.bean.TaskItemNewMemberBean;

import app.util.common.helper.ResourceUtil;
import app.promo.CloudSwitches;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewMemberTaskAdapter extends BaseQuickAdapter<TaskItemNewMemberBean, BaseViewHolder> {
    public NewMemberTaskAdapter(int layoutResId, @Nullable List<TaskItemNewMemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void t(@NotNull BaseViewHolder helper, TaskItemNewMemberBean item) {
        helper.setText(R.id.title_tv, item.getName()).setText(R.id.bonus_tv, ResourceUtil.format(R.string.bonus_num, item.getGold()));
        int status = item.getStatus();
        int draw_status = item.getDraw_status();
        // Every bind resets the row first, since recycled views keep the previous item's settings:
        // claim button hidden, right button shown and enabled.
        helper.setVisible(R.id.get_bonus_btn, false).setEnabled(R.id.right_btn, true).setVisible(R.id.right_btn, true);
        helper.setImageResource(R.id.model_iv, CloudSwitches.medalIcon);
        // Status 0 shows task_to_bind; status 1 branches on draw_status: 0 shows
        // task_can_not_get_bonus disabled, 1 hides the right button and shows the claim button, 2
        // shows task_got disabled. Any other value keeps the reset state.
        switch (status) {
            case 0:
                helper.setText(R.id.right_btn, R.string.task_to_bind);
                break;
            case 1:
                switch (draw_status) {
                    case 0:
                        helper.setText(R.id.right_btn, R.string.task_can_not_get_bonus)
                                .setEnabled(R.id.right_btn, false);
                        break;
                    case 1:
                        helper.setVisible(R.id.get_bonus_btn, true).setVisible(R.id.right_btn, false);
                        break;
                    case 2:
                        helper.setText(R.id.right_btn, R.string.task_got)
                                .setEnabled(R.id.right_btn, false);
                        break;
                    default:
                }
                break;

            default:
        }
    }
}
