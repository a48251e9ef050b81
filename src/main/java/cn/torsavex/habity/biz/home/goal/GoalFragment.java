/*
 * Shows the user's selected goals as pages in a ViewPager2, one GoalListFragment per goal, with a
 * tab title strip above it. setupContent builds the pages and tabs from
 * UserGoalManager.getSelectedGoals. It runs once at view creation and again each time a
 * UserGoalEvent arrives on LiveEventBus. When a page is selected, that page's list gets a shared
 * scroll listener. The listener fades the goal nav bar as the first item scrolls up. The add
 * button opens the goal chooser.
 */
package cn.torsavex.habity.biz.home.goal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.view.ITPagerTitleView;
import cn.torsavex.basebiz.view.ViewPager2Helper;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.Navigator;
import cn.torsavex.habity.biz.home.goal.adapter.GoalPageAdapter;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;
import cn.torsavex.habity.biz.home.goal.vm.GoalModel;
import cn.torsavex.habity.core.BaseFragment;
import cn.torsavex.habity.databinding.FragmentGoalBinding;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class GoalFragment extends BaseFragment {
    FragmentGoalBinding fragmentGoalBinding;

    private GoalModel goalModel;

    private GoalPageAdapter goalPageAdapter;

    List<GoalItem> goalPageConfigItemList;

    private RecyclerView.OnScrollListener innerScrollListener;

    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    private boolean indicatorBound;

    /**
     * A negative pixel offset: the first item's top may move this far above the list top before
     * the nav bar's alpha reaches 0.
     */
    private int navBarScrollDistance = -SizeUtils.dp2px(30);

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate and bind xml layout
        fragmentGoalBinding = FragmentGoalBinding.inflate(inflater);

        goalModel = new ViewModelProvider(this).get(GoalModel.class);

        initUI();

        return fragmentGoalBinding.getRoot();
    }

    private void initUI() {
        innerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Assumes each goal list uses a LinearLayoutManager, because of the cast.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    //第一条数据，margin，头部高度30dp
                    View childAt = layoutManager.findViewByPosition(firstVisibleItemPosition);
                    // Once the first item has moved up, its top is negative.
                    float top = childAt.getTop();
                    LogUtils.d("scroll " + top);

                    //top 限制在 navBarScrollDistance 以上，导航栏透明度随滚动从 0 变到 1
                    if (top < GoalFragment.this.navBarScrollDistance) {
                        top = GoalFragment.this.navBarScrollDistance;
                    }
                    fragmentGoalBinding.goalNavBar.setAlpha(1 - top / navBarScrollDistance);
                } else {
                    // Past the first item the bar is fully transparent.
                    fragmentGoalBinding.goalNavBar.setAlpha(0);
                }

                // At exactly 0 alpha the bar is made INVISIBLE, so it no longer takes touches, and
                // any other value shows it.
                if (fragmentGoalBinding.goalNavBar.getAlpha() == 0) {
                    fragmentGoalBinding.goalNavBar.setVisibility(View.INVISIBLE);
                } else {
                    fragmentGoalBinding.goalNavBar.setVisibility(View.VISIBLE);
                }
            }
        };

        fragmentGoalBinding.navAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoChooseGoalsActivity();
            }
        });

        setupContent();

        //目标设置有变化，刷新内容
        LiveEventBus.get(UserGoalManager.UserGoalEvent.class).observe(getViewLifecycleOwner(), new Observer<UserGoalManager.UserGoalEvent>() {
            @Override
            public void onChanged(UserGoalManager.UserGoalEvent userGoalEvent) {
                setupContent();
            }
        });
    }

    /**
     * Each call creates a new adapter and navigator and adds another collectGoals observer. The
     * page-change callback is replaced, and the indicator is bound to the ViewPager2 only once.
     */
    private void setupContent() {
        //获取用户已选择的目标
        List<GoalItem> goalPageConfigItems = UserGoalManager.getSelectedGoals();

        //目标收集, 默认收集一次
        goalModel.collectGoals(goalPageConfigItems).observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse != null) {
                    apiResponse.isSucceed();
                }
            }
        });

        // Kept in a field because the navigator's getTitleView reads titles from it by index, and
        // it must match the pages built below.
        this.goalPageConfigItemList = goalPageConfigItems;
        goalPageAdapter = new GoalPageAdapter(this);
        List<GoalListFragment> goalFragmentList = new ArrayList<>();
        for (GoalItem goalPageConfigItem : goalPageConfigItemList) {
            goalFragmentList.add(GoalListFragment.get(goalPageConfigItem));
        }

        //保证每个目录都有独立的Fragment
        goalPageAdapter.setGoalListFragments(goalFragmentList);
        // Keeps up to six pages on each side of the current one alive, so their fragments and
        // scroll positions stay in memory.
        fragmentGoalBinding.viewPager.setOffscreenPageLimit(6);
        fragmentGoalBinding.viewPager.setAdapter(goalPageAdapter);
        // Removes the previous callback before adding a new one, so only the latest callback
        // receives page changes.
        if (pageChangeCallback != null) {
            fragmentGoalBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                //切换页面时给当前列表绑定滚动监听，用于控制导航栏透明度
                GoalListFragment goalListFragment = goalPageAdapter.getGoalListFragments().get(position);
                goalListFragment.setOnScrollListener(GoalFragment.this.innerScrollListener);
            }
        };
        fragmentGoalBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the adapter, so it equals the number of pages.
                return goalPageAdapter.getItemCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                GoalItem goalPageConfigItem = goalPageConfigItemList.get(index);
                ITPagerTitleView patternTabTitle = new ITPagerTitleView(getContext());
                patternTabTitle.setSelectedColor(ColorUtils.getColor(R.color.white));
                patternTabTitle.setNormalColor(ColorUtils.getColor(R.color.white));
                patternTabTitle.setText(goalPageConfigItem.getName());

                patternTabTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to that tab's index.
                        fragmentGoalBinding.viewPager.setCurrentItem(index);
                    }
                });

                return patternTabTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });
        fragmentGoalBinding.pageIndicator.setNavigator(commonNavigator);
        // Marks the first title as selected on the new navigator.
        commonNavigator.onPageSelected(0);

        // The flag makes the indicator bind to the pager only on the first call; later calls just
        // set a new navigator on the same indicator view.
        if (!indicatorBound) {
            ViewPager2Helper.bind(fragmentGoalBinding.pageIndicator, fragmentGoalBinding.viewPager);
            indicatorBound = true;
        }
    }
}
