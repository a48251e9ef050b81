/*
 * Hosts the main tabbed screen. On first creation a splash fragment covers it. The "HOME_INIT"
 * event triggers building the tabs. The "SPLASH_FINISH" event removes the splash, runs deferred
 * home tasks and checks for a new-member bonus. The CloudControl flag picks the tab set. When set,
 * the second bottom bar is shown, the center button is hidden and both H5 tabs are left out. The
 * bottom bar and the ViewPager2 keep each other in step. An intent's page_name extra picks the
 * starting tab. Back needs two presses within two seconds. Resuming while logged out opens the
 * login screen.
 */
package com.lanrorex.habity.biz.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.NewPrizeBean;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.dialog.AppDialogManager;
import com.lanrorex.basebiz.utils.FormatCommonUtils;
import com.lanrorex.basebiz.utils.LaunchTimer;
import com.lanrorex.basebiz.utils.ToolUtil;
import com.lanrorex.habity.R;
import com.lanrorex.habity.api.HabityApiUrl;
import com.lanrorex.habity.biz.home.activity.H5Fragment;
import com.lanrorex.habity.biz.home.goal.GoalFragment;
import com.lanrorex.habity.biz.home.my.MyFragment;
import com.lanrorex.habity.biz.home.task.TaskSignFragment;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.biz.splash.SplashFragment;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.core.BaseFragment;
import com.lanrorex.habity.dialog.RookieAwardDialog;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.task.AppTaskHelper;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeActivity extends BaseActivity {
    /**
     * Its value is compared with each tab fragment's route name. A missing value falls back to
     * "home", and any name matching no tab selects index 0.
     */
    public static final String KEY_PAGE_NAME = "page_name";

    public ViewPager2 viewPager;
    /**
     * showHomeContent may point this field at bottomNavigation2. All later code then works on
     * whichever bar is visible.
     */
    public BottomNavigationViewEx bottomNavigation;
    public BottomNavigationViewEx bottomNavigation2;

    public HomeAdapter homeAdapter;
    public HomeModel homeModel;
    /**
     * In milliseconds. Starting at 0 makes the first back press always show the toast.
     */
    public long clickTime = 0; // 记录第一次点击的时间;

    public View bottomCenterBtn;
    public View bottomCenterBg1;
    public View bottomCenterBg2;

    //启动页面 标记
    public boolean needShowSplash = true;
    /**
     * True from showSplashIfNeed until SPLASH_FINISH hides the splash. While true, onResume skips
     * the login redirect and account events skip the bonus check.
     */
    public boolean splashShowing = false;
    public SplashFragment splashFragment;

    /**
     * Attaches a numbered badge to the bottom item at position. Dragging the badge shows a toast.
     */
    private Badge addBadgeAt(int position, int number) {
        // add badge
        return new QBadgeView(this).setBadgeNumber(number).setGravityOffset(30, 2, true).bindTarget(bottomNavigation.getBottomNavigationItemView(position)).setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                ToastUtils.showLong("拖动了");
            }
        });
    }


    /**
     * The center button and its two backgrounds always share one visibility.
     */
    private void centerBtnVisibility(int visibility) {
        bottomCenterBtn.setVisibility(visibility);
        bottomCenterBg1.setVisibility(visibility);
        bottomCenterBg2.setVisibility(visibility);
    }

    @Override
    public String getPageName() {
        return "HomeActivity";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchTimer.addRecord("home create");
        setContentView(R.layout.activity_home);
        // Scoped to this activity through ViewModelProvider, so the same HomeModel returns after a
        // configuration change.
        homeModel = new ViewModelProvider(HomeActivity.this).get(HomeModel.class);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation2 = findViewById(R.id.bottom_navigation2);
        bottomCenterBtn = findViewById(R.id.bottom_nav_center_btn);
        bottomCenterBg1 = findViewById(R.id.bottom_nav_center_bg1);
        bottomCenterBg2 = findViewById(R.id.bottom_nav_center_bg2);
        bottomNavigation.setSmallTextSize(10);
        bottomNavigation2.setSmallTextSize(10);
        viewPager = findViewById(R.id.home_pager);

        //首先显示启动页面  等待首页初始化完成
        if (!showSplashIfNeed()) {
            // Without a splash, content and dialogs start at once. Otherwise both wait for the bus
            // events subscribed in showSplashIfNeed.
            showHomeContent();
            maybeShowDialog();
        }
    }


    private void showHomeContent() {
        // The bar swap must happen before init, because init binds its listeners to whatever
        // bottomNavigation refers to at that moment.
        if (CloudControl.getCloudControl()) {
            bottomNavigation.setVisibility(View.GONE);
            bottomNavigation2.setVisibility(View.VISIBLE);
            bottomNavigation = bottomNavigation2;
            centerBtnVisibility(View.GONE);
        } else {
            bottomNavigation.setVisibility(View.VISIBLE);
            bottomNavigation2.setVisibility(View.GONE);
            centerBtnVisibility(View.VISIBLE);
        }
        init();
        getWindow().setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(R.color.white)));
        //处理传递的参数
        handleIntent(getIntent());
        AppActLogger.portActionLog("10000007", "", AppActConstants.ACT_ID, "", "", "show");
    }

    private boolean showSplashIfNeed() {
        if (needShowSplash) {
            // Cleared before anything else, so a second call on this instance returns false.
            needShowSplash = false;

            splashShowing = true;
            //订阅 数据初始化完成  显示主页面
            LiveEventBus.get("HOME_INIT").observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    LaunchTimer.addRecord("home init");
                    // Builds the tabs and applies the launching intent's page_name once the data
                    // is ready.
                    showHomeContent();
                }
            });
            LiveEventBus.get("SPLASH_FINISH").observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object s) {
                    LaunchTimer.addRecord("home hide splash");
                    //隐藏启动页
                    if (splashFragment != null && splashFragment.isVisible()) {
                        // The visibility check means a repeated SPLASH_FINISH, or one arriving
                        // after the splash is hidden, does not run the dialogs again.
                        ToolUtil.hideFragmentWithFade(getSupportFragmentManager(), splashFragment);
                        //处理相关dialog
                        splashShowing = false;
                        maybeShowDialog();
                    }
                }
            });

            if (splashFragment == null) {
                splashFragment = new SplashFragment();
            }
            // The final false means the splash is not added to the back stack, so back presses go
            // to exit rather than to the splash.
            FragmentUtils.replace(getSupportFragmentManager(), splashFragment, R.id.fragment_container, false);
            return true;
        }
        return false;
    }

    /**
     * Deferred home tasks run before the bonus check.
     */
    private void maybeShowDialog() {
        //处理延迟任务
        AppTaskHelper.executeHomeDelayTask();

        //判断是否需要显示新人奖励
        checkNewMemberBonus();
    }

    /**
     * 检测新人奖是否可以领取
     */
    public void checkNewMemberBonus() {
        // The bonus request needs a logged-in user and the CloudControl flag off. Any other case
        // falls through to the null report below.
        if (AccountManager.getInstance().isUserLogin() && !CloudControl.getCloudControl()) {
            AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
            if (accountInfo.getRegister_bonus() > 0) {
                LiveData<ApiResponse<NewPrizeBean>> listApiLive = homeModel.getNewMemberPrize();
                listApiLive.observe(this, new Observer<ApiResponse<NewPrizeBean>>() {
                    @Override
                    public void onChanged(ApiResponse<NewPrizeBean> response) {
                        // Detached on the first value, so each check reacts to one response only.
                        listApiLive.removeObserver(this);
                        // A null response comes from a network error in HomeModel and skips the
                        // dialog.
                        if (response != null && response.isSucceedWithData()) {
                            //展示新人奖励
                            AppActLogger.portActionLog("10000006", "", AppActConstants.ACT_ID, "", "", "show");
                            RookieAwardDialog dialog = new RookieAwardDialog(HomeActivity.this, FormatCommonUtils.formatGoldBalanceRookie(response.getData().getBonus()), new RookieAwardDialog.OnRookieAwardClickListener() {
                                @Override
                                public void onRookieAwardClickListener(RookieAwardDialog dialog) {
                                    //点击
                                    dialog.dismiss();
                                    Navigator.gotoCashOutPage();
                                    AppActLogger.portActionLog("10000006", "", AppActConstants.ACT_ID, "", "2", "click");
                                }

                                @Override
                                public void onDismiss() {
                                    //关闭按钮关闭
                                    AppActLogger.portActionLog("10000006", "", AppActConstants.ACT_ID, "", "", "close");
                                }
                            });

                            AppDialogManager.get().showDialog("new_member", dialog);
                        }
                        //不管成功与否 领取之后 都不能再次领取了 修改本地数据
                        accountInfo.setRegister_bonus(0);
                        // Zeroing register_bonus makes later checks skip the request. This happens
                        // whether or not the dialog was shown.
                        AccountManager.getInstance().refreshAccountInfo(accountInfo);
                    }
                });
                return;
            }
        }
        // Reached whenever no prize request is made. The "new_member" slot is then reported to the
        // dialog manager with no dialog. When a request is made, this slot is filled only if the
        // response succeeds.
        AppDialogManager.get().showDialog("new_member", null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // For example, page_name "activity" with the flag off gives index 1. With the flag on,
            // no tab has that name, so it gives 0.
            int pageIndex = findPageIndex(bundle.getString(KEY_PAGE_NAME, "home"));
            // Setting the bar only on a change avoids reselecting the current tab. The selection
            // listener from init then moves the pager.
            if (pageIndex != bottomNavigation.getCurrentItem()) {
                bottomNavigation.setCurrentItem(pageIndex);
            }
        }
    }

    /**
     * Linear search where the first matching route name wins. Returns 0 for an empty key, before
     * init has set the adapter, or when nothing matches.
     */
    public int findPageIndex(String pageKey) {
        int pageIndex = 0;
        if (ObjectUtils.isNotEmpty(pageKey) && homeAdapter != null && ObjectUtils.isNotEmpty(homeAdapter.getFragmentList())) {
            List<BaseFragment> fragmentList = homeAdapter.getFragmentList();
            for (int i = 0; i < fragmentList.size(); i++) {
                if (pageKey.equals(fragmentList.get(i).getRouteName())) {
                    pageIndex = i;
                    break;
                }
            }
        }

        return pageIndex;
    }

    private void init() {
        bottomNavigation.enableAnimation(false);
        bottomNavigation.setLabelVisibilityMode(1);
        bottomNavigation.setItemHorizontalTranslationEnabled(false);
        bottomNavigation.setItemRippleColor(null);
        // Every bottom item gets a long-click listener that returns true, which consumes long
        // presses.
        for (int i = 0; i < ((ViewGroup) bottomNavigation.getChildAt(0)).getChildCount(); i++) {
            bottomNavigation.getBottomNavigationItemView(i).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
        //不允许手动滑动
        viewPager.setUserInputEnabled(false);
        // Flag on gives 3 tabs: goal, task sign, my. Flag off gives 5: goal, activity, main, task
        // sign, my.
        List<BaseFragment> homeTabFragments = new ArrayList<>();
        homeTabFragments.add(new GoalFragment());
        if (!CloudControl.getCloudControl()) {
            BaseFragment activityFragment = H5Fragment.create(HabityApiUrl.sActivityUrl, "H5Activity");
            activityFragment.setRouteName("activity");
            homeTabFragments.add(activityFragment);
            BaseFragment fragment = H5Fragment.create(HabityApiUrl.sChallengeUrl, "H5Target");
            fragment.setRouteName("main");
            homeTabFragments.add(fragment);
        }
        homeTabFragments.add(new TaskSignFragment());
        homeTabFragments.add(new MyFragment());

        homeAdapter = new HomeAdapter(this);
        homeAdapter.setFragmentList(homeTabFragments);
        viewPager.setAdapter(homeAdapter);
        // The limit equals the tab count, for example 5, so every tab stays created once the pager
        // has built it.
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().getItemCount());

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            // Mirrors pager changes onto the bar. The bar listener below mirrors them back,
            // keeping the two in step.
            @Override
            public void onPageSelected(int position) {
                //这里还需要处理tab选择的条件
                bottomNavigation.setCurrentItem(position);
            }
        });

        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int position = bottomNavigation.getMenuItemPosition(item);
                // false switches pages without a scroll animation.
                viewPager.setCurrentItem(position, false);
                if (!CloudControl.getCloudControl()) {
                    // With the flag off, position 2 is the "main" tab. Only then is the center
                    // button marked selected.
                    if (position == 2) {
                        bottomCenterBtn.setSelected(true);
                    } else {
                        bottomCenterBtn.setSelected(false);
                    }
                }
                return true;
            }
        });

        AccountManager.getInstance().observeAccountEvent(HomeActivity.this, new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                //手动登录的 需要走这里的逻辑
                if (!splashShowing && AccountManager.getInstance().isUserLogin()) {
                    // Covers logins made after the splash, such as a manual login. The bonus check
                    // runs again on each such account event.
                    checkNewMemberBonus();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sending the key to onBackPressed puts it under the two-press exit rule.
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onBackPressed() {
        exit();
    }

    // 再点一次退出程序时间设置
    private void exit() {
        // Example: a press at 10000 ms stores clickTime. A second press at 11500 ms differs by
        // 1500, so the launcher opens. A press at 12500 ms differs by 2500, so the toast shows
        // again.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            ToastUtils.showLong(R.string.exit_confirm_tip);
            clickTime = System.currentTimeMillis();
        } else {
            // This only moves the user to the launcher and does not finish this activity.
            ActivityUtils.startHomeActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, but skipped while the splash is up.
        if (!AccountManager.getInstance().isUserLogin() && !splashShowing) {
            LaunchTimer.addRecord("Home 检测到未登录");
            Navigator.gotoOnKeyLoginActivity();
        }
    }
}
