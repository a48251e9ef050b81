/*
 * Base for goal progress trackers: it owns one GoalInfoData built from the goal's unit and upper
 * limit, keeps the latest value and reports to a single listener. Attaching a listener runs the
 * subclass prepare hook and an initial increase event; bindDetail and updateCurrent then feed new
 * values, with increase and decrease events delivered on the main thread.
 */
package app.goal.progress;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

public abstract class GoalProgress {
    /**
     * 最新的进度
     */
    public volatile int current;
    public GoalInfoData data;
    public GoalProgressListener listener;

    /**
     * onDataInit runs inside this constructor, before subclass field initializers, so overrides
     * must not rely on subclass fields.
     */
    public GoalProgress(GoalItem goalItem) {
        initData(goalItem);
        onDataInit(data);
    }


    public static void runIncrease(GoalProgress goalProgress) {
        goalProgress.notifyIncrease();
    }

    public static void runDecrease(GoalProgress goalProgress) {
        goalProgress.notifyDecrease();
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Creates the data object only once, then copies the goal's unit and its upper limit as the
     * total.
     */
    public final void initData(GoalItem goalItem) {
        if (data == null) {
            data = new GoalInfoData();
        }
        data.setUnit(goalItem.getUnit());
        data.setTotal(goalItem.getToplimit());
    }

    public abstract void onDataInit(GoalInfoData data);

    public abstract void prepare();

    public final void notifyIncrease() {
        if (listener != null) {
            listener.onIncrease(data);
        }
    }

    public final void notifyDecrease() {
        if (listener != null) {
            listener.onDecrease(data);
        }
    }

    /**
     * Off the main thread the event is posted to the UI thread, so listeners always receive
     * onIncrease there.
     */
    public void dispatchIncrease() {
        if (ThreadUtils.isMainThread()) {
            notifyIncrease();
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runIncrease(GoalProgress.this);
                }
            });
        }
    }

    public void dispatchDecrease() {
        if (ThreadUtils.isMainThread()) {
            notifyDecrease();
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runDecrease(GoalProgress.this);
                }
            });
        }
    }

    /**
     * Unlike the dispatch methods, this calls onChanged directly on the caller's thread.
     */
    public void notifyUpdate() {
        if (listener != null) {
            listener.onChanged(data);
        }
    }

    /**
     * 更新详情
     */
    public void onDetailChanged(GoalDetail goalDetail) {
    }

    /**
     * 更新 current 并且派发更新事件
     */
    public void updateCurrent(int current) {
        // Example: with current 120, updateCurrent(150) sets last 120 and current 150 and fires an
        // increase event, as any change up or down does; calling it again with 150 only sets last
        // to 150 and fires nothing.
        if (current != this.current) {
            data.setLast(this.current);
            data.setCurrent(current);
            this.current = current;
            dispatchIncrease();
        } else {
            data.setLast(this.current);
        }
    }

    /**
     * 绑定task 详情更新进度
     * 子类支持扩展
     */
    @CallSuper
    public void bindDetail(@NonNull GoalDetail data) {

        this.data.setGoalDetail(data);

        // Progress fields change only when the detail carries other progress; a negative current
        // is ignored and the old value kept as last, while the final increase event fires either
        // way.
        if (data.getOther() != null) {
            GoalDetail.GoalProgress p = data.getOther();
            int c = p.getCurrent();
            this.data.setTotalSegments(p.getNum());
            if (c != this.current && c >= 0) {
                this.data.setLast(this.current);
                this.data.setCurrent(c);
                this.current = c;
            } else {
                this.data.setLast(this.current);
            }
            //更新当前详情更新的进度
            onDetailChanged(data);
        }

        dispatchIncrease();
    }

    /**
     * Only one listener is kept; prepare runs before the dispatch so the first event carries the
     * value prepare set.
     */
    public final void attachListener(GoalProgressListener listener) {
        this.listener = listener;
        prepare();
        dispatchIncrease();
    }


    public abstract void onDetach();
}
