/*
 * Handles a first daily-task bonus claim from TaskEveryDayBinder.requestBonus: posts a TaskEvent
 * so the sign-in page reloads its tasks, then opens a prize dialog whose double option, via
 * RewardAdListener, claims the same item with type 2.
 */
package app.task.signin.reward;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.habity.biz.home.task.bean.TaskBonusResult;
import com.lanrorex.habity.biz.home.task.bean.TaskEvent;
import com.lanrorex.habity.biz.home.task.bean.TaskItemEveryDayBean;

import app.dialog.PrizeBoxDialog;

import java.util.function.Consumer;

public class BonusConsumer implements Consumer<TaskBonusResult> {
    public final TaskEveryDayBinder binder;
    public final TaskItemEveryDayBean bean;

    public BonusConsumer(TaskEveryDayBinder binder, TaskItemEveryDayBean bean) {
        this.binder = binder;
        this.bean = bean;
    }

    @Override
    public void accept(TaskBonusResult taskBonusResult) {
        LiveEventBus.get(TaskEvent.class).post(new TaskEvent());
        // The gold string is parsed as an int; a non-numeric value throws NumberFormatException.
        PrizeBoxDialog.create(1001, Integer.parseInt(taskBonusResult.getGold()), AdvManager.ADV_INTALL_EVERYDAY_TASK_POPU, AdvManager.ADV_VOIDEO_EVERYDAY_TASK, new RewardAdListener(this));
    }
}
