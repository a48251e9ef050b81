/*
 * Runs the goal-selection screen: an optional one-time welcome page, then ChooseGoalsFragment in
 * the same container. GoalModel loads UserGoals, and setupUI() passes them to whichever fragments
 * exist. The single bottom button first moves from welcome to the goal list, then submits the
 * fragment's selected goals through collectGoals(). A successful save sets the save-task flag,
 * posts events and finishes the activity. Until that flag is set, back presses are ignored.
 */
package com.lanrorex.habity.biz.home.goal;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.UserGoals;
import com.lanrorex.habity.biz.home.goal.vm.GoalModel;
import com.lanrorex.habity.biz.splash.WelcomeFragment;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.databinding.ActivityChooseGoalsBinding;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.storage.AppSPHelper;

import java.util.List;

public class ChooseGoalsActivity extends BaseActivity {

    public ActivityChooseGoalsBinding binding;
    public WelcomeFragment welcomeFragment;
    public ChooseGoalsFragment chooseGoalsFragment;
    public GoalModel goalModel;

    @Override
    public void onBackPressed() {
        // The save-task flag is set only after a successful submission below, so the user can't
        // back out before goals are saved.
        if(AppSPHelper.isSaveTask()){
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_goals);
        setNavigationBarColor(ColorUtils.getColor(R.color.goal_nav_bg));

        // Scoped to this activity, so every observer below shares one GoalModel instance.
        goalModel = new ViewModelProvider(this).get(GoalModel.class);

        // initUI() runs first, so chooseGoalsFragment already exists when loaded data reaches
        // setupUI().
        initUI();
        loadConfigs();
    }

    private void initUI() {

        // Created even while the welcome page is shown, so setupUI() can hand it data before it is
        // displayed.
        chooseGoalsFragment = new ChooseGoalsFragment();

        // Skips the welcome page if it was already shown or the cloud-control flag is on. The goal
        // list then appears without animation.
        if (AppSPHelper.isWelcomePageShowed()||CloudControl.getCloudControl()) {
            showChooseGoalsPage(false);
            return;
        }

        welcomeFragment = new WelcomeFragment();
        FragmentUtils.replace(getSupportFragmentManager(), welcomeFragment, R.id.root);

        // In welcome mode the button only advances to the goal list, with a slide animation.
        binding.chooseBtn.setText(R.string.welcome_btn_title);
        binding.chooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseGoalsPage(true);
            }
        });

        //记录欢迎页已经显示
        AppSPHelper.setWelcomePageShowed(true);
    }

    private void loadConfigs() {
        goalModel.loadData().observe(this, new Observer<UserGoals>() {
            @Override
            public void onChanged(UserGoals userGoals) {
                // Emissions that arrive while isIdleWithData() is false are ignored.
                if (goalModel.isIdleWithData()) {
                    setupUI(userGoals);
                }
            }
        });
    }

    private void setupUI(UserGoals userGoals) {
        if (welcomeFragment != null) {
            welcomeFragment.setGoalDetail(userGoals);
        }

        if (chooseGoalsFragment != null) {
            // A resumed fragment has already built its view and adapter, so it takes the data
            // directly. Otherwise the data is stored as arguments and read in its onCreateView().
            if (chooseGoalsFragment.isResumed()) {
                chooseGoalsFragment.setGoalDetail(userGoals);
            } else {
                chooseGoalsFragment.setArguments(ChooseGoalsFragment.createArguments(userGoals));
            }
        }
    }

    private void showChooseGoalsPage(boolean shouldAnim) {
        AppActLogger.portActionLog("10000002","", AppActConstants.ACT_ID,"", "","show");
        if (shouldAnim) {
            // Only the welcome button passes true, so only that path slides the list in.
            FragmentUtils.replace(getSupportFragmentManager(), chooseGoalsFragment, R.id.root, R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            FragmentUtils.replace(getSupportFragmentManager(), chooseGoalsFragment, R.id.root);
        }

        // From here on the same button submits the selection instead of navigating.
        binding.chooseBtn.setText(R.string.select_goals_btn_title);
        binding.chooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppActLogger.portActionLog("10000002","", AppActConstants.ACT_ID,"", "6","click");
                List<GoalItem> selectedGoals = chooseGoalsFragment.getSelectedGoals();

                // The loading dialog is dismissed on every response, whether it succeeds or fails.
                showLoadingDialog(false);
                goalModel.collectGoals(selectedGoals).observe(ChooseGoalsActivity.this, new Observer<ApiResponse>() {
                    @Override
                    public void onChanged(ApiResponse apiResponse) {

                        dismissLoadingDialog();
                        // A null or unsuccessful response only shows a toast and leaves the screen
                        // open, so the user can submit again. Success sets the flag that also
                        // unlocks back and the fragment's close icon.
                        if (apiResponse != null && apiResponse.isSucceed()) {
                            AppSPHelper.setSaveTask(true);
                            LiveEventBus.get(UserGoalHelper.UserGoalEvent.class).post(new UserGoalHelper.UserGoalEvent());
                            LiveEventBus.get("SPLASH_FINISH").post(null);
                            finish();
                        } else {
                            ToastUtils.showLong(R.string.collect_goals_fail);
                        }
                    }
                });
            }
        });
    }

    @Override
    public String getPageName() {
        return "ChooseGoalsActivity";
    }
}
