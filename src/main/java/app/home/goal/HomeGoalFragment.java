/*
 * Home tab showing the user's joined goals as ViewPager2 pages under a tab strip. onCreateView
 * gets a GoalModel, and initListeners wires the add button, page changes, goal-change events and
 * the goals observer, then starts loading. When the model is idle with data, applyGoalItems
 * rebuilds the pager with one GoalFragment per goal and a navigator whose titles come from
 * goalItems. The shared scrollListener is given to each page as it is selected, and it fades
 * goalNavBar as the first list item scrolls up.
 */
package app.home.goal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.habity.biz.home.goal.UserGoalHelper;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.UserGoals;
import com.lanrorex.habity.biz.home.goal.vm.GoalModel;
import com.lanrorex.habity.view.ITPagerTitleView;

import d.k.a.k.ViewPager2Helper;
import app.route.AppNavigator;
import app.home.goal.ui.GoalPagerAdapter;
import app.base.BaseFragment;
import app.databinding.FragmentGoalBinding;
import app.stats.labels.EventLabels;
import d.k.d.i.a.d.EventTracker;

import h.a.a.a.d.c.a.CommonNavigatorAdapter;
import h.a.a.a.d.c.a.IPagerIndicator;
import h.a.a.a.d.c.a.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeGoalFragment extends BaseFragment {

    public FragmentGoalBinding binding;
    public GoalModel goalModel;
    public GoalPagerAdapter pagerAdapter;
    public List<GoalItem> goalItems;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Negative top offset at which the nav bar reaches full opacity: the negated result of
     * z.a(30.0F).
     */
    public int collapseOffset = -d.d.a.a.z.a(30.0F);
    public Observer<UserGoals> goalsObserver;

    /**
     * Each call replaces the adapter, the fragments and the navigator, so every goal-list update
     * recreates all pages. Title views read goalItems by index, so that field is set first.
     */
    public final void applyGoalItems(List<GoalItem> goalItems) {
        this.goalItems = goalItems;
        pagerAdapter = new GoalPagerAdapter(this);
        List<GoalFragment> items = new ArrayList<>();
        for (GoalItem goal : goalItems) {
            items.add(GoalFragment.newInstance(goal));
        }
        pagerAdapter.setItems(items);
        // Offscreen limit is the page count plus one, keeping every page alive; 4 goals give a
        // limit of 5.
        binding.viewPager.setOffscreenPageLimit(items.size() + 1);
        binding.viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getItemCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                GoalItem goalItem = HomeGoalFragment.this.goalItems.get(index);
                ITPagerTitleView itPagerTitleView = new ITPagerTitleView(getContext());
                itPagerTitleView.setTitle(goalItem.getName());
                itPagerTitleView.setLabelVisible(goalItem.isLimitedTask());
                itPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a jump to an adjacent tab animates; going from tab 0 to tab 3
                        // switches without animation.
                        boolean smoothScroll = Math.abs(binding.viewPager.getCurrentItem() - index) == 1;
                        binding.viewPager.setCurrentItem(index, smoothScroll);
                    }
                });
                return itPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });
        binding.pageIndicator.setNavigator(commonNavigator);
        // Marks the first title as selected to match the pager's initial page.
        commonNavigator.onPageSelected(0);

    }

    @Override
    public String getPageName() {
        return "home";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGoalBinding.inflate(inflater);
        goalModel = new ViewModelProvider(this).get(GoalModel.class);
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    public final void initListeners() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Assumes each page's RecyclerView uses a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // Alpha follows the first item's top. If collapseOffset were -90, a top of -45
                // gives 1 - (-45 / -90) = 0.5, tops at or below -90 clamp to 1, and a top of 0
                // gives 0. Once the first item has scrolled away, alpha is 0.
                if (firstPosition == 0) {
                    View view = layoutManager.findViewByPosition(firstPosition);
                    float top = view.getTop();
                    LogUtils.j("scroll " + top);
                    top = top < collapseOffset ? collapseOffset : top;
                    binding.goalNavBar.setAlpha(1 - (top) / collapseOffset);
                } else {
                    binding.goalNavBar.setAlpha(0);
                }

                // At alpha 0 the bar is also made INVISIBLE, which keeps it from receiving
                // touches.
                if (binding.goalNavBar.getAlpha() == 0) {
                    binding.goalNavBar.setVisibility(View.INVISIBLE);
                } else {
                    binding.goalNavBar.setVisibility(View.VISIBLE);
                }
            }
        };

        binding.navAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.report("10000007", "", EventLabels.tag, "", "1", "click");
                AppNavigator.openChooseGoals();
            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // applyGoalItems fills the adapter only with GoalFragment instances, so the cast
                // holds; the listener is handed to whichever page becomes selected.
                GoalFragment goalFragment = (GoalFragment) pagerAdapter.getItems().get(position);
                goalFragment.setScrollListener(scrollListener);
            }
        });
        ViewPager2Helper.bind(binding.pageIndicator, binding.viewPager);

        // Every UserGoalEvent reloads the goals through observeGoals for as long as the view
        // lifecycle lasts.
        LiveEventBus.get(UserGoalHelper.UserGoalEvent.class)
                .observe(getViewLifecycleOwner(), new Observer<UserGoalHelper.UserGoalEvent>() {
                    @Override
                    public void onChanged(UserGoalHelper.UserGoalEvent event) {
                        observeGoals();
                    }
                });

        goalsObserver = new Observer<UserGoals>() {
            @Override
            public void onChanged(UserGoals userGoals) {
                // While loading, the spinner shows and the nav bar hides. Only the idle-with-data
                // state rebuilds the pages from getJoinedGoals; other states leave the view as it
                // is.
                if (goalModel.isLoading()) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                    binding.goalNavBar.setVisibility(View.INVISIBLE);
                } else if (goalModel.isIdleWithData()) {
                    binding.loadingView.setVisibility(View.GONE);
                    binding.goalNavBar.setVisibility(View.VISIBLE);
                    applyGoalItems(userGoals.getJoinedGoals());
                }
            }
        };

        // The first load runs last, because observeGoals needs goalsObserver to be assigned
        // already.
        observeGoals();
    }

    /**
     * Each call asks the model for LiveData again and attaches the same goalsObserver to it under
     * the view lifecycle owner.
     */
    public final void observeGoals() {
        LiveData<UserGoals> goalLiveDta = goalModel.loadData();
        goalLiveDta.observe(getViewLifecycleOwner(), goalsObserver);
    }
}
