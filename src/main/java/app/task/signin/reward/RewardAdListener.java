/*
 * Prize-dialog listener for a first daily-task claim: closing does nothing, and the double option
 * claims the consumer's item again with type 2, shown by BonusPopupConsumer.
 */
package app.task.signin.reward;

import app.dialog.PrizeBoxDialog;

public class RewardAdListener implements PrizeBoxDialog.Listener {
    public final BonusConsumer consumer;

    public RewardAdListener(BonusConsumer consumer) {
        this.consumer = consumer;
    }


    @Override
    public void onClose() {

    }

    @Override
    public void onDoubleReward() {
        consumer.binder.requestBonus(consumer.bean, 2, new BonusPopupConsumer(this));
    }
}
