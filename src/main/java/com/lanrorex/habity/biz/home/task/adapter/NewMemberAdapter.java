/*
 * Binds one new-member task row: the title, with the invited count for the invite task, the gold
 * text, and which of the action and claim buttons show, chosen from the status and draw_status
 * constants on TaskItemNewMemberBean. The poster image is preloaded on each bind.
 */
package com.lanrorex.habity.biz.home.task.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.task.bean.TaskItemNewMemberBean;
import com.lanrorex.habity.cloud.CloudControl;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewMemberAdapter extends BaseQuickAdapter<TaskItemNewMemberBean, BaseViewHolder> {

    public NewMemberAdapter(int layoutResId, @Nullable List<TaskItemNewMemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TaskItemNewMemberBean item) {

        String taskName = item.getName();
        // Only the invite task with a positive now_invite count gets the invited_num string built
        // from the name and count; every other row shows the plain name.
        helper.setText(R.id.title_tv, item.getId() == TaskItemNewMemberBean.TASK_ID_INVITE && item.getNow_invite() > 0? StringUtils.getString(R.string.invited_num, taskName, item.getNow_invite()):taskName)
                .setText(R.id.bonus_tv, StringUtils.getString(CloudControl.txt_gold, item.getGold()));

        int status = item.getStatus();  // 0：未完成，1：已完成
        int drawStatus = item.getDraw_status();  // 0：不可领取，1：可领取，2：已领取
        // Preload poster.
        Glide.with(helper.itemView).load(item.getPoster()).preload();
        // Views are reset first because holders are reused; unlike the daily adapter there is no
        // double button to reset. Status values outside the two constants keep these defaults.
        helper.setVisible(R.id.get_bonus_btn, false)
                .setEnabled(R.id.right_btn, true)
                .setVisible(R.id.right_btn, true)
                .setImageResource(R.id.model_iv, CloudControl.img_gold);
        switch (status) {
            case TaskItemNewMemberBean.STATUS_UNDONE:  // 未完成
                // An undone invite task shows the invite text; any other undone task shows the
                // bind text.
                helper.setText(R.id.right_btn, item.getId() == TaskItemNewMemberBean.TASK_ID_INVITE? R.string.task_to_invite:R.string.task_to_bind);
                break;
            case TaskItemNewMemberBean.STATUS_DONE:  // 已完成
            {
                switch (drawStatus) {
                    case TaskItemNewMemberBean.DRAW_STATUS_CANNOT: // 未领取->不可再领取
                        helper.setText(R.id.right_btn, R.string.task_can_not_get_bonus)
                                .setEnabled(R.id.right_btn, false);
                        break;
                    case TaskItemNewMemberBean.DRAW_STATUS_CAN:  // 可领取
                        // Only the claimable state shows the claim button, in place of the action
                        // button.
                        helper.setVisible(R.id.get_bonus_btn, true)
                                .setVisible( R.id.right_btn, false);
                        break;
                    case TaskItemNewMemberBean.DRAW_STATUS_DONE:  // 已领取
                        helper.setText(R.id.right_btn, R.string.task_got)
                                .setEnabled(R.id.right_btn, false);
                        break;
                }
            }
                break;
        }
    }
}
