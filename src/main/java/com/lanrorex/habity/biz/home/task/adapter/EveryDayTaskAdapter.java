/*
 * Binds one daily task row: the title and gold text, then which of the right, claim and
 * double-claim buttons show, chosen from status and draw_status. Clicks on the buttons are
 * reported through child click ids that the owning binder listens to.
 */
package com.lanrorex.habity.biz.home.task.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.task.bean.TaskItemEveryDayBean;
import com.lanrorex.habity.cloud.CloudControl;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EveryDayTaskAdapter extends BaseQuickAdapter<TaskItemEveryDayBean, BaseViewHolder> {

    public EveryDayTaskAdapter(int layoutResId, @Nullable List<TaskItemEveryDayBean> data) {
        super(layoutResId, data);
        // Only the claim button is registered here; the binder that creates this adapter adds the
        // other button ids.
        addChildClickViewIds(R.id.get_bonus_btn);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TaskItemEveryDayBean item) {
        helper.setText(R.id.title_tv, item.getName())
                .setText(R.id.bonus_tv, StringUtils.getString(CloudControl.txt_gold, item.getGold()));

        int status = item.getStatus();  // 0：未完成，1：已完成
        int drawStatus = item.getDraw_status();  // 0：不可领取，1：可领取，2：已领取
        // Every view is reset to a default first because holders are reused; without this a row
        // would keep buttons left over from a previous item. Status values other than 0 and 1 keep
        // these defaults.
        helper.setVisible(R.id.get_bonus_btn, false)
                .setGone(R.id.get_bonus_double_btn, true)
                .setEnabled(R.id.right_btn, true)
                .setVisible(R.id.right_btn, true)
                .setImageResource(R.id.model_iv, CloudControl.img_gold);
        switch (status) {
            case 0:  // 未完成
                helper.setText(R.id.right_btn, R.string.task_to_finish);
                break;

            case 1:  // 已完成
            {
                switch (drawStatus) {
                    case 0: // 未领取->不可再领取
                        helper.setText(R.id.right_btn, R.string.task_can_not_get_bonus)
                                .setEnabled(R.id.right_btn, false);
                        break;
                    case 1:  // 可领取
                        // For id 5 the claim button is gone and the double button shows; for any
                        // other id it is the reverse, since setGone with false makes the view
                        // visible.
                        helper.setGone(R.id.get_bonus_btn, item.getId() == 5)  // id=5 看视频领取金币任务，只显示看视频
                                .setGone(R.id.get_bonus_double_btn, item.getId() == 5 ? false : true)  // 看视频按钮只在 id=5 时显示
                                .setVisible( R.id.right_btn, false);
                        if(item.getId() == 5) {
                            // Appends progress in full-width brackets, e.g. num 2 and limit 5 turn
                            // the name into name（2/5）.
                            helper.setText(R.id.title_tv, item.getName()+"（"+item.getNum()+"/"+item.getLimit()+"）");
                        }
                        break;

                    case 2:  // 已领取
                        helper.setText(R.id.right_btn, R.string.task_got)
                                .setEnabled(R.id.right_btn, false);
                        break;
                }
            }
            break;
        }
    }
}
