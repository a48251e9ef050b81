/*
 * Main screen that hosts three fragments (goal, task, my) in a ViewPager2 kept in step with a
 * bottom navigation bar. A tap on the bar moves the pager, the pager's page selection moves the
 * bar, and an incoming intent's KEY_PAGE_NUM picks the tab. Each resume sends a logged-out user to
 * one-key login and otherwise checks for an unclaimed register bonus; account events trigger the
 * same check. The bonus flow shows a dialog, requests the prize through HomeModel, and on success
 * swaps in a receive dialog and zeroes the stored bonus. Back must be pressed twice within two
 * seconds to finish.
 */
package cn.torsavex.habity.biz.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import cn.torsavex.basebiz.account.AccountManager;
import cn.torsavex.basebiz.account.bean.AccountInfo;
import cn.torsavex.basebiz.account.bean.NewPrizeBean;
import cn.torsavex.basebiz.account.bean.UserAccountEvent;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.utils.FormatCommonUtils;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.Navigator;
import cn.torsavex.habity.biz.home.bribe.NewMemberBonusDialog;
import cn.torsavex.habity.biz.home.bribe.ReceiveBonusDialog;
import cn.torsavex.habity.biz.home.bribe.bean.BonusDialogInfo;
import cn.torsavex.habity.biz.home.goal.GoalFragment;
import cn.torsavex.habity.biz.home.my.MyFragment;
import cn.torsavex.habity.biz.home.task.TaskFragment;
import cn.torsavex.habity.biz.stepcount.StepCountManager;
import cn.torsavex.habity.core.BaseActivity;
import cn.torsavex.habity.core.BaseFragment;
import cn.torsavex.habity.task.AppTaskHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeActivity extends BaseActivity {

    public static final String KEY_PAGE_NUM = "page_num";

    /**
     * Indices follow the order fragments are added in init(): 0 goal, 1 task, 2 me. PAGE_ACTIVITY
     * is also 1, so it lands on the task page.
     */
    public static int PAGE_GOAL = 0;
    public static int PAGE_ACTIVITY = 1;
    public static int PAGE_TASK = 1;
    public static int PAGE_ME = 2;

    private HomeAdapter homeAdapter;
    ViewPager2 viewPager;

    BottomNavigationViewEx bottomNavigation;

    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always shows the toast.
     */
    private long clickTime = 0;

    private HomeModel homeModel;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        homeModel = new ViewModelProvider(this).get(HomeModel.class);

        bottomNavigation = (BottomNavigationViewEx) findViewById(R.id.bottom_navigation);
        viewPager = (ViewPager2) findViewById(R.id.home_pager);
        init();

        // Runs after init() so the navigation listener is already set; selecting a tab here
        // therefore also moves the pager.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A missing extra defaults to the goal page. Selection is skipped when the requested page
        // is already current.
        int pageNum = intent.getIntExtra(KEY_PAGE_NUM, PAGE_GOAL);
        if (pageNum != bottomNavigation.getCurrentItem()) {
            bottomNavigation.setCurrentItem(pageNum);
        }
    }

    private void init() {
        StepCountManager.getInstance(this);
        bottomNavigation.enableAnimation(false);
        // 1: always show labels
        bottomNavigation.setLabelVisibilityMode(1);
        bottomNavigation.setItemHorizontalTranslationEnabled(false);


        homeAdapter = new HomeAdapter(this);

        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new GoalFragment());
        fragmentList.add(new TaskFragment());
        fragmentList.add(new MyFragment());
        homeAdapter.setFragmentList(fragmentList);
        // A limit equal to the fragment count (3) keeps every page alive, so switching tabs does
        // not recreate fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // With swiping disabled, only the bottom bar or an intent can change pages.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(homeAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bar's highlighted item matching the page whenever the pager moves.
                bottomNavigation.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Passing false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(bottomNavigation.getMenuItemPosition(item), false);

                // Returning true lets the bar show the tapped item as selected.
                return true;
            }
        });

        AppTaskHelper.executeHomeDelayTask();
        // Bound to this activity's lifecycle; any account event reruns the bonus check, for
        // example right after logging in.
        AccountManager.getInstance().observeAccountEvent(this, new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                HomeActivity.this.checkNewMemberBonus();
            }
        });
    }


    /**
     * Attaches a numeric badge to the bar item at position, offset 30 by 2 from its gravity
     * corner. The drag listener only shows a toast.
     */
    private Badge addBadgeAt(int position, int number) {
        // add badge
        return new QBadgeView(this)
                .setBadgeNumber(number)
                .setGravityOffset(30, 2, true)
                .bindTarget(bottomNavigation.getBottomNavigationItemView(position))
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        ToastUtils.showLong("拖动了");
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed so both paths use the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // For example, with clickTime 0 a press at 10000 ms gives 10000 > 2000, so the toast shows
        // and clickTime becomes 10000. A press at 11500 gives 1500 and finishes. A press at 12500
        // instead gives 2500, which shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            ToastUtils.showLong(R.string.exit_confirm_tip);
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the login screen either re-opens login or
        // moves on to the bonus check.
        if (!AccountManager.getInstance().isUserLogin()) {
            Navigator.gotoOnKeyLoginActivity();
        } else {
            checkNewMemberBonus();
        }
    }

    public void checkNewMemberBonus() {
        if (!AccountManager.getInstance().isUserLogin()) {
            return;
        }
        AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();

        // Zero or a negative amount means there is nothing to claim.
        if (accountInfo.getRegister_bonus() <= 0) {
            return;
        }
        // Only one bonus dialog is shown at a time.
        getSupportFragmentManager().executePendingTransactions();
        // Pending transactions are flushed first so that a dialog shown moments earlier, by resume
        // or by an account event, is already found by its tag and not shown twice.
        if (getSupportFragmentManager().findFragmentByTag("new_member_bonus") != null) {
            return;
        }
        NewMemberBonusDialog newMemberBonusDialog = NewMemberBonusDialog.create(accountInfo);
        newMemberBonusDialog.setOnClickGetListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click starts a new request and gets its own LiveData from HomeModel.
                LiveData<ApiResponse<NewPrizeBean>> prizeData = homeModel.getNewMemberPrize();
                prizeData.observe(HomeActivity.this, new Observer<ApiResponse<NewPrizeBean>>() {
                    @Override
                    public void onChanged(ApiResponse<NewPrizeBean> newPrizeBeanApiResponse) {
                        // The observer removes itself on the first value, so each click handles
                        // exactly one response.
                        prizeData.removeObserver(this);
                        // A null value is how HomeModel reports a failed request.
                        if (newPrizeBeanApiResponse != null && newPrizeBeanApiResponse.isSucceedWithData()) {
                            newMemberBonusDialog.dismiss();
                            BonusDialogInfo bonusDialogInfo = new BonusDialogInfo(4);

                            bonusDialogInfo.setBonus(FormatCommonUtils.formatGoldBalance(newPrizeBeanApiResponse.getData().getBonus()));
                            ReceiveBonusDialog receiveBonusDialog = new ReceiveBonusDialog();
                            receiveBonusDialog.setData(bonusDialogInfo);
                            receiveBonusDialog.show(getSupportFragmentManager(), "receive_bonus");

                            // Zeroing the bonus and saving it makes the <= 0 test above stop later
                            // checks from reopening the dialog.
                            accountInfo.setRegister_bonus(0);
                            AccountManager.getInstance().refreshAccountInfo(accountInfo);
                        } else {
                            // On failure the dialog closes but the bonus is left unchanged, so the
                            // dialog appears again on the next resume or account event.
                            newMemberBonusDialog.dismiss();
                        }
                    }
                });

            }
        });
        newMemberBonusDialog.show(getSupportFragmentManager(), "new_member_bonus");

    }

}
