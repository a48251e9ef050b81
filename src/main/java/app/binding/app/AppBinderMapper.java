/*
 * Turns a layout resource id plus the root view of an inflated layout into the matching generated
 * binding object, for the 32 layouts listed here. layoutIds translates each R.layout id into a
 * local constant from 1 to 32. getDataBinder switches on that constant, checks that the root
 * view's tag reads "layout/<name>_0" and builds the binding class paired with it. getLayoutId runs
 * the other way, from tag string to resource id, through AppLayoutIdMap. collectDependencies hands
 * back further mappers, and convertBrIdToString resolves the one variable id registered in
 * AppBrIdNames.
 */
package app.binding.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.lanrorex.habity.R;

import app.databinding.AboutUsBinding;
import app.databinding.ChooseButtonBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.H5BindingImpl;
import app.databinding.BillItemBindingImpl;
import app.databinding.CommonRecyclerBindingImpl;
import app.databinding.PageListBindingImpl;
import app.databinding.CountDownItemBinding;
import app.databinding.CountDownViewBinding;
import app.databinding.DialogAdBannerBaseBinding;
import app.databinding.DialogChargeAwardBinding;
import app.databinding.DialogGoldPrizeBinding2;
import app.databinding.DialogNewMemberBonusBinding;
import app.databinding.RedpackRainBinding;
import app.databinding.RedpackDialogBinding;
import app.databinding.ChooseGoalsBinding;
import app.databinding.GoalBindingImpl;
import app.databinding.MineBindingImpl;
import app.databinding.SplashFragmentBindingImpl;
import app.databinding.RecyclerOnlyBindingImpl;
import app.databinding.FragmentWelcomeBinding;
import app.databinding.GoalListHeaderBinding;
import app.databinding.GoalListItemBinding;
import app.databinding.HomeBannerItemBinding;
import app.databinding.IncludeBannerAdBinding;
import app.databinding.ItPbBarBinding;
import app.databinding.SettingItemBinding;
import app.databinding.HintItemBinding;
import app.databinding.TipDialogBindingImpl;
import app.databinding.SignInRecordViewBindingImpl;
import app.databinding.RedpackItemBindingImpl;
import app.databinding.WeatherViewBindingImpl;

