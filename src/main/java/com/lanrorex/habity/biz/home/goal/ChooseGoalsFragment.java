/*
 * Shows the user's cultivate goals in a three-column grid and lets taps toggle each GoalItem's
 * choice in place. Data comes either from the "goals" argument read in onCreateView() or from a
 * direct setGoalDetail() call by the activity. Items marked must can't be toggled. When the
 * cloud-control flag is off, choosing an item with a positive is_addr first requires a video ad
 * and a taskAddr server call. The hosting activity reads the result through getSelectedGoals().
 */
package com.lanrorex.habity.biz.home.goal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.baselib.view.recycler.AverageGapItemDecoration;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.goal.adapter.ChooseGoalAdapter;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.UserGoals;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.core.BaseFragment;
import com.lanrorex.habity.databinding.FragmentChooseGoalsBinding;
import com.lanrorex.habity.dialog.ShowImageDialog;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.storage.AppSPHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

public class ChooseGoalsFragment extends BaseFragment {

    public FragmentChooseGoalsBinding binding;
    public ChooseGoalAdapter chooseGoalAdapter;
    public UserGoals userGoals;

    /**
     * The key "goals" must match the one read in onCreateView().
     */
    public static Bundle createArguments(UserGoals userGoals) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goals", userGoals);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChooseGoalsBinding.inflate(inflater, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments userGoals stays null, and the grid stays empty until
            // setGoalDetail() is called.
            userGoals = (UserGoals) arguments.getSerializable("goals");
        }
        initUI();
        return binding.getRoot();
    }

    private void initUI() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.goalsRv.setLayoutManager(gridLayoutManager);

        chooseGoalAdapter = new ChooseGoalAdapter(R.layout.goal_choose_item);
        binding.goalsRv.setAdapter(chooseGoalAdapter);

        AverageGapItemDecoration decor = new AverageGapItemDecoration(0, 15, 0);
        binding.goalsRv.addItemDecoration(decor);
        // Before goals are saved, the right icon is set to a transparent colour. onRightClick
        // checks the same flag, so close only finishes the activity after a save.
        if(!AppSPHelper.isSaveTask()){
            binding.topbar.setRightIcon(R.color.transparent);
        }
        binding.topbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                if(AppSPHelper.isSaveTask()) {
                    AppActLogger.portActionLog("10000002", "", AppActConstants.ACT_ID, "", "", "close");
                    getActivity().finish();
                }
            }
        });

        // This branch runs when the activity stored data as arguments before this view existed.
        if (userGoals != null) {
            setGoalDetail(userGoals);
        }
    }

    @Override
    public String getPageName() {
        return "ChooseGoalsFragment";
    }

    /**
     * Needs chooseGoalAdapter, so it only works after onCreateView(). userGoals must be non-null.
     */
    public void setGoalDetail(UserGoals userGoals) {
        this.userGoals = userGoals;

        // The same list is given to the adapter, so the click handler can index it by adapter
        // position.
        List<GoalItem> goals = userGoals.getCultivate();

        for (GoalItem goalItem : userGoals.getCultivate()) {
            // Copies each item's current isChoose() into is_choose2 before any tap changes it.
            goalItem.is_choose2 = goalItem.isChoose();
        }

        chooseGoalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap at position 0 is not logged. Any other position is logged as the action's
                // detail.
                if (position != 0) {
                    AppActLogger.portActionLog("10000002", "", AppActConstants.ACT_ID, "", Integer.toString(position), "click");
                }


                GoalItem goalItem = goals.get(position);

                if (goalItem.isMust()) {
                    ToastUtils.showShort(R.string.select_can_not_cancel);
                    return;
                }
                // With the flag on, every non-must item toggles directly.
                if(!CloudControl.getCloudControl()){
                    // Only unchosen items with a positive is_addr go through the dialog.
                    // Deselecting, or selecting an item whose is_addr is 0, toggles at once.
                    if(goalItem.getIs_addr()>0&&!goalItem.isChoose()){
                        new ShowImageDialog(getActivity()).builder().setOnDialogClickListener(new ShowImageDialog.DialogClickListener() {
                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onDefine() {
                                // Shows loading with 5000L passed as its argument while the ad
                                // starts. An ad error dismisses it and leaves the item unselected.
                                showLoadingDialog(5000L);
                                AdvManager.showVideo(ADPosDefine.ADV_VIDEO_SELECT_TASK, new AdShowListener() {
                                    @Override
                                    public void showOnError() {
                                        LogUtils.e("播放异常");
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onADClose() {
                                        LogUtils.e("播放正常结束");
                                        // The selection changes only after the ad closes, not when
                                        // the dialog is confirmed.
                                        goalItem.setChoose(!goalItem.isChoose());
                                        adapter.notifyDataSetChanged();
                                        HabityApi.taskAddr(goalItem.getId()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new ApiResultObserver<ApiResponse<Object>>(null,false) {
                                                    @Override
                                                    public void onError(@NonNull ApiException t) {

                                                    }

                                                    @Override
                                                    public void onResult(@NonNull ApiResponse<Object> apiResponse) {
                                                        // After the server accepts, is_addr becomes 0, so
                                                        // later taps on this item toggle without an ad. On
                                                        // an error is_addr stays positive, and a later
                                                        // deselect followed by a reselect asks again.
                                                        goalItem.setIs_addr(0);
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                });
                                    }
                                });
                            }
                        }).show();
                    }else {
                        goalItem.setChoose(!goalItem.isChoose());
                    }
                }else {
                    goalItem.setChoose(!goalItem.isChoose());
                    adapter.notifyDataSetChanged();
                }
                // Redraws after every branch. In the ad path the toggle happens later, so this
                // redraw shows no change yet.
                adapter.notifyDataSetChanged();
            }
        });

        // Hands the adapter the list the click handler indexes, so positions and items stay
        // aligned.
        chooseGoalAdapter.setList(goals);
    }

    public List<GoalItem> getSelectedGoals() {
        // Returns an empty list if the view was never created or there is no data, so the activity
        // can call this at any time.
        if (chooseGoalAdapter == null || ObjectUtils.isEmpty(chooseGoalAdapter.getData())) {
            return Collections.emptyList();
        }

        List<GoalItem> selectedGoals = UserGoalHelper.get().filterSelectedGoals(chooseGoalAdapter.getData());
        return selectedGoals;
    }
}
