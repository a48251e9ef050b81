/*
 * Grid screen where the user picks goals from a UserGoals value passed in the arguments under
 * "goals". onCreateView reads the arguments and calls initViews, which sets up a three-column grid
 * and the top bar, then calls bindGoals when goals exist. bindGoals hands the cultivate list to
 * the adapter and installs a click handler that toggles each item's chosen flag. Mandatory items
 * refuse the toggle. Outside review mode, an unchosen item with a positive is_addr first needs a
 * confirmed image dialog and a finished video ad, and the task is then completed on the server.
 * getSelectedGoalItems lets the host read the chosen items back.
 */
package app.home.goal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowCallback;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.UserGoalHelper;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.UserGoals;

import d.d.a.a.s;
import d.j.a.b;
import d.k.b.c.a.GridSpacingDecoration;
import d.k.a.c.ApiObserver;
import app.api.service.HabityApi;
import app.home.goal.ui.GoalItemAdapter;
import app.promo.CloudSwitches;
import app.base.BaseFragment;
import app.databinding.AbstractChooseGoalsBinding;
import app.dialog.ImageDialog;
import app.stats.labels.EventLabels;
import d.k.d.i.a.d.EventTracker;
import app.prefs.AppPrefs;

import java.util.Collections;
import java.util.List;

public class GoalChooseFragment extends BaseFragment {

    public AbstractChooseGoalsBinding binding;
    public UserGoals goals;
    public GoalItemAdapter adapter;

    /**
     * Builds the bundle that onCreateView reads; the goals are stored with putSerializable under
     * the key "goals".
     */
    public static Bundle createArguments(UserGoals goals) {
        Bundle args = new Bundle();
        args.putSerializable("goals", goals);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AbstractChooseGoalsBinding.inflate(inflater, container, false);
        Bundle goalBundle = getArguments();
        // A null goals value is tolerated here; initViews then simply skips bindGoals.
        goals = (UserGoals) goalBundle.getSerializable("goals");
        initViews();

        return binding.getRoot();
    }

    /**
     * Returns an empty list before initViews has created the adapter or when the check on
     * adapter.B() fails. Otherwise UserGoalHelper filters that data down to the chosen items.
     */
    public List<GoalItem> getSelectedGoalItems() {
        if (adapter != null && s.h(adapter.B())) {
            return UserGoalHelper.getInstance().filterChosen(adapter.B());
        }
        return Collections.emptyList();
    }

    public final void initViews() {

        // Three columns per row; GridSpacingDecoration gets 0, 15 and 0.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.goalsRecycler.setLayoutManager(gridLayoutManager);

        adapter = new GoalItemAdapter(R.layout.goal_choose_item);
        binding.goalsRecycler.setAdapter(adapter);
        binding.goalsRecycler.addItemDecoration(new GridSpacingDecoration(0.0F, 15.0F, 0.0F));

        // The transparent colour is applied to the top bar only when AppPrefs.isSaveTask() is
        // false.
        if (!AppPrefs.isSaveTask()) {
            binding.topBar.p(com.lanrorex.bizlib.R.color.transparent);
        }
        binding.topBar.m(new b() {
            @Override
            public void a(View rightView) {

            }

            @Override
            public void b(View leftView) {
                // The left button reports a close event and finishes the activity only when
                // isSaveTask is true; otherwise the tap does nothing.
                if (AppPrefs.isSaveTask()) {
                    EventTracker.report("10000002", "", EventLabels.tag, "", "", "close");
                    getActivity().finish();
                }
            }

            @Override
            public void c(View centerView) {

            }
        });

        if (goals != null) {
            bindGoals(goals);
        }
    }

    public void bindGoals(UserGoals goals) {
        this.goals = goals;
        final List<GoalItem> cultivates = goals.getCultivate();
        // Records each item's chosen state at bind time in is_choose2, before any click can change
        // it.
        for (GoalItem goalItem : goals.getCultivate()) {
            goalItem.is_choose2 = goalItem.isChoose();
        }

        adapter.m0(new d.g.a.b.a.d.d_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Position 0 is never reported; other positions are sent as text, so the third
                // cell reports "2".
                if (position != 0) {
                    EventTracker.report("10000002", "", EventLabels.tag, "", Integer.toString(position), "click");
                }
                // The click position indexes cultivates directly, which relies on the adapter
                // showing that same list in the same order; it is handed over by h0 below.
                final GoalItem goalItem = cultivates.get(position);
                // Mandatory items cannot be toggled: a message resource is shown and the click
                // ends there.
                if (goalItem.isMust()) {
                    d.d.a.a.e0.p(R.string.select_can_not_cancel);
                    return;
                }

                // In review mode every non-mandatory item toggles at once, with no dialog, ad or
                // server call.
                if (CloudSwitches.isReviewMode()) {
                    goalItem.setChoose(!goalItem.isChoose());
                    baseQuickAdapter.notifyDataSetChanged();

                } else {
                    // Only selecting an unchosen item with a positive is_addr takes the
                    // dialog-and-ad path. Deselecting, or an item whose is_addr is 0, toggles
                    // immediately.
                    if (goalItem.getIs_addr() > 0 && !goalItem.isChoose()) {
                        ImageDialog dialog = new ImageDialog(getActivity());
                        dialog.build();
                        dialog.setListener(new ImageDialog.ImageDialogListener() {
                            @Override
                            public void onConfirm() {
                                // A loading state starts with 5000; on ad error dismissLoading
                                // ends it.
                                showLoadingThenDismiss(5000L);
                                AdvManager.showVideo(AdvManager.ADV_VOIDEO_REDPACK_BUBBLE, new AdShowCallback() {
                                    @Override
                                    public void showOnError() {
                                        LogUtils.m("播放异常");
                                        dismissLoading();
                                    }

                                    @Override
                                    public void showSuccess() {
                                        LogUtils.m("播放正常结束");
                                        // The choice flips only after the video ends. completeTask
                                        // is then sent for the item, and on success is_addr is set
                                        // to 0 so a later reselect skips the ad.
                                        goalItem.setChoose(!goalItem.isChoose());
                                        baseQuickAdapter.notifyDataSetChanged();
                                        HabityApi.completeTask(goalItem.getId())
                                                .t(f.a.a.a.b.b.b())
                                                .subscribe(new ApiObserver<ApiResponse<Object>>(null, false) {
                                                    // On failure is_addr stays positive, while the item
                                                    // remains chosen locally.
                                                    @Override
                                                    public void onFailure(@NonNull ApiException throwable) {
                                                    }

                                                    @Override
                                                    public void onSuccess(@NonNull ApiResponse<Object> response) {
                                                        goalItem.setIs_addr(0);
                                                        baseQuickAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                    }
                                });
                            }

                            @Override
                            public void onClose() {
                            }
                        });
                        dialog.show();
                    } else {
                        goalItem.setChoose(!goalItem.isChoose());
                    }
                }
                // Runs for every non-mandatory click, including the dialog path before any ad
                // finishes, so the list redraws even when nothing has changed yet.
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        // The click handler is installed before the list is handed to the adapter.
        adapter.h0(cultivates);


    }
}
