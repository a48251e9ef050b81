/*
 * Shows the task list for one goal in a RecyclerView. get() stores a serialized GoalItem in the
 * arguments, and onCreateView reads it back, tints the root with the item's config colour and
 * builds a BaseBinderAdapter with a header, a task binder and a footer. Task rows come from a
 * GoalTaskModel scoped to this fragment. Bubbles come from a GoalModel scoped to the activity, so
 * every fragment in that activity shares it. Tapping a bubble either claims coins and reloads the
 * tasks, or opens another home page. An optional scroll listener set from outside is attached to
 * the recycler and replayed on resume.
 */
package cn.torsavex.habity.biz.home.goal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torsavex.basebiz.listener.OnItemClickListener;
import cn.torsavex.baselib.view.DividerView;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.Navigator;
import cn.torsavex.habity.biz.home.HomeActivity;
import cn.torsavex.habity.biz.home.goal.adapter.GoalListHeader;
import cn.torsavex.habity.biz.home.goal.adapter.GoalTaskItemBinder;
import cn.torsavex.habity.biz.home.goal.bean.BubbleInfo;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;
import cn.torsavex.habity.biz.home.goal.bean.GoalTask;
import cn.torsavex.habity.biz.home.goal.vm.GoalModel;
import cn.torsavex.habity.biz.home.goal.vm.GoalTaskModel;
import cn.torsavex.habity.core.BaseFragment;
import cn.torsavex.habity.databinding.CommonRecyclerBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;

import java.util.List;

public class GoalListFragment extends BaseFragment implements OnItemClickListener<BubbleInfo> {

    private static final String KEY_ITEM = "goalItem";
    private CommonRecyclerBinding recyclerBinding;
    private GoalListHeader goalListHeader;
    private BaseBinderAdapter binderAdapter;
    private GoalTaskModel goalTaskModel;
    private GoalModel goalModel;
    private GoalItem goalItem;

    private RecyclerView.OnScrollListener onScrollListener;