import lib.binding.DependencyBinderMapperG;
import app.binding.base.BaseBinderMapper;
import app.binding.dependency.DependencyBinderMapperE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {
  /**
   * Count of layouts this mapper knows. It is used only as the initial capacity of layoutIds and
   * AppLayoutIdMap, so it should equal the 32 put calls; a mismatch changes sizing, not lookups.
   */
  final static int TOTAL_LAYOUTS = 32;

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not one of these layouts". Each constant must also be unique, or the
   * switch cases would clash and fail to compile.
   */
  final static int LAYOUT_ACTIVITYABOUTUS = 1;

  final static int LAYOUT_ACTIVITYCHOOSEGOALS = 2;

  final static int LAYOUT_ACTIVITYMEINFO = 3;

  final static int LAYOUT_ACTIVITYWEB = 4;

  final static int LAYOUT_COINDETAILLISTITEM = 5;

  final static int LAYOUT_COMMONRECYCLER = 6;

  final static int LAYOUT_COMMONRECYCLERTITLEBAR = 7;

  final static int LAYOUT_COUNTDOWNITEM = 8;

  final static int LAYOUT_COUNTDOWNVIEW = 9;

  final static int LAYOUT_DIALOGADBANNERBASE = 10;

  final static int LAYOUT_DIALOGCHARGEAWARD = 11;

  final static int LAYOUT_DIALOGGOLDPRIZE = 12;

  final static int LAYOUT_DIALOGNEWMEMBERBONUS = 13;

  final static int LAYOUT_DIALOGREDPACKRAINAWARD = 14;

  final static int LAYOUT_DIALOGROOKIEAWARD = 15;

  final static int LAYOUT_FRAGMENTCHOOSEGOALS = 16;

  final static int LAYOUT_FRAGMENTGOAL = 17;

  final static int LAYOUT_FRAGMENTME = 18;

  final static int LAYOUT_FRAGMENTSPLASH = 19;

  final static int LAYOUT_FRAGMENTTASK = 20;

  final static int LAYOUT_FRAGMENTWELCOME = 21;

  final static int LAYOUT_GOALLISTHEADER = 22;

  final static int LAYOUT_GOALLISTITEM = 23;

  final static int LAYOUT_HOMEBANNERITEM = 24;

  final static int LAYOUT_INCLUDEBANNERAD = 25;

  final static int LAYOUT_ITPBBAR = 26;

  final static int LAYOUT_ITEMSETTING = 27;

  final static int LAYOUT_ITEMSETTINGVG = 28;

  final static int LAYOUT_MSGDIALOGNEW = 29;

  final static int LAYOUT_SIGNINRECORDVIEW = 30;

  final static int LAYOUT_VIEWEXTRACT = 31;

  final static int LAYOUT_WEATHERVIEW = 32;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. It is public, static
   * and mutable, and the static block below fills it once when the class loads.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(TOTAL_LAYOUTS);

  static {
    // Each entry here needs a matching case in getDataBinder and a matching tag in AppLayoutIdMap.
    // An entry with no case would pass the > 0 check and fall through to return null.
    layoutIds.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    layoutIds.put(R.layout.activity_choose_goals, LAYOUT_ACTIVITYCHOOSEGOALS);
    layoutIds.put(R.layout.activity_me_info, LAYOUT_ACTIVITYMEINFO);
    layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIds.put(R.layout.coin_detail_list_item, LAYOUT_COINDETAILLISTITEM);
    layoutIds.put(R.layout.common_recycler, LAYOUT_COMMONRECYCLER);
    layoutIds.put(R.layout.common_recycler_title_bar, LAYOUT_COMMONRECYCLERTITLEBAR);
    layoutIds.put(R.layout.count_down_item, LAYOUT_COUNTDOWNITEM);
    layoutIds.put(R.layout.count_down_view, LAYOUT_COUNTDOWNVIEW);
    layoutIds.put(R.layout.dialog_ad_banner_base, LAYOUT_DIALOGADBANNERBASE);
    layoutIds.put(R.layout.dialog_charge_award, LAYOUT_DIALOGCHARGEAWARD);
    layoutIds.put(R.layout.dialog_gold_prize, LAYOUT_DIALOGGOLDPRIZE);
    layoutIds.put(R.layout.dialog_new_member_bonus, LAYOUT_DIALOGNEWMEMBERBONUS);
    layoutIds.put(R.layout.dialog_redpack_rain_award, LAYOUT_DIALOGREDPACKRAINAWARD);
    layoutIds.put(R.layout.dialog_rookie_award, LAYOUT_DIALOGROOKIEAWARD);
    layoutIds.put(R.layout.fragment_choose_goals, LAYOUT_FRAGMENTCHOOSEGOALS);
    layoutIds.put(R.layout.fragment_goal, LAYOUT_FRAGMENTGOAL);
    layoutIds.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIds.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    layoutIds.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    layoutIds.put(R.layout.goal_list_header, LAYOUT_GOALLISTHEADER);
    layoutIds.put(R.layout.goal_list_item, LAYOUT_GOALLISTITEM);
    layoutIds.put(R.layout.home_banner_item, LAYOUT_HOMEBANNERITEM);
    layoutIds.put(R.layout.include_banner_ad, LAYOUT_INCLUDEBANNERAD);
    layoutIds.put(R.layout.it_pb_bar, LAYOUT_ITPBBAR);
    layoutIds.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    layoutIds.put(R.layout.item_setting_vg, LAYOUT_ITEMSETTINGVG);
    layoutIds.put(R.layout.msg_dialog_new, LAYOUT_MSGDIALOGNEW);
    layoutIds.put(R.layout.sign_in_record_view, LAYOUT_SIGNINRECORDVIEW);
    layoutIds.put(R.layout.view_extract, LAYOUT_VIEWEXTRACT);
    layoutIds.put(R.layout.weather_view, LAYOUT_WEATHERVIEW);
  }

  /**
   * Returns the library's base adapters mapper and three more mappers in a fresh list on every
   * call; the layouts and variable ids those cover are resolved by them, not by the tables in this
   * class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new DependencyBinderMapperG());
    result.add(new BaseBinderMapper());
    result.add(new DependencyBinderMapperE());
    return result;
  }

  /**
   * Looks the id up in AppBrIdNames, which is filled with only id 0 ("_all"). SparseArray.get
   * returns null for a missing key, so any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String id = null;
    id = AppBrIdNames.brNames.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id maps to 0 here, SparseIntArray's default, so it skips the whole block
    // and ends at the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the tag is read before the switch, so view must be non-null. A root
      // view with no tag fails with RuntimeException rather than the per-layout
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException, naming the
      // layout, for anything else. The binding class is fixed per case and its name need not echo
      // the layout: R.layout.fragment_goal maps to 17, needs tag "layout/fragment_goal_0" and
      // yields a GoalBindingImpl, while activity_choose_goals yields a ChooseButtonBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Calling equals on the literal keeps the check working when tag is not a String: a
          // non-String tag compares unequal and lands on the throw below.
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new AboutUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEGOALS: {
          if ("layout/activity_choose_goals_0".equals(tag)) {
            return new ChooseButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEINFO: {
          if ("layout/activity_me_info_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new H5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_COINDETAILLISTITEM: {
          if ("layout/coin_detail_list_item_0".equals(tag)) {
            return new BillItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coin_detail_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYCLER: {
          if ("layout/common_recycler_0".equals(tag)) {
            return new CommonRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYCLERTITLEBAR: {
          if ("layout/common_recycler_title_bar_0".equals(tag)) {
            return new PageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recycler_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNITEM: {
          if ("layout/count_down_item_0".equals(tag)) {
            return new CountDownItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for count_down_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNVIEW: {
          if ("layout/count_down_view_0".equals(tag)) {
            return new CountDownViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for count_down_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADBANNERBASE: {
          if ("layout/dialog_ad_banner_base_0".equals(tag)) {
            return new DialogAdBannerBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_banner_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHARGEAWARD: {
          if ("layout/dialog_charge_award_0".equals(tag)) {
            return new DialogChargeAwardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charge_award is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDPRIZE: {
          if ("layout/dialog_gold_prize_0".equals(tag)) {
            return new DialogGoldPrizeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWMEMBERBONUS: {
          if ("layout/dialog_new_member_bonus_0".equals(tag)) {
            return new DialogNewMemberBonusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_member_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDPACKRAINAWARD: {
          if ("layout/dialog_redpack_rain_award_0".equals(tag)) {
            return new RedpackRainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_redpack_rain_award is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOKIEAWARD: {
          if ("layout/dialog_rookie_award_0".equals(tag)) {
            return new RedpackDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rookie_award is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEGOALS: {
          if ("layout/fragment_choose_goals_0".equals(tag)) {
            return new ChooseGoalsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOAL: {
          if ("layout/fragment_goal_0".equals(tag)) {
            return new GoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new MineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SplashFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new RecyclerOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_GOALLISTHEADER: {
          if ("layout/goal_list_header_0".equals(tag)) {
            return new GoalListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for goal_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_GOALLISTITEM: {
          if ("layout/goal_list_item_0".equals(tag)) {
            return new GoalListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for goal_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBANNERITEM: {
          if ("layout/home_banner_item_0".equals(tag)) {
            return new HomeBannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBANNERAD: {
          if ("layout/include_banner_ad_0".equals(tag)) {
            return new IncludeBannerAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITPBBAR: {
          if ("layout/it_pb_bar_0".equals(tag)) {
            return new ItPbBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_pb_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new SettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGVG: {
          if ("layout/item_setting_vg_0".equals(tag)) {
            return new HintItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_vg is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGDIALOGNEW: {
          if ("layout/msg_dialog_new_0".equals(tag)) {
            return new TipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_dialog_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINRECORDVIEW: {
          if ("layout/sign_in_record_view_0".equals(tag)) {
            // Unlike the other cases, this binding's constructor takes a View array, so the single
            // root is wrapped in a one-element array; the array overload below builds the same
            // class from several roots.
            return new SignInRecordViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for sign_in_record_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXTRACT: {
          if ("layout/view_extract_0".equals(tag)) {
            return new RedpackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERVIEW: {
          if ("layout/weather_view_0".equals(tag)) {
            return new WeatherViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_view is invalid. Received: " + tag);
        }
      }
    }
    // Since every local id from 1 to 32 has a case, this is reached only for resource ids absent
    // from layoutIds. Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read and checked; the remaining views are passed on
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only sign_in_record_view has a multi-root form here. Every other known layout matches no
      // case and falls through to return null, even with a correct tag.
      switch(localizedLayoutId) {
        case  LAYOUT_SIGNINRECORDVIEW: {
          if ("layout/sign_in_record_view_0".equals(tag)) {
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
    // Null and unknown tags both give 0, which stands for no match. For example,
    // "layout/fragment_me_0" yields R.layout.fragment_me, while "layout/fragment_me_1" yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = AppLayoutIdMap.layoutIdByTag.get(tag);
    // The null check matters: returning tmpVal directly would auto-unbox a null Integer and throw
    // NullPointerException for any unregistered tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Inverse of layoutIds, keyed by the tag that getDataBinder expects on each root view. Its keys
   * must equal the switch literals exactly, and its values are resource ids, not the local 1 to 32
   * constants.
   */
  public static class AppLayoutIdMap {

    /**
     * Presized with TOTAL_LAYOUTS; a HashMap still grows when needed, so this only affects the
     * first allocation.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(TOTAL_LAYOUTS);

    static {
      layoutIdByTag.put("layout/activity_aboutus_0", R.layout.activity_aboutus);
      layoutIdByTag.put("layout/activity_choose_goals_0", R.layout.activity_choose_goals);
      layoutIdByTag.put("layout/activity_me_info_0", R.layout.activity_me_info);
      layoutIdByTag.put("layout/activity_web_0", R.layout.activity_web);
      layoutIdByTag.put("layout/coin_detail_list_item_0", R.layout.coin_detail_list_item);
      layoutIdByTag.put("layout/common_recycler_0", R.layout.common_recycler);
      layoutIdByTag.put("layout/common_recycler_title_bar_0", R.layout.common_recycler_title_bar);
      layoutIdByTag.put("layout/count_down_item_0", R.layout.count_down_item);
      layoutIdByTag.put("layout/count_down_view_0", R.layout.count_down_view);
      layoutIdByTag.put("layout/dialog_ad_banner_base_0", R.layout.dialog_ad_banner_base);
      layoutIdByTag.put("layout/dialog_charge_award_0", R.layout.dialog_charge_award);
      layoutIdByTag.put("layout/dialog_gold_prize_0", R.layout.dialog_gold_prize);
      layoutIdByTag.put("layout/dialog_new_member_bonus_0", R.layout.dialog_new_member_bonus);
      layoutIdByTag.put("layout/dialog_redpack_rain_award_0", R.layout.dialog_redpack_rain_award);
      layoutIdByTag.put("layout/dialog_rookie_award_0", R.layout.dialog_rookie_award);
      layoutIdByTag.put("layout/fragment_choose_goals_0", R.layout.fragment_choose_goals);
      layoutIdByTag.put("layout/fragment_goal_0", R.layout.fragment_goal);
      layoutIdByTag.put("layout/fragment_me_0", R.layout.fragment_me);
      layoutIdByTag.put("layout/fragment_splash_0", R.layout.fragment_splash);
      layoutIdByTag.put("layout/fragment_task_0", R.layout.fragment_task);
      layoutIdByTag.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      layoutIdByTag.put("layout/goal_list_header_0", R.layout.goal_list_header);
      layoutIdByTag.put("layout/goal_list_item_0", R.layout.goal_list_item);
      layoutIdByTag.put("layout/home_banner_item_0", R.layout.home_banner_item);
      layoutIdByTag.put("layout/include_banner_ad_0", R.layout.include_banner_ad);
      layoutIdByTag.put("layout/it_pb_bar_0", R.layout.it_pb_bar);
      layoutIdByTag.put("layout/item_setting_0", R.layout.item_setting);
      layoutIdByTag.put("layout/item_setting_vg_0", R.layout.item_setting_vg);
      layoutIdByTag.put("layout/msg_dialog_new_0", R.layout.msg_dialog_new);
      layoutIdByTag.put("layout/sign_in_record_view_0", R.layout.sign_in_record_view);
      layoutIdByTag.put("layout/view_extract_0", R.layout.view_extract);
      layoutIdByTag.put("layout/weather_view_0", R.layout.weather_view);
    }
  }

  /**
   * Names for data binding variable ids; only id 0, named "_all", is registered, and
   * convertBrIdToString returns it for id 0.
   */
  public static class AppBrIdNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, "_all");
    }
  }
}
