/*
 * Tells the data binding runtime which generated binding class belongs to each of this module's
 * layouts. getDataBinder first turns an R.layout ID into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then picks the binding in a switch after checking that the root
 * view's tag names the same layout. getLayoutId does the reverse, from tag string to R.layout ID,
 * and convertBrIdToString names binding variable IDs. collectDependencies hands back the mappers
 * of libraries, so the runtime can ask them about layouts this mapper does not know. Adding a
 * layout means changing the constants, both lookup tables and the switch together.
 */
package cn.torsavex.habity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.torsavex.habity.databinding.ActivityChooseGoalsBindingImpl;
import cn.torsavex.habity.databinding.ActivityWebBindingImpl;
import cn.torsavex.habity.databinding.CoinDetailListItemBindingImpl;
import cn.torsavex.habity.databinding.CommonRecyclerBindingImpl;
import cn.torsavex.habity.databinding.CountDownItemBindingImpl;
import cn.torsavex.habity.databinding.CountDownViewBindingImpl;
import cn.torsavex.habity.databinding.DialogNewMemberBonusBindingImpl;
import cn.torsavex.habity.databinding.FragmentGoalBindingImpl;
import cn.torsavex.habity.databinding.FragmentTaskBindingImpl;
import cn.torsavex.habity.databinding.FragmentWelcomeBindingImpl;
import cn.torsavex.habity.databinding.GoalListHeaderBindingImpl;
import cn.torsavex.habity.databinding.GoalListItemBindingImpl;
import cn.torsavex.habity.databinding.ItPbBarBindingImpl;
import cn.torsavex.habity.databinding.SignInRecordViewBindingImpl;
import cn.torsavex.habity.databinding.WeatherViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 15 and must stay positive. SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCHOOSEGOALS = 1;

  private static final int LAYOUT_ACTIVITYWEB = 2;

  private static final int LAYOUT_COINDETAILLISTITEM = 3;

  private static final int LAYOUT_COMMONRECYCLER = 4;

  private static final int LAYOUT_COUNTDOWNITEM = 5;

  private static final int LAYOUT_COUNTDOWNVIEW = 6;

  private static final int LAYOUT_DIALOGNEWMEMBERBONUS = 7;

  private static final int LAYOUT_FRAGMENTGOAL = 8;

  private static final int LAYOUT_FRAGMENTTASK = 9;

  private static final int LAYOUT_FRAGMENTWELCOME = 10;

  private static final int LAYOUT_GOALLISTHEADER = 11;

  private static final int LAYOUT_GOALLISTITEM = 12;

  private static final int LAYOUT_ITPBBAR = 13;

  private static final int LAYOUT_SIGNINRECORDVIEW = 14;

  private static final int LAYOUT_WEATHERVIEW = 15;

  /**
   * Maps R.layout IDs to the local constants above. Its capacity of 15 matches the number of
   * entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put here must pair with a switch case in getDataBinder and with a tag entry in
    // InnerLayoutIdLookup, or that layout returns null or throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.activity_choose_goals, LAYOUT_ACTIVITYCHOOSEGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.coin_detail_list_item, LAYOUT_COINDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.common_recycler, LAYOUT_COMMONRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.count_down_item, LAYOUT_COUNTDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.count_down_view, LAYOUT_COUNTDOWNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.dialog_new_member_bonus, LAYOUT_DIALOGNEWMEMBERBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.fragment_goal, LAYOUT_FRAGMENTGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.goal_list_header, LAYOUT_GOALLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.goal_list_item, LAYOUT_GOALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.it_pb_bar, LAYOUT_ITPBBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.sign_in_record_view, LAYOUT_SIGNINRECORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.torsavex.habity.R.layout.weather_view, LAYOUT_WEATHERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_goal gives 8, which selects the FragmentGoalBindingImpl case.
    // An unknown ID gives 0, skips the block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a layout variant, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEGOALS: {
          // The tag has to be exactly "layout/<name>_0". A tag naming some other layout throws
          // IllegalArgumentException with the tag it received.
          if("layout/activity_choose_goals_0".equals(tag)) {
            return new ActivityChooseGoalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_COINDETAILLISTITEM: {
          if("layout/coin_detail_list_item_0".equals(tag)) {
            return new CoinDetailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coin_detail_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYCLER: {
          if("layout/common_recycler_0".equals(tag)) {
            return new CommonRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNITEM: {
          if("layout/count_down_item_0".equals(tag)) {
            return new CountDownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for count_down_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNVIEW: {
          if("layout/count_down_view_0".equals(tag)) {
            return new CountDownViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for count_down_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWMEMBERBONUS: {
          if("layout/dialog_new_member_bonus_0".equals(tag)) {
            return new DialogNewMemberBonusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_member_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOAL: {
          if("layout/fragment_goal_0".equals(tag)) {
            return new FragmentGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_GOALLISTHEADER: {
          if("layout/goal_list_header_0".equals(tag)) {
            return new GoalListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goal_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_GOALLISTITEM: {
          if("layout/goal_list_item_0".equals(tag)) {
            return new GoalListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goal_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITPBBAR: {
          if("layout/it_pb_bar_0".equals(tag)) {
            return new ItPbBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_pb_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINRECORDVIEW: {
          if("layout/sign_in_record_view_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array.
            return new SignInRecordViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for sign_in_record_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERVIEW: {
          if("layout/weather_view_0".equals(tag)) {
            return new WeatherViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_view is invalid. Received: " + tag);
        }
      }
    }
    // Returning null here means the layout ID is not from this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, even when the array holds several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // sign_in_record_view is the only layout handled here. The other 14 known layouts match no
      // case, fall out of the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_SIGNINRECORDVIEW: {
          if("layout/sign_in_record_view_0".equals(tag)) {
            return new SignInRecordViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for sign_in_record_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0. For example, "layout/activity_web_0" returns
    // R.layout.activity_web, and "layout/other_0" returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 has an entry ("_all"). Every other ID gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The four dependency mappers are returned in a fixed order: the base adapters, then the three
    // library modules. The capacity matches the four adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.torsavex.bizlib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new kale.sharelogin.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its static table is built only on first access, by Java's class
   * initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same "layout/<name>_0" strings that getDataBinder checks, mapping each back to
     * its R.layout ID. It has 15 entries, like INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_choose_goals_0", cn.torsavex.habity.R.layout.activity_choose_goals);
      sKeys.put("layout/activity_web_0", cn.torsavex.habity.R.layout.activity_web);
      sKeys.put("layout/coin_detail_list_item_0", cn.torsavex.habity.R.layout.coin_detail_list_item);
      sKeys.put("layout/common_recycler_0", cn.torsavex.habity.R.layout.common_recycler);
      sKeys.put("layout/count_down_item_0", cn.torsavex.habity.R.layout.count_down_item);
      sKeys.put("layout/count_down_view_0", cn.torsavex.habity.R.layout.count_down_view);
      sKeys.put("layout/dialog_new_member_bonus_0", cn.torsavex.habity.R.layout.dialog_new_member_bonus);
      sKeys.put("layout/fragment_goal_0", cn.torsavex.habity.R.layout.fragment_goal);
      sKeys.put("layout/fragment_task_0", cn.torsavex.habity.R.layout.fragment_task);
      sKeys.put("layout/fragment_welcome_0", cn.torsavex.habity.R.layout.fragment_welcome);
      sKeys.put("layout/goal_list_header_0", cn.torsavex.habity.R.layout.goal_list_header);
      sKeys.put("layout/goal_list_item_0", cn.torsavex.habity.R.layout.goal_list_item);
      sKeys.put("layout/it_pb_bar_0", cn.torsavex.habity.R.layout.it_pb_bar);
      sKeys.put("layout/sign_in_record_view_0", cn.torsavex.habity.R.layout.sign_in_record_view);
      sKeys.put("layout/weather_view_0", cn.torsavex.habity.R.layout.weather_view);
    }
  }
}
