/*
 * Builds the home screen of goals: a RecyclerView whose header is a paged view with one
 * GoalTaskFragment per joined goal, followed by banner items and a transparent spacer footer.
 * onCreateView inflates the binding, gets a GoalModel and runs initUI, which wires clicks, the
 * scroll-driven fade of the goal nav bar, the LiveData observers and two sticky LiveEventBus
 * subscriptions. Goal data flows from GoalModel.loadData into userGoalsObserver and then into
 * setupContent, which rebuilds the page adapter, the title navigator, the page callback and the
 * background pager. Banner data flows separately into binderAdapter. Page jumps and
 * pull-to-refresh do nothing until setupContent has run.
 */
package com.lanrorex.habity.biz.home.goal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.view.ViewPager2Helper;
import com.lanrorex.baselib.view.DividerView;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.adapter.BannerBinder;
import com.lanrorex.habity.biz.home.goal.adapter.GoadBgAdapter;
import com.lanrorex.habity.biz.home.goal.adapter.GoalPageAdapter;
import com.lanrorex.habity.biz.home.goal.bean.BannerItem;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.UserGoals;
import com.lanrorex.habity.biz.home.goal.vm.GoalModel;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.core.BaseFragment;
import com.lanrorex.habity.databinding.FragmentGoalBinding;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.view.ITPagerTitleView;
import com.lanrorex.habity.view.LinkedViewPager2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 首页控制器
 * (1)处理首页数据的初始化
 */
