/*
 * Single shared factory that maps a goal item's type code to a GoalProgress subclass and caches
 * one instance per item.
 */
package app.goal.progress;

import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

import java.util.WeakHashMap;

public class GoalProgressFactory {

    public WeakHashMap<GoalItem, GoalProgress> cache;

    public static GoalProgressFactory instance = new GoalProgressFactory();


    public static GoalProgressFactory getInstance() {
        return instance;
    }


    /**
     * Codes 1, 2 and 4 map to walk, count and status progress, 3, 5 and 6 to countdown, and any
     * other code to IdleGoalProgress; the result here is not cached.
     */
    public final synchronized GoalProgress createProgress(GoalItem goalItem) {

        switch (goalItem.getType()) {
            case 1:
                return new WalkGoalProgress(goalItem);
            case 2:
                return new CountGoalProgress(goalItem);
            case 3:
            case 5:
            case 6:
                return new CountdownGoalProgress(goalItem);
            case 4:
                return new StatusGoalProgress(goalItem);
            default:
                break;
        }
        return new IdleGoalProgress(goalItem);
    }

    /**
     * Lookup uses GoalItem equality; the WeakHashMap drops an entry once its item is garbage
     * collected, and synchronization gives concurrent callers the same instance.
     */
    public synchronized GoalProgress getProgress(GoalItem goalItem) {
        if (cache == null) {
            cache = new WeakHashMap<>();
        }
        GoalProgress goalProgress = cache.get(goalItem);
        if (goalProgress == null) {
            goalProgress = createProgress(goalItem);
            cache.put(goalItem, goalProgress);
        }
        return goalProgress;
    }

}
