/*
 * Holds the local look of each goal type (an animation, background color, bonus button background
 * and progress bar drawable) in a map keyed by the goal's type, filled once per instance by the
 * constructor. setupConfig attaches these looks to goal items, filterSelectedGoals picks out the
 * chosen items, and the route-name helpers build goal_<type> strings. UserGoalEvent is the empty
 * event type that GoalFragment observes to reload goals.
 */
package com.lanrorex.habity.biz.home.goal;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.GoalItemLocalConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserGoalHelper {

  /**
   * Created eagerly when the class loads; because the constructor is public, other instances can
   * exist, each with its own map.
   */
  public static final UserGoalHelper sInstance = new UserGoalHelper();
  /**
   * Carries no data; only its type matters to observers.
   */
  public static class UserGoalEvent implements LiveEvent{}
  public UserGoalHelper(){
    init();
  }

  public static UserGoalHelper get(){
    return sInstance;
  }

  public static String getRouteName(int type){
    return "goal_" + type;
  }

  /**
   * A null item yields plain "goal"; otherwise the result matches the int overload, so type 3
   * gives goal_3.
   */
  public static String getRouteName(GoalItem item){
    return item != null? "goal_" + item.getType() : "goal";
  }

  // 存储不同类型索引的配置信息
  public SparseArrayCompat<GoalItemLocalConfig> mConfigMap = new SparseArrayCompat<>();
  // 用户选择的目标列表
  public List<GoalItem> mSelectedList = Collections.emptyList();

  /**
   * Six types are registered, keyed by the GoalItem constants; any other type has no entry.
   */
  private void init() {
      // 步行
      GoalItemLocalConfig  walkConfig = new GoalItemLocalConfig();
      walkConfig
              .setAnimRes(R.raw.walk)
              .setBgColorRes(R.color.goal_walk_bg)
              .setBonusBg(R.drawable.bonus_btn_bg_walk)
              .setProgressBarDrawable(R.drawable.pb_bg_walk);
      mConfigMap.put(GoalItem.GOAL_WALK, walkConfig);
      // 喝水
      GoalItemLocalConfig waterConfig = new GoalItemLocalConfig();
      waterConfig
              .setAnimRes(R.raw.water)
              .setBgColorRes(R.color.goal_water_bg)
              .setBonusBg(R.drawable.bonus_btn_bg_water)
              .setProgressBarDrawable(R.drawable.pb_bg_water);
      mConfigMap.put(GoalItem.GOAL_WATER, waterConfig);
      // 早睡
      GoalItemLocalConfig sleepConfig = new GoalItemLocalConfig();
      sleepConfig
              .setAnimRes(R.raw.sleep)
              .setBgColorRes(R.color.goal_sleep_bg)
              .setBonusBg(R.drawable.bonus_btn_bg_sleep)
              .setProgressBarDrawable(R.drawable.pb_bg_sleep);
      mConfigMap.put(GoalItem.GOAL_SLEEP, sleepConfig);
      // 阅读
      GoalItemLocalConfig bookConfig = new GoalItemLocalConfig();
      bookConfig
              .setAnimRes(R.raw.book)
              .setBgColorRes(R.color.goal_book_bg)
              .setBonusBg(R.drawable.bonus_btn_bg_book)
              .setProgressBarDrawable(R.drawable.pb_bg_book);
      mConfigMap.put(GoalItem.GOAL_BOOK, bookConfig);
      // 锻炼
    GoalItemLocalConfig squatConfig = new GoalItemLocalConfig();
    squatConfig
                .setAnimRes(R.raw.squat)
                .setBgColorRes(R.color.goal_squat_bg)
                .setBonusBg(R.drawable.bonus_btn_bg_squat)
                .setProgressBarDrawable(R.drawable.pb_bg_squat);
      mConfigMap.put(GoalItem.GOAL_SQUAT, squatConfig);
      // 爱眼
      GoalItemLocalConfig eyeConfig = new GoalItemLocalConfig();
    eyeConfig
            .setAnimRes(R.raw.eye)
            .setBgColorRes(R.color.goal_eye_bg)
            .setBonusBg(R.drawable.bonus_btn_bg_eye)
            .setProgressBarDrawable(R.drawable.pb_bg_eye);
    mConfigMap.put(GoalItem.GOAL_EYE, eyeConfig);
  }

  /**
   * Returns a new list, in input order, holding only the items whose isChoose is true; data must
   * not be null, and an empty input gives an empty list.
   */
  public List<GoalItem> filterSelectedGoals(List<GoalItem> data){
    List<GoalItem> selectedGoals = new ArrayList<>();
    for(GoalItem goalItem: data){
      if(goalItem.isChoose()){
        selectedGoals.add(goalItem);
      }
    }
    return selectedGoals;
  }

  @Nullable
  public List<GoalItem> getSelectedGoals(){
    // Returns the stored reference itself, which is an immutable empty list until something
    // replaces the field.
    return mSelectedList;
  }

  public void setupConfig(List<GoalItem> data){
    if(ObjectUtils.isNotEmpty(data)) {
      for (GoalItem goalItem : data) {
        // SparseArrayCompat.get returns null for an unregistered type, so such items get a null
        // config; null or empty data is skipped entirely.
        goalItem.setConfig(mConfigMap.get(goalItem.getType()));
      }
    }
  }

}