public class GoalFragment extends BaseFragment
    implements OnRefreshListener {

  public FragmentGoalBinding fragmentGoalBinding;
  public ViewPager2 headerViewPager;
  public BaseBinderAdapter binderAdapter;
  /**
   * Null until the first setupContent; the page-jump event handler and onRefresh check it so they
   * skip work before goals arrive.
   */
  public GoalPageAdapter goalPageAdapter;
  public List<GoalItem> goalPageConfigItemList;
  public GoalModel goalModel;
  public Observer<UserGoals> userGoalsObserver;
  public Observer<List<BannerItem>> bannerObserver;
  public RecyclerView.OnScrollListener innerScrollListener;
  /**
   * Null means the indicator has not yet been bound to the pager in this view; setupContent binds
   * once and afterwards only swaps this callback.
   */
  private ViewPager2.OnPageChangeCallback pageChangeCallback;
  /**
   * Negative pixel offset of 30dp that the header top must reach for the nav bar to become fully
   * transparent; at density 3 it is -90.
   */
  public int navBarScrollDistance = -SizeUtils.dp2px(30);

  @Override
  public String getRouteName() {
    return "home";
  }

  @Override
  public String getPageName() {
    return "GoalFragment";
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    fragmentGoalBinding = FragmentGoalBinding.inflate(inflater);
    // Scoped to this fragment, so the same GoalModel survives re-creation of the view.
    goalModel = new ViewModelProvider(this).get(GoalModel.class);
    initUI();
    return fragmentGoalBinding.getRoot();
  }

  public LinkedViewPager2 headerViewPagerLinked;

  private void initUI() {
    // The header pager is created in code and added below as the RecyclerView header, so it
    // scrolls together with the banners.
    headerViewPagerLinked = new LinkedViewPager2(getContext());
    headerViewPager = headerViewPagerLinked.getViewPager2();
    // Reset on every view creation so that setupContent binds the indicator again to the new
    // pager.
    pageChangeCallback = null;
    // The arrows move one page back or forward; the page callback hides them on the first and last
    // page, which keeps the index in range.
    fragmentGoalBinding.imgHomeFront.setOnClickListener(imageView -> {
      headerViewPager.setCurrentItem(headerViewPager.getCurrentItem() - 1);
    });
    fragmentGoalBinding.imgHomeNext.setOnClickListener(imageView -> {
      headerViewPager.setCurrentItem(headerViewPager.getCurrentItem() + 1);
    });
    fragmentGoalBinding.linerHabbitMore.setOnClickListener(new HabbitClickListener() {
      @Override
      public void onDebouncingClick(View v) {
        Navigator.gotoChooseGoalsActivity();
      }
    });
    fragmentGoalBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    fragmentGoalBinding.refreshLayout.setHeaderInsetStart(90)
        .setOnRefreshListener(this)
        .setEnableLoadMore(false);

    ((CommonHeader) fragmentGoalBinding.refreshLayout.getRefreshHeader()).setShowAsDrawer(true);
    // Banner items are drawn by BannerBinder; the header pager and the spacer footer stay in place
    // when setList replaces the banners.
    binderAdapter = new BaseBinderAdapter();
    binderAdapter.addItemBinder(BannerItem.class, new BannerBinder());
    binderAdapter.addHeaderView(headerViewPagerLinked);
    binderAdapter.setHeaderWithEmptyEnable(false);
    binderAdapter.addFooterView(new DividerView(getContext(),
        this.getResources().getDimensionPixelOffset(R.dimen.home_nav_height_with_gap), Color.TRANSPARENT));
    fragmentGoalBinding.recycler.setAdapter(binderAdapter);
    innerScrollListener = new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Position 0 is the header pager because the header takes the first adapter slot;
        // NO_POSITION or any later item leaves the nav bar hidden.
        int childPos = linearLayoutManager.findFirstVisibleItemPosition();
        if (childPos == 0) {
          View v = linearLayoutManager.findViewByPosition(childPos);
          float scrollY = v.getTop();
          LogUtils.d("scroll "+scrollY);
          // The value is clamped so that alpha ends at 0. With a distance of -90, a top of 0 gives
          // 1-0 = 1, a top of -45 gives 1-0.5 = 0.5, and a top of -200 is clamped to -90, which
          // gives 0.
          if (scrollY < navBarScrollDistance)
            scrollY = navBarScrollDistance;
          fragmentGoalBinding.goalNavBar.setAlpha(1-scrollY/navBarScrollDistance);
        } else {
          fragmentGoalBinding.goalNavBar.setAlpha(0);
        }
        // A fully transparent bar is made INVISIBLE, so it keeps its layout space but stops
        // receiving touches.
        if (fragmentGoalBinding.goalNavBar.getAlpha() == 0) {
          fragmentGoalBinding.goalNavBar.setVisibility(View.INVISIBLE);
        } else {
          fragmentGoalBinding.goalNavBar.setVisibility(View.VISIBLE);
        }

      }
    };
    fragmentGoalBinding.navAddBtn.setOnClickListener(new HabbitClickListener() {
      @Override
      public void onDebouncingClick(View v) {
        //添加click 事件埋点,
        AppActLogger.portActionLog("10000007", "", AppActConstants.ACT_ID, "", "1", "click");
        Navigator.gotoChooseGoalsActivity();
      }
    });
    fragmentGoalBinding.recycler.addOnScrollListener(innerScrollListener);
    // The subscription is sticky, so a UserGoalEvent posted before this view existed still
    // triggers a reload when observed; every event re-runs loadGoalConfigs.
    LiveEventBus.get(UserGoalHelper.UserGoalEvent.class)
        .observeSticky(getViewLifecycleOwner(), new Observer<UserGoalHelper.UserGoalEvent>() {
          @Override
          public void onChanged(UserGoalHelper.UserGoalEvent userGoalEvent) {
            loadGoalConfigs();
          }
        });
    userGoalsObserver = new Observer<UserGoals>() {
      @Override
      public void onChanged(UserGoals userGoals) {
        // Only the loading state and the idle-with-data state change the UI; any other state
        // leaves the views unchanged.
        if (goalModel.isLoading()) {
          fragmentGoalBinding.loadingView.setVisibility(View.VISIBLE);
          fragmentGoalBinding.goalNavBar.setVisibility(View.INVISIBLE);
        } else if (goalModel.isIdleWithData()) {
          fragmentGoalBinding.loadingView.setVisibility(View.GONE);
          fragmentGoalBinding.goalNavBar.setVisibility(View.VISIBLE);
          List<GoalItem> selectedGoals = userGoals.getJoinedGoals();
          // A null or empty joined list sends the user to choose goals instead of building pages.
          if (ObjectUtils.isNotEmpty(selectedGoals)) setupContent(selectedGoals);
          else Navigator.gotoChooseGoalsActivity();
        }
      }
    };

    bannerObserver = new Observer<List<BannerItem>>() {
      @Override
      public void onChanged(List<BannerItem> data) {
        binderAdapter.setList(data);
      }
    };

    // The layout's background pager is handed to the header wrapper so the two are linked; its
    // adapter is set later in setupContent.
    headerViewPagerLinked.setLinkedViewPager2(fragmentGoalBinding.viewPager);
    //切换到主页指定目标页签的事件
    LiveEventBus.get("SHOW_GOAL_PAGE").observeSticky(getViewLifecycleOwner(), new Observer<Object>() {
      @Override
      public void onChanged(Object object) {
        // The sticky payload must be a String route name, since any other type fails the cast. If
        // pages are not built yet the event is dropped, and nothing in setupContent reads it
        // again.
        String moveTarget = (String) object;
        int targetIndex = -1;
        if (goalPageAdapter == null) return;
        List<GoalTaskFragment> goalPages = goalPageAdapter.getGoalTaskFragments();
        if (ObjectUtils.isNotEmpty(goalPages)) {
          for (int i = 0; i < goalPages.size(); i++) {
            GoalTaskFragment fragment = goalPages.get(i);
            if (ObjectUtils.equals(fragment.getRouteName(), moveTarget)) {
              targetIndex = goalPages.indexOf(fragment);
              break;
            }
          }
        }
        // Pages are matched by route name and jumped to without animation. For example, with pages
        // goal_1 and goal_3 and a target of goal_3, index 1 is selected. An unmatched route opens
        // goal selection instead.
        if (targetIndex >= 0) headerViewPager.setCurrentItem(targetIndex, false);
        else Navigator.gotoChooseGoalsActivity();
      }
    });
    // Goals and banners load independently, and their observers may fire in either order.
    loadGoalConfigs();
    loadBanner();
  }

  /**
   * 加载广告栏数据
   */
  private void loadBanner() {
    // The observer is attached before getHomeBanners is called, so the result reaches
    // bannerObserver.
    goalModel.bannerData.observe(getViewLifecycleOwner(), bannerObserver);
    goalModel.getHomeBanners();
  }

  private void loadGoalConfigs() {
    // Attaches userGoalsObserver to the LiveData that loadData returns; this runs at start and
    // again on every UserGoalEvent.
    goalModel.loadData().observe(getViewLifecycleOwner(), userGoalsObserver);
  }

  private void setupContent(List<GoalItem> data) {
    this.goalPageConfigItemList = data;
    // Every call replaces the previous adapter and fragment list, so the pages follow the latest
    // joined goals in list order.
    goalPageAdapter = new GoalPageAdapter(this);
    List<GoalTaskFragment> goalTaskFragments = new ArrayList<>();
    for (GoalItem config : goalPageConfigItemList) {
      goalTaskFragments.add(GoalTaskFragment.create(config));
    }
    goalPageAdapter.setGoalTaskFragments(goalTaskFragments);
    // A limit above the page count keeps every goal page alive, so switching pages never recreates
    // them.
    headerViewPager.setOffscreenPageLimit(goalTaskFragments.size() + 1);
    headerViewPager.setAdapter(goalPageAdapter);
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) headerViewPagerLinked.getLayoutParams();
    lp.width = ScreenUtils.getScreenWidth();
    // The height is 1.04 times the screen width plus 100dp; a 1080px screen at density 3 gives
    // 1123 + 300 = 1423px.
    lp.height = (int) (1.04f * ScreenUtils.getScreenWidth()) + SizeUtils.dp2px(100);
    headerViewPagerLinked.setLayoutParams(lp);
    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return goalPageAdapter.getItemCount();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        GoalItem pageItem = goalPageConfigItemList.get(index);
        ITPagerTitleView titleView = new ITPagerTitleView(getContext());
        titleView.setTitle(pageItem.getName());
        titleView.setLabelVisible(pageItem.isLimitedTask());
        titleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            //当切换过程越过的时候设置无动画,
            boolean isSmooth = Math.abs(headerViewPager.getCurrentItem() - index) == 1;
            headerViewPager.setCurrentItem(index, isSmooth);
          }
        });
        return titleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator is drawn under the titles.
        return null;
      }

    });
    fragmentGoalBinding.pageIndicator.setNavigator(commonNavigator);
    // Marks the first title as selected before the pager callback has fired.
    commonNavigator.onPageSelected(0);
    // ViewPager2Helper.bind runs only once per view; later rebuilds only swap the arrow callback,
    // so the pager is never bound to the indicator twice.
    if (pageChangeCallback == null) {
      ViewPager2Helper.bind(fragmentGoalBinding.pageIndicator, headerViewPager);
    } else {
      headerViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
    pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        fragmentGoalBinding.imgHomeFront.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        fragmentGoalBinding.imgHomeNext.setVisibility(
            position == goalPageAdapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // The "more" entry appears only on the last page and only when there are not exactly six
        // pages; with four pages it shows on index 3.
        fragmentGoalBinding.linerHabbitMore.setVisibility(
            position == goalPageAdapter.getItemCount() - 1 && goalPageAdapter.getItemCount() != 6 ? View.VISIBLE
                : View.GONE);
      }
    };
    headerViewPager.registerOnPageChangeCallback(pageChangeCallback);

    // The background pager gets the same goal list, so its positions match the header pages.
    BaseQuickAdapter<GoalItem, BaseViewHolder> bgAdapter = new GoadBgAdapter(R.layout.common_container);
    bgAdapter.setList(data);
    fragmentGoalBinding.viewPager.setAdapter(bgAdapter);
  }


  @Override
  public void setArguments(@Nullable Bundle args) {
    super.setArguments(args);
  }

  //下拉刷新只针对当前显示的GoalTaskFragment
  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Before setupContent there are no pages and the refresh is ignored; otherwise the refresh
    // goes to the page at the header's current index.
    if (goalPageAdapter != null) {
      goalPageAdapter.getGoalTaskFragments()
          .get(headerViewPager.getCurrentItem()).onRefresh(fragmentGoalBinding.refreshLayout);
    }
  }
}
