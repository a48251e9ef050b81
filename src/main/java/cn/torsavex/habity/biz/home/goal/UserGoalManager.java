/*
 * Holds the built-in goals and the local display settings for each goal type. The static block
 * builds a default list of three selected goals (ids 1, 4, 2, each with a type equal to its id).
 * It also maps types 1 to 6 to a GoalItemLocalConfig holding drawables, a raw resource and a
 * background colour. setupConfig attaches that config by type, getSelectedGoals returns the
 * default list with config applied, and filterAndSaveSelectedGoals stores the selected items as
 * JSON and posts UserGoalEvent.
 */
package cn.torsavex.habity.biz.home.goal;

import androidx.collection.SparseArrayCompat;

import cn.torsavex.basebiz.storage.sp.AppSPHolder;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;
import cn.torsavex.habity.biz.home.goal.bean.GoalItemLocalConfig;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEvent;

import java.util.ArrayList;
import java.util.List;

public class UserGoalManager {
    /**
     * getSelectedGoals returns this very list, not a copy, so changes callers make to it are seen
     * by every later caller.
     */
    private static List<GoalItem> sDefaultList;
    private static final String KEY_GOALS = "goals";
    /**
     * Keyed by goal type, not id. Types 5 and 6 have settings but no default goal.
     */
    private static SparseArrayCompat<GoalItemLocalConfig> sConfigMap;

    /**
     * An empty marker; subscribers listen by class on LiveEventBus and must reread the data
     * themselves.
     */
    public static class UserGoalEvent implements LiveEvent {

    }

    static {
        sDefaultList = new ArrayList<>();
        GoalItem goalItem = new GoalItem();
        goalItem.setId(1);
        goalItem.setName("健康步数");
        goalItem.setType(1);
        goalItem.setUnit("步");
        goalItem.setSelected(true);
        sDefaultList.add(goalItem);
        goalItem = new GoalItem();
        goalItem.setId(4);
        goalItem.setName("健康睡眠");
        goalItem.setType(4);
        goalItem.setUnit("次");
        goalItem.setSelected(true);
        sDefaultList.add(goalItem);
        goalItem = new GoalItem();
        goalItem.setId(2);
        goalItem.setName("饮水健康");
        goalItem.setType(2);
        goalItem.setSelected(true);
        goalItem.setUnit("杯");
        sDefaultList.add(goalItem);
        int walkColor = ColorUtils.string2Int("#FFB5DFF7");
        int drinkColor = ColorUtils.string2Int("#FFC7DFC5");
        int readColor = ColorUtils.string2Int("#FFCCCAE3");
        int sleepColor = ColorUtils.string2Int("#FFBBD5F3");
        int squatColor = ColorUtils.string2Int("#FFF4AAA3");
        int eyeColor = ColorUtils.string2Int("#FFFBDF9B");
        sConfigMap = new SparseArrayCompat<>();
        sConfigMap.put(1, new GoalItemLocalConfig(R.drawable.walk, R.raw.walk, walkColor, R.drawable.bonus_btn_bg_walk, R.drawable.pb_bg_walk));
        sConfigMap.put(2, new GoalItemLocalConfig(R.drawable.drink, R.raw.drink, drinkColor, R.drawable.bonus_btn_bg_drink, R.drawable.pb_bg_drink));
        sConfigMap.put(3, new GoalItemLocalConfig(R.drawable.book, R.raw.book, readColor, R.drawable.bonus_btn_bg_book, R.drawable.pb_bg_book));
        sConfigMap.put(4, new GoalItemLocalConfig(R.drawable.sleep, R.raw.sleep, sleepColor, R.drawable.bonus_btn_bg_sleep, R.drawable.pb_bg_sleep));
        // Type 5 reuses the walk bonus button and progress bar backgrounds.
        sConfigMap.put(5, new GoalItemLocalConfig(R.drawable.squat, R.raw.sqaut, squatColor, R.drawable.bonus_btn_bg_walk, R.drawable.pb_bg_walk));
        sConfigMap.put(6, new GoalItemLocalConfig(R.drawable.eye, R.raw.eye, eyeColor, R.drawable.bonus_btn_bg_eye, R.drawable.pb_bg_eye));
    }

    /**
     * The match is by id only and ignores each item's isSelected flag; an empty, non-null list
     * returns false.
     */
    private static boolean isGoalItemSelected(int itemId, List<GoalItem> goalPageConfigItems) {
        if (goalPageConfigItems != null) {
            for (GoalItem goalItem : goalPageConfigItems) {
                if (goalItem.getId() == itemId) {
                    return true;
                }
            }
        } else {
            //默认选中 id 为 1、2、3 的三项
            return itemId == 1 || itemId == 3 || itemId == 2;
        }
        return false;
    }

    public static void setupConfig(List<GoalItem> goalPageConfigItemList) {
        // A null or empty list does nothing. A type missing from the map gets null, because
        // SparseArrayCompat.get returns null for absent keys.
        if (ObjectUtils.isNotEmpty(goalPageConfigItemList)) {
            for (GoalItem goalPageConfigItem : goalPageConfigItemList) {
                goalPageConfigItem.setConfig(sConfigMap.get(goalPageConfigItem.getType()));
            }
        }
    }

    public static List<GoalItem> getSelectedGoals() {
        // The config is set again on every call; it overwrites with the same value, so repeated
        // calls have no further effect.
        List<GoalItem> selectedGoalItemList = sDefaultList;
        setupConfig(selectedGoalItemList);
        return selectedGoalItemList;
    }

    public static void filterAndSaveSelectedGoals(List<GoalItem> goalItemList) {
        // Only items with isSelected set are kept, in input order; an empty or all-unselected
        // input saves an empty JSON array, and a null input throws on the loop.
        List<GoalItem> goalItemFilterList = new ArrayList<>();
        for (GoalItem configItem : goalItemList) {
            if (configItem.isSelected()) {
                goalItemFilterList.add(configItem);
            }
        }
        AppSPHolder.AppInfoSp.put(KEY_GOALS, GsonUtils.toJson(goalItemFilterList));
        // The event is posted only after the JSON is passed to storage, so it fires for every
        // save, even when nothing changed.
        LiveEventBus.get(UserGoalEvent.class).post(new UserGoalEvent());
    }
}
