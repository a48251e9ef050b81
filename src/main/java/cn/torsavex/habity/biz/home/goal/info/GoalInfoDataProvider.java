/*
 * Base class that holds one goal's display data and pushes it to a single listener on the main
 * thread. The constructor builds the data with the goal's unit and lets the subclass fill in the
 * rest. start registers the listener, runs the subclass startup and sends the first snapshot;
 * setCurrentValue updates the count and sends it again. The same mutable GoalInfoData object is
 * passed on every notification.
 */
package cn.torsavex.habity.biz.home.goal.info;

import androidx.core.util.Consumer;

import cn.torsavex.habity.biz.home.goal.bean.GoalInfoData;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;

import com.blankj.utilcode.util.ThreadUtils;

public abstract class GoalInfoDataProvider {
    protected GoalInfoData goalInfoData;
    protected GoalItem goalItem;
    protected Consumer<GoalInfoData> consumer;
    private int currentValue;

    public GoalInfoDataProvider(GoalItem goalItem) {
        this.goalItem = goalItem;
        goalInfoData = new GoalInfoData();
        goalInfoData.setUnit(goalItem.getUnit());
        // Runs inside the base constructor, before any subclass field initializers, so overrides
        // must only touch the argument.
        initGoalInfoData(goalInfoData);
    }

    protected abstract void initGoalInfoData(GoalInfoData goalInfoData);

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        goalInfoData.setCurrent(currentValue);
        // Before start the consumer is null, so the value is stored but no one is told until start
        // notifies.
        notifyConsumer();
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * 通知刷新
     */
    protected void notifyConsumer() {
        // Hops to the UI thread so listeners can update views no matter which thread set the
        // value.
        if (ThreadUtils.isMainThread()) {
            doNotify();
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doNotify();
                }
            });
        }
    }

    private void doNotify() {
        if (consumer != null) {
            consumer.accept(goalInfoData);
        }
    }

    /**
     * The consumer is set first so that a notify from inside doOnStart reaches it; the final
     * notify delivers whatever doOnStart wrote.
     */
    public final void start(Consumer<GoalInfoData> consumer) {
        this.consumer = consumer;
        doOnStart();
        notifyConsumer();
    }

    protected abstract void doOnStart();

    public abstract void stop();
}
