/*
 * Opens the prize dialog for a type 2 daily-task claim made through RewardAdListener, with no
 * listener, so no further doubling is offered; the gold string is parsed as an int.
 */
package app.task.signin.reward;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.lanrorex.habity.biz.home.task.bean.TaskBonusResult;

import app.dialog.PrizeBoxDialog;

import java.util.function.Consumer;

public class BonusPopupConsumer implements Consumer<TaskBonusResult> {
    public BonusPopupConsumer(RewardAdListener rewardAdListener) {

    }

    @Override
    public void accept(TaskBonusResult taskBonusResult) {
        PrizeBoxDialog.create(1002, Integer.parseInt(taskBonusResult.getGold()), AdvManager.ADV_INTALL_EVERYDAY_TASK_POPU, AdvManager.ADV_VOIDEO_EVERYDAY_TASK, null);
    }
}
