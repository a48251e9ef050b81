/*
 * Resolves Android layout resource ids and root-view tags into the matching ViewDataBinding
 * implementation for the 38 layouts of this module, and lists the mappers of five other modules.
 * getDataBinder first turns the resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string before building the binding class. getLayoutId goes the other way, from
 * tag string back to resource id, through a separate string map, and convertBrIdToString names
 * binding variable ids. All tables are static and filled once in static initializers, so instances
 * hold no state of their own.
 */
package com.lanrorex.habity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.databinding.ActivityAboutusBindingImpl;
import com.lanrorex.habity.databinding.ActivityChooseGoalsBindingImpl;
import com.lanrorex.habity.databinding.ActivityMeInfoBindingImpl;
import com.lanrorex.habity.databinding.ActivityMedalBindingImpl;
import com.lanrorex.habity.databinding.ActivityWebBindingImpl;
import com.lanrorex.habity.databinding.CoinDetailListItemBindingImpl;
import com.lanrorex.habity.databinding.CommonContainerBindingImpl;
import com.lanrorex.habity.databinding.CommonRecyclerBindingImpl;
import com.lanrorex.habity.databinding.CommonRecyclerTitleBarBindingImpl;
import com.lanrorex.habity.databinding.CountDownItemBindingImpl;
import com.lanrorex.habity.databinding.CountDownViewBindingImpl;
import com.lanrorex.habity.databinding.DialogAdBannerBaseBindingImpl;
import com.lanrorex.habity.databinding.DialogAdaptivePictureBindingImpl;
import com.lanrorex.habity.databinding.DialogChargeAwardBindingImpl;
import com.lanrorex.habity.databinding.DialogGoldPrizeBindingImpl;
import com.lanrorex.habity.databinding.DialogNewMemberBonusBindingImpl;
import com.lanrorex.habity.databinding.DialogRedpackRainAwardBindingImpl;
import com.lanrorex.habity.databinding.DialogRookieAwardBindingImpl;
import com.lanrorex.habity.databinding.FragmentChooseGoalsBindingImpl;
import com.lanrorex.habity.databinding.FragmentGoalBindingImpl;
import com.lanrorex.habity.databinding.FragmentH5BindingImpl;
import com.lanrorex.habity.databinding.FragmentMeBindingImpl;
import com.lanrorex.habity.databinding.FragmentSplashBindingImpl;
import com.lanrorex.habity.databinding.FragmentTaskBindingImpl;
import com.lanrorex.habity.databinding.FragmentWelcomeBindingImpl;
import com.lanrorex.habity.databinding.GoalListHeaderBindingImpl;
import com.lanrorex.habity.databinding.GoalListItemBindingImpl;
import com.lanrorex.habity.databinding.HomeBannerItemBindingImpl;
import com.lanrorex.habity.databinding.IncludeBannerAdBindingImpl;
import com.lanrorex.habity.databinding.ItPbBarBindingImpl;
import com.lanrorex.habity.databinding.ItemSettingBindingImpl;
import com.lanrorex.habity.databinding.ItemSettingVgBindingImpl;
import com.lanrorex.habity.databinding.MsgDialogNewBindingImpl;
import com.lanrorex.habity.databinding.SignInRecordViewBindingImpl;
import com.lanrorex.habity.databinding.ViewExtractBindingImpl;
import com.lanrorex.habity.databinding.ViewInviteFriendBindingImpl;
import com.lanrorex.habity.databinding.ViewShareTaskDoneBindingImpl;
import com.lanrorex.habity.databinding.WeatherViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout means changing four places in step: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Leaving out any of the last three makes that layout resolve to null or 0
 * instead of failing loudly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers are the 1-based positions of the layout names in character order, with '_'
   * sorting before lowercase letters, which is why the declarations below are not in numeric
   * order. Each value must be unique and above zero, since zero is what the lookup returns for an
   * unknown layout.
   */
  public static final int LAYOUT_ACTIVITYABOUTUS = 1;

  public static final int LAYOUT_ACTIVITYCHOOSEGOALS = 2;

  /**
   * Declared before LAYOUT_ACTIVITYMEINFO but numbered after it, because "activity_me_info" sorts
   * before "activity_medal" ('_' comes before 'd'); only the numeric value matters to the switch.
   */
  public static final int LAYOUT_ACTIVITYMEDAL = 4;

  public static final int LAYOUT_ACTIVITYMEINFO = 3;

  public static final int LAYOUT_ACTIVITYWEB = 5;

  public static final int LAYOUT_COINDETAILLISTITEM = 6;

  public static final int LAYOUT_COMMONCONTAINER = 7;

  public static final int LAYOUT_COMMONRECYCLER = 8;

  public static final int LAYOUT_COMMONRECYCLERTITLEBAR = 9;

  public static final int LAYOUT_COUNTDOWNITEM = 10;

  public static final int LAYOUT_COUNTDOWNVIEW = 11;

  /**
   * dialog_adaptive_picture gets 13 and dialog_ad_banner_base gets 12: after the shared
   * "dialog_ad", the banner name has '_' where the picture name has 'a', and the underscore sorts
   * first.
   */
  public static final int LAYOUT_DIALOGADAPTIVEPICTURE = 13;

  public static final int LAYOUT_DIALOGADBANNERBASE = 12;

  public static final int LAYOUT_DIALOGCHARGEAWARD = 14;

  public static final int LAYOUT_DIALOGGOLDPRIZE = 15;

  public static final int LAYOUT_DIALOGNEWMEMBERBONUS = 16;

  public static final int LAYOUT_DIALOGREDPACKRAINAWARD = 17;

  public static final int LAYOUT_DIALOGROOKIEAWARD = 18;

  public static final int LAYOUT_FRAGMENTCHOOSEGOALS = 19;

  public static final int LAYOUT_FRAGMENTGOAL = 20;

  public static final int LAYOUT_FRAGMENTH5 = 21;

  public static final int LAYOUT_FRAGMENTME = 22;

  public static final int LAYOUT_FRAGMENTSPLASH = 23;

  public static final int LAYOUT_FRAGMENTTASK = 24;

  public static final int LAYOUT_FRAGMENTWELCOME = 25;

  public static final int LAYOUT_GOALLISTHEADER = 26;

  public static final int LAYOUT_GOALLISTITEM = 27;

  public static final int LAYOUT_HOMEBANNERITEM = 28;

  public static final int LAYOUT_INCLUDEBANNERAD = 29;

  /**
   * item_setting is 31 while it_pb_bar is 30, because "it_" sorts before "ite".
   */
  public static final int LAYOUT_ITEMSETTING = 31;

  public static final int LAYOUT_ITEMSETTINGVG = 32;

  public static final int LAYOUT_ITPBBAR = 30;

  public static final int LAYOUT_MSGDIALOGNEW = 33;

  public static final int LAYOUT_SIGNINRECORDVIEW = 34;

  public static final int LAYOUT_VIEWEXTRACT = 35;

  public static final int LAYOUT_VIEWINVITEFRIEND = 36;

  public static final int LAYOUT_VIEWSHARETASKDONE = 37;

  /**
   * Highest local number; the values run 1 through 38 with no gaps, matching the capacity given to
   * both lookup tables.
   */
  public static final int LAYOUT_WEATHERVIEW = 38;

  /**
   * Maps an R.layout resource id to its local number. SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats that 0 as "not a layout of this module".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it; entries
    // are only added here, never removed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_goals, LAYOUT_ACTIVITYCHOOSEGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_info, LAYOUT_ACTIVITYMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal, LAYOUT_ACTIVITYMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_detail_list_item, LAYOUT_COINDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_container, LAYOUT_COMMONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recycler, LAYOUT_COMMONRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recycler_title_bar, LAYOUT_COMMONRECYCLERTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.count_down_item, LAYOUT_COUNTDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.count_down_view, LAYOUT_COUNTDOWNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_banner_base, LAYOUT_DIALOGADBANNERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adaptive_picture, LAYOUT_DIALOGADAPTIVEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charge_award, LAYOUT_DIALOGCHARGEAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gold_prize, LAYOUT_DIALOGGOLDPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_member_bonus, LAYOUT_DIALOGNEWMEMBERBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redpack_rain_award, LAYOUT_DIALOGREDPACKRAINAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rookie_award, LAYOUT_DIALOGROOKIEAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_goals, LAYOUT_FRAGMENTCHOOSEGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goal, LAYOUT_FRAGMENTGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_h5, LAYOUT_FRAGMENTH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goal_list_header, LAYOUT_GOALLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goal_list_item, LAYOUT_GOALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_item, LAYOUT_HOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_banner_ad, LAYOUT_INCLUDEBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.it_pb_bar, LAYOUT_ITPBBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_vg, LAYOUT_ITEMSETTINGVG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_dialog_new, LAYOUT_MSGDIALOGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_record_view, LAYOUT_SIGNINRECORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_extract, LAYOUT_VIEWEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_invite_friend, LAYOUT_VIEWINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_task_done, LAYOUT_VIEWSHARETASKDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_view, LAYOUT_WEATHERVIEW);
  }

  /**
   * Returns new mapper instances for five other modules, one of them the androidx base adapters,
   * so layouts and ids this mapper does not know can be resolved by them. A fresh list is built on
   * every call, with its capacity matching the five entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lanrorex.bizlib.DataBinderMapperImpl());
    result.add(new com.lanrorex.qrcode.DataBinderMapperImpl());
    result.add(new com.lanrorex.sharelib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root binding. Example: R.layout.fragment_me maps to 22, the root tag must
   * equal "layout/fragment_me_0", and a FragmentMeBindingImpl is returned. A resource id from
   * another module maps to 0, and the method returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking for 0 before reading the tag means a layout from another module never fails here
    // just because its root is untagged.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to its expected tag, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal that layout's exact string, or an
      // IllegalArgumentException names the layout and the tag received. For example, a fragment_me
      // id with a root tagged "layout/fragment_goal_0" throws here rather than building the wrong
      // binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatched root is identified in the
          // exception itself.
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEGOALS: {
          if ("layout/activity_choose_goals_0".equals(tag)) {
            return new ActivityChooseGoalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEINFO: {
          if ("layout/activity_me_info_0".equals(tag)) {
            return new ActivityMeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDAL: {
          if ("layout/activity_medal_0".equals(tag)) {
            return new ActivityMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_COINDETAILLISTITEM: {
          if ("layout/coin_detail_list_item_0".equals(tag)) {
            return new CoinDetailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coin_detail_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCONTAINER: {
          if ("layout/common_container_0".equals(tag)) {
            return new CommonContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_container is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYCLER: {
          if ("layout/common_recycler_0".equals(tag)) {
            return new CommonRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYCLERTITLEBAR: {
          if ("layout/common_recycler_title_bar_0".equals(tag)) {
            return new CommonRecyclerTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recycler_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNITEM: {
          if ("layout/count_down_item_0".equals(tag)) {
            return new CountDownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for count_down_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNVIEW: {
          if ("layout/count_down_view_0".equals(tag)) {
            return new CountDownViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for count_down_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADBANNERBASE: {
          if ("layout/dialog_ad_banner_base_0".equals(tag)) {
            return new DialogAdBannerBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_banner_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADAPTIVEPICTURE: {
          if ("layout/dialog_adaptive_picture_0".equals(tag)) {
            return new DialogAdaptivePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_adaptive_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHARGEAWARD: {
          if ("layout/dialog_charge_award_0".equals(tag)) {
            return new DialogChargeAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charge_award is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDPRIZE: {
          if ("layout/dialog_gold_prize_0".equals(tag)) {
            return new DialogGoldPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWMEMBERBONUS: {
          if ("layout/dialog_new_member_bonus_0".equals(tag)) {
            return new DialogNewMemberBonusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_member_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDPACKRAINAWARD: {
          if ("layout/dialog_redpack_rain_award_0".equals(tag)) {
            return new DialogRedpackRainAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_redpack_rain_award is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOKIEAWARD: {
          if ("layout/dialog_rookie_award_0".equals(tag)) {
            return new DialogRookieAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rookie_award is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEGOALS: {
          if ("layout/fragment_choose_goals_0".equals(tag)) {
            return new FragmentChooseGoalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOAL: {
          if ("layout/fragment_goal_0".equals(tag)) {
            return new FragmentGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTH5: {
          if ("layout/fragment_h5_0".equals(tag)) {
            return new FragmentH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_GOALLISTHEADER: {
          if ("layout/goal_list_header_0".equals(tag)) {
            return new GoalListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goal_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_GOALLISTITEM: {
          if ("layout/goal_list_item_0".equals(tag)) {
            return new GoalListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goal_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBANNERITEM: {
          if ("layout/home_banner_item_0".equals(tag)) {
            return new HomeBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBANNERAD: {
          if ("layout/include_banner_ad_0".equals(tag)) {
            return new IncludeBannerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITPBBAR: {
          if ("layout/it_pb_bar_0".equals(tag)) {
            return new ItPbBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_pb_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGVG: {
          if ("layout/item_setting_vg_0".equals(tag)) {
            return new ItemSettingVgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_vg is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGDIALOGNEW: {
          if ("layout/msg_dialog_new_0".equals(tag)) {
            return new MsgDialogNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_dialog_new is invalid. Received: " + tag);
        }
        // This binding's constructor takes an array of root views, so the single root is wrapped
        // in a one-element array; the array overload below builds the same class from all given
        // roots.
        case  LAYOUT_SIGNINRECORDVIEW: {
          if ("layout/sign_in_record_view_0".equals(tag)) {
            return new SignInRecordViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for sign_in_record_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXTRACT: {
          if ("layout/view_extract_0".equals(tag)) {
            return new ViewExtractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINVITEFRIEND: {
          if ("layout/view_invite_friend_0".equals(tag)) {
            return new ViewInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHARETASKDONE: {
          if ("layout/view_share_task_done_0".equals(tag)) {
            return new ViewShareTaskDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_share_task_done is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERVIEW: {
          if ("layout/weather_view_0".equals(tag)) {
            return new WeatherViewBindingImpl(component, view);
          }
          // Last case; the switch has no default branch, so a local number without a case would
          // fall through to return null.
          throw new IllegalArgumentException("The tag for weather_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each of the 38
    // local numbers has a case that either returns or throws.
    return null;
  }

  /**
   * Resolves a binding built over several root views, and only sign_in_record_view is handled. Any
   * other known layout, such as fragment_me (22), passes the tag check, falls out of the switch
   * and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so indexing views[0] below stays in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are not inspected by
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SIGNINRECORDVIEW: {
          if ("layout/sign_in_record_view_0".equals(tag)) {
            // Unlike the single-view path, the supplied array is handed to the binding as given.
            return new SignInRecordViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for sign_in_record_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a root tag such as "layout/weather_view_0" becomes
   * R.layout.weather_view. A null tag or a tag from another module yields 0, the same "unknown"
   * marker the layout table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers that holder class's initialization, so its
    // map is built only when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check handles tags missing from the map; unboxing a null Integer directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. Only id 0 is in the table, as "_all"; SparseArray.get returns
   * null for every other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder so this table is built on first use of convertBrIdToString, not when the
   * mapper class loads.
   */
  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table used only by getLayoutId. Its keys are the same "layout/<name>_0"
   * strings that getDataBinder compares against, so a tag added or renamed in one place must
   * change in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 38 matches the number of layouts; each key is distinct, so no put below
     * overwrites another.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Values are the same R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys, written with
      // the fully qualified R class of this package.
      sKeys.put("layout/activity_aboutus_0", com.lanrorex.habity.R.layout.activity_aboutus);
      sKeys.put("layout/activity_choose_goals_0", com.lanrorex.habity.R.layout.activity_choose_goals);
      sKeys.put("layout/activity_me_info_0", com.lanrorex.habity.R.layout.activity_me_info);
      sKeys.put("layout/activity_medal_0", com.lanrorex.habity.R.layout.activity_medal);
      sKeys.put("layout/activity_web_0", com.lanrorex.habity.R.layout.activity_web);
      sKeys.put("layout/coin_detail_list_item_0", com.lanrorex.habity.R.layout.coin_detail_list_item);
      sKeys.put("layout/common_container_0", com.lanrorex.habity.R.layout.common_container);
      sKeys.put("layout/common_recycler_0", com.lanrorex.habity.R.layout.common_recycler);
      sKeys.put("layout/common_recycler_title_bar_0", com.lanrorex.habity.R.layout.common_recycler_title_bar);
      sKeys.put("layout/count_down_item_0", com.lanrorex.habity.R.layout.count_down_item);
      sKeys.put("layout/count_down_view_0", com.lanrorex.habity.R.layout.count_down_view);
      sKeys.put("layout/dialog_ad_banner_base_0", com.lanrorex.habity.R.layout.dialog_ad_banner_base);
      sKeys.put("layout/dialog_adaptive_picture_0", com.lanrorex.habity.R.layout.dialog_adaptive_picture);
      sKeys.put("layout/dialog_charge_award_0", com.lanrorex.habity.R.layout.dialog_charge_award);
      sKeys.put("layout/dialog_gold_prize_0", com.lanrorex.habity.R.layout.dialog_gold_prize);
      sKeys.put("layout/dialog_new_member_bonus_0", com.lanrorex.habity.R.layout.dialog_new_member_bonus);
      sKeys.put("layout/dialog_redpack_rain_award_0", com.lanrorex.habity.R.layout.dialog_redpack_rain_award);
      sKeys.put("layout/dialog_rookie_award_0", com.lanrorex.habity.R.layout.dialog_rookie_award);
      sKeys.put("layout/fragment_choose_goals_0", com.lanrorex.habity.R.layout.fragment_choose_goals);
      sKeys.put("layout/fragment_goal_0", com.lanrorex.habity.R.layout.fragment_goal);
      sKeys.put("layout/fragment_h5_0", com.lanrorex.habity.R.layout.fragment_h5);
      sKeys.put("layout/fragment_me_0", com.lanrorex.habity.R.layout.fragment_me);
      sKeys.put("layout/fragment_splash_0", com.lanrorex.habity.R.layout.fragment_splash);
      sKeys.put("layout/fragment_task_0", com.lanrorex.habity.R.layout.fragment_task);
      sKeys.put("layout/fragment_welcome_0", com.lanrorex.habity.R.layout.fragment_welcome);
      sKeys.put("layout/goal_list_header_0", com.lanrorex.habity.R.layout.goal_list_header);
      sKeys.put("layout/goal_list_item_0", com.lanrorex.habity.R.layout.goal_list_item);
      sKeys.put("layout/home_banner_item_0", com.lanrorex.habity.R.layout.home_banner_item);
      sKeys.put("layout/include_banner_ad_0", com.lanrorex.habity.R.layout.include_banner_ad);
      sKeys.put("layout/it_pb_bar_0", com.lanrorex.habity.R.layout.it_pb_bar);
      sKeys.put("layout/item_setting_0", com.lanrorex.habity.R.layout.item_setting);
      sKeys.put("layout/item_setting_vg_0", com.lanrorex.habity.R.layout.item_setting_vg);
      sKeys.put("layout/msg_dialog_new_0", com.lanrorex.habity.R.layout.msg_dialog_new);
      sKeys.put("layout/sign_in_record_view_0", com.lanrorex.habity.R.layout.sign_in_record_view);
      sKeys.put("layout/view_extract_0", com.lanrorex.habity.R.layout.view_extract);
      sKeys.put("layout/view_invite_friend_0", com.lanrorex.habity.R.layout.view_invite_friend);
      sKeys.put("layout/view_share_task_done_0", com.lanrorex.habity.R.layout.view_share_task_done);
      // Last entry; this map, INTERNAL_LAYOUT_ID_LOOKUP and the switch each hold 38 layouts, and
      // they must stay equal for every layout to resolve in both directions.
      sKeys.put("layout/weather_view_0", com.lanrorex.habity.R.layout.weather_view);
    }
  }
}