    /**
     * The item goes into the arguments bundle, so the framework restores it when it recreates the
     * fragment; the fragment must be built here, because onCreateView reads these arguments
     * without a null check.
     */
    public static GoalListFragment get(GoalItem goalPageConfigItem) {
        GoalListFragment goalListFragment = new GoalListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ITEM, goalPageConfigItem);
        goalListFragment.setArguments(bundle);
        return goalListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerBinding = CommonRecyclerBinding.inflate(inflater);
        // getConfig() must be non-null on the next lines; items set up by
        // UserGoalManager.setupConfig only get a config when their type is 1 to 6.
        goalItem = (GoalItem) getArguments().getSerializable(KEY_ITEM);
        View root = recyclerBinding.getRoot();
        root.setBackgroundColor(goalItem.getConfig().getBgColor());
        // Tasks use the fragment as owner, so each goal page has its own model; bubbles use the
        // activity, so pages share one bubble state.
        goalTaskModel = new ViewModelProvider(this).get(GoalTaskModel.class);
        goalModel = new ViewModelProvider(getActivity()).get(GoalModel.class);
        recyclerBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        initUI();
        return root;
    }

    /**
     * This may run before or after the view exists; if before, initUI attaches the listener once
     * the recycler is created.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
        if (recyclerBinding != null && onScrollListener != null) {
            recyclerBinding.recycler.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //强制触发滚动监听
        if (onScrollListener != null) {
            // Calling with dx and dy of 0 lets the listener recompute from the current scroll
            // position without a real scroll.
            onScrollListener.onScrolled(recyclerBinding.recycler, 0, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (recyclerBinding != null && onScrollListener != null) {
            // Removing before adding keeps a single registration even if initUI or the setter
            // already attached this listener, so it is not called twice per scroll.
            recyclerBinding.recycler.removeOnScrollListener(onScrollListener);
            recyclerBinding.recycler.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listener is detached while stopped, and onStart attaches it again.
        recyclerBinding.recycler.removeOnScrollListener(onScrollListener);
    }

    private void initUI() {
        if (onScrollListener != null) {
            recyclerBinding.recycler.addOnScrollListener(onScrollListener);
        }
        // The header is created before the adapter so its view can be added as the adapter's
        // header row.
        goalListHeader = new GoalListHeader(this, recyclerBinding.recycler);
        goalListHeader.setGoalItem(goalItem);
        binderAdapter = new BaseBinderAdapter();
        binderAdapter.addHeaderView(goalListHeader.getBinding().getRoot());
        // The footer view is built with the home_nav_height dimension and sits after the last
        // task.
        binderAdapter.addFooterView(new DividerView(getContext(), getResources().getDimensionPixelOffset(R.dimen.home_nav_height), 0));
        binderAdapter.addItemBinder(GoalTask.class, new GoalTaskItemBinder(goalItem, new GoalTaskItemBinder.TaskHandler() {
            @Override
            public void onStartTask(GoalTask goalTask) {
                LogUtils.d(goalTask);
            }

            @Override
            public void onGetBonus(GoalTask goalTask) {
                // A null list means the claim gave no result: no toast is shown and the rows stay
                // as they are; a non-null list replaces every task row.
                LiveData<List<GoalTask>> liveData = goalTaskModel.getTaskBonus(goalItem, goalTask, 1);
                liveData.observe(getViewLifecycleOwner(), new Observer<List<GoalTask>>() {
                    @Override
                    public void onChanged(List<GoalTask> goalTasks) {
                        // The observer removes itself on the first value, so each claim shows at
                        // most one toast.
                        liveData.removeObserver(this);
                        if (goalTasks != null) {
                            ToastUtils.showLong(R.string.get_bonus_success);
                            binderAdapter.setList(goalTasks);
                        }
                    }
                });
            }
        }));
        // loadDetail runs before the bubble observer is added, so tasks are requested first.
        loadDetail();
        goalModel.getBubbleInfo().observe(getViewLifecycleOwner(), new Observer<List<BubbleInfo>>() {
            @Override
            public void onChanged(List<BubbleInfo> bubbleInfos) {
                showBubbleList(bubbleInfos);
            }
        });
    }

    private void loadDetail() {
        // The raw List is handed straight to the adapter, which picks a binder by each element's
        // class; only GoalTask has one here. The adapter is attached only in onChanged, so the
        // recycler stays empty until the first list arrives.
        goalTaskModel.loadGoalDetail(goalItem).observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                binderAdapter.setList(list);
                recyclerBinding.recycler.setAdapter(binderAdapter);
            }
        });
    }

    private void showBubbleList(List<BubbleInfo> bubbleInfos) {
        // A null list is ignored, so the header keeps the bubbles it already shows.
        if (bubbleInfos != null) {
            goalListHeader.setBubbleInfoList(bubbleInfos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ever built the header.
        if (goalListHeader != null) {
            goalListHeader.destroy();
        }
    }

    @Override
    public boolean onClick(BubbleInfo item) {
        // Types other than these three do nothing, and every path returns false.
        switch (item.getType()) {
            case "gold_coin":
                // On success the task list is reloaded. Either way the result goes to
                // showBubbleList, which ignores null, so a failed claim leaves the bubbles
                // unchanged.
                goalModel.receiveGoldBubble(item, 1).observe(getViewLifecycleOwner(), new Observer<List<BubbleInfo>>() {
                    @Override
                    public void onChanged(List<BubbleInfo> bubbleInfos) {
                        if (bubbleInfos != null) {
                            ToastUtils.showLong(R.string.get_bonus_success);
                            loadDetail();
                        } else {
                            ToastUtils.showLong(R.string.get_bonus_fail);
                        }
                        showBubbleList(bubbleInfos);
                    }
                });
                break;
            case "trophy_bubble":
                Navigator.gotoHomePage(HomeActivity.PAGE_TASK);
                break;
            case "turntable_bubble":
                Navigator.gotoHomePage(HomeActivity.PAGE_ACTIVITY);
                break;
        }
        return false;
    }
}
