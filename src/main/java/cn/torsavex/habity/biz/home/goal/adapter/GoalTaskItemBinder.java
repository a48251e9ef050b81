/*
 * Binds one GoalTask row for a fixed goal: title, gold bonus and a right-hand action chosen first
 * by draw_status, then by status and goal kind. Holders are recycled, so each bind resets the
 * button views before the switch sets text, enabled state and listeners. Clicks go to the
 * TaskHandler: onStartTask for goals that need a manual start, onGetBonus for clock-in and
 * claimable tasks.
 */
package cn.torsavex.habity.biz.home.goal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;
import cn.torsavex.habity.biz.home.goal.bean.GoalTask;
import cn.torsavex.habity.databinding.GoalListItemBinding;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class GoalTaskItemBinder extends BaseItemBinder<GoalTask, BaseDataBindingHolder<GoalListItemBinding>> {

    private GoalItem goalItem;
    private TaskHandler taskHandler;

    public GoalTaskItemBinder(GoalItem goalItem, TaskHandler taskHandler) {
        this.goalItem = goalItem;
        this.taskHandler = taskHandler;
    }

    @Override
    public void convert(BaseDataBindingHolder<GoalListItemBinding> holder, GoalTask goalTask) {
        GoalListItemBinding binding = holder.getDataBinding();

        // Clearing first keeps repeated binds from piling up the same child-click id.
        getChildClickViewIds().clear();//每次重载都需要清零
        addChildClickViewIds(R.id.get_bonus_btn);

        // For clock-in goals the title carries the task's time window; see GoalTask.getShowTitle.
        binding.titleTv.setText(goalTask.getShowTitle(goalItem));
        binding.bonusTv.setText(StringUtils.getString(R.string.bonus_num, goalTask.getGold()));

        //重置属性
        binding.rightBtn.setVisibility(View.VISIBLE);
        // A recycled holder may still carry a disabled button, an old listener or visible bonus
        // buttons from another task; without this reset they would leak into this row.
        binding.rightBtn.setEnabled(true);
        binding.rightBtn.setOnClickListener(null);
        binding.getBonusDoubleBtn.setVisibility(View.GONE);
        binding.getBonusBtn.setVisibility(View.GONE);

        // A draw_status outside the three constants matches no case and leaves the reset state: a
        // visible, enabled button with no listener and its earlier text.
        switch (goalTask.getDraw_status()) {
            case GoalTask.DRAW_STATUS_NOT_JOIN://0:未加入
                switch (goalTask.getStatus()) {
                    case GoalTask.STATUS_NOT_START://0：未开始
                        binding.rightBtn.setText(R.string.task_not_started);
                        break;
                    case GoalTask.STATUS_STARTED://1：已开始
                        // The manual-start check comes first, so a goal that both needs a manual
                        // start and is a clock-in goal shows the start button.
                        if (goalItem.needStartManually()) {//手动加入
                            binding.rightBtn.setText(R.string.task_start);
                            binding.rightBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (taskHandler != null) {
                                        taskHandler.onStartTask(goalTask);
                                    }
                                }
                            });
                        } else if (goalItem.isClockInTask()) {//不用手动加入，且是打卡任务
                            binding.rightBtn.setText(R.string.task_start_clock_in);
                            binding.rightBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (taskHandler != null) {
                                        taskHandler.onGetBonus(goalTask);
                                    }
                                }
                            });
                        } else {
                            // A plain in-progress label with no listener, since the reset cleared
                            // it.
                            binding.rightBtn.setText(R.string.task_to_undergoing);
                        }
                        break;
                    case GoalTask.STATUS_ENDED://2：已结束
                        binding.rightBtn.setText(R.string.task_out_date);
                        binding.rightBtn.setEnabled(false);
                        break;
                }
                break;
            case GoalTask.DRAW_STATUS_NOT_GET://1：未领取
                // Goals of type 1 become claimable only once the task has ended; while it runs the
                // row shows the in-progress label, and a not-started task keeps the reset state.
                if (goalItem.getType() == 1) {
                    if (goalTask.getStatus() == GoalTask.STATUS_STARTED) {//进行中
                        binding.rightBtn.setText(R.string.task_to_undergoing);
                    } else if (goalTask.getStatus() == GoalTask.STATUS_ENDED) {//已结束，可领取喔
                        showCanGetBonus(goalTask, binding);
                    }
                } else {//其它任务都算完成，可领取奖励
                    // For any other goal type, an unclaimed task is treated as done and claimable
                    // at once.
                    showCanGetBonus(goalTask, binding);
                }
                break;
            case GoalTask.DRAW_STATUS_GOT://2：已领取
                binding.rightBtn.setText(R.string.task_got);
                binding.rightBtn.setEnabled(false);
                break;
        }

    }

    /**
     * Hides the right button and shows only the normal bonus button; the double-bonus button stays
     * hidden from the reset.
     */
    private void showCanGetBonus(GoalTask goalTask, GoalListItemBinding binding) {
        binding.rightBtn.setVisibility(View.GONE);

        //领取普通奖励
        binding.getBonusBtn.setVisibility(View.VISIBLE);
        binding.getBonusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskHandler != null) {
                    taskHandler.onGetBonus(goalTask);
                }
            }
        });
    }

    @Override
    public BaseDataBindingHolder<GoalListItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches item views itself, so the inflated root is not attached to parent
        // here.
        return new BaseDataBindingHolder<>(GoalListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());

    }

    /**
     * Callbacks for row actions; when the handler is null the buttons still show but clicks do
     * nothing.
     */
    public interface TaskHandler {
        void onStartTask(GoalTask task);

        void onGetBonus(GoalTask task);
    }

}
