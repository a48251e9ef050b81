/*
 * Task page: a pull-to-refresh list whose header is a SignInRecordView and whose rows are
 * new-member and daily-task beans, each drawn by its own binder. The fragment observes
 * TaskSignModel for sign-in records, task lists and the LiveData each sign-in request returns.
 * Pressing sign-in either signs in at once or, when CloudControl.getCloudControl() is false, plays
 * a video ad first. Results go to signInResultObserver, which updates the header, shows the reward
 * and reloads records. Each resume reloads tasks and may start the once-a-day automatic sign-in,
 * whose last date is kept in AppSPHelper.
 */
package com.lanrorex.habity.biz.home.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.listener.OnItemClickListener;
import com.lanrorex.baselib.view.DividerView;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.biz.home.task.adapter.EveryDayTaskBinder;
import com.lanrorex.habity.biz.home.task.adapter.NewMemberBinder;
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;
import com.lanrorex.habity.biz.home.task.bean.SignInResult;
import com.lanrorex.habity.biz.home.task.bean.TaskEvent;
import com.lanrorex.habity.biz.home.task.bean.TaskEveryDayBean;
import com.lanrorex.habity.biz.home.task.bean.TaskNewMemberBean;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.core.BaseFragment;
import com.lanrorex.habity.databinding.CommonRecyclerBinding;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.habity.dialog.SignAwardDialog;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.storage.AppSPHelper;
import com.lanrorex.habity.util.AppViewHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskSignFragment extends BaseFragment implements OnRefreshListener {

    public CommonRecyclerBinding taskBinding;

    public BaseBinderAdapter binderAdapter;

    public SignInRecordView signInRecordView;

    // 签到奖励弹窗
    public SignAwardDialog signAwardDialog;

    // 自动签到请求进行中
    private boolean isAutoSignInPending = false;


    /**
     * Scoped to this fragment by ViewModelProvider(this) in onCreateView; every observer below
     * reads from it.
     */
    public TaskSignModel taskSignModel;

    /**
     * Formats the current moment in the default time zone as year-month-day; signInToday compares
     * this string with the stored award date, so the automatic sign-in happens at most once per
     * calendar day.
     */
    private String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        taskBinding = CommonRecyclerBinding.inflate(inflater, container, false);
        taskBinding.recycler.setBackgroundResource(R.color.main_content_bg);
        taskBinding.getRoot().setBackgroundResource(R.color.color_FFB901);
        // The model must exist before setUp, which subscribes to it and starts the first record
        // load.
        taskSignModel = new ViewModelProvider(this).get(TaskSignModel.class);
        setUp();
        return taskBinding.getRoot();
    }

    private void setUp() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        taskBinding.recycler.setLayoutManager(layoutManager);
        // Only pull-down refresh is used; the refresh header is inset by the status bar height.
        taskBinding.refreshLayout.setHeaderInsetStartPx(BarUtils.getStatusBarHeight())
                .setOnRefreshListener(this)
                .setEnableLoadMore(false);
        ((CommonHeader) taskBinding.refreshLayout.getRefreshHeader()).setShowAsDrawer(true);

        binderAdapter = new BaseBinderAdapter();
        signInRecordView = new SignInRecordView(getContext());
        // Receives the header's toSignInItemBean, which is null when no record matched the
        // searches in SignInRecordView.setRecords.
        signInRecordView.setOnSignInButtonClickListener(new OnItemClickListener<SignInItemBean>() {
            @Override
            public boolean onUseItem(SignInItemBean item, View view) {
                // 没有可签到项时提示
                if (item == null) {
                    ToastUtils.showLong(R.string.sign_in_keep_records_tip);
                } else {
                    // With the flag false, sign-in waits for the video ad: when it closes, a
                    // record that can double today is sent as type 2 and any other as type 1. With
                    // the flag true it is sent at once as type 1.
                    if (!CloudControl.getCloudControl()) {
                        // 看完视频广告后签到
                        showLoadingDialog(5000L);
                        AdvManager.showVideo(ADPosDefine.ADV_VIDEO_SINGNIN, new AdShowListener() {
                            @Override
                            public void onADClose() {
                                // 播放正常结束
                                showLoadingDialog(true);
                                if (item.canGetDoubleToday()) {
                                    signInRecord(item, 2);
                                } else {
                                    signInRecord(item, 1);
                                }
                            }

                            @Override
                            public void showOnError() {

                            }
                        });
                    } else {
                        signInRecord(item, 1);
                    }
                }
                return false;
            }
        });
        // The header view sits above all binder rows, and the footer divider adds space equal to
        // the home navigation height at the end.
        binderAdapter.addHeaderView(signInRecordView);
        binderAdapter.addItemBinder(TaskNewMemberBean.class, new NewMemberBinder());
        binderAdapter.addItemBinder(TaskEveryDayBean.class, new EveryDayTaskBinder());
        binderAdapter.addFooterView(new DividerView(getContext(), getResources().getDimensionPixelOffset(R.dimen.home_nav_height), 0));
        taskBinding.recycler.setAdapter(binderAdapter);
        // Both observers use the view lifecycle, so they detach when the view is destroyed and are
        // attached again on the next onCreateView.
        taskSignModel.getMainData().observe(getViewLifecycleOwner(), signInRecordsObserver);
        taskSignModel.taskListData.observe(getViewLifecycleOwner(), taskListObserver);
        // Any TaskEvent posted on the bus reloads the task list while the view is alive.
        LiveEventBus.get(TaskEvent.class).observe(getViewLifecycleOwner(), new Observer<TaskEvent>() {
            @Override
            public void onChanged(TaskEvent taskEvent) {
                LogUtils.d("收到TaskEvent");
                loadTasks();
            }
        });
        taskSignModel.loadSignInRecords();
    }

    /**
     * Set by onRefresh and cleared by its observer; refreshFinish waits until this and
     * isTaskListLoading are both false.
     */
    public boolean isSignInRecordsLoading = false;
    public Observer<List<SignInItemBean>> signInRecordsObserver = new Observer<List<SignInItemBean>>() {
        @Override
        public void onChanged(List<SignInItemBean> data) {
            isSignInRecordsLoading = false;
            signInRecordView.setRecords(data);
            refreshFinish();
        }
    };

    public boolean  isTaskListLoading = false;
    public Observer<List<Object>> taskListObserver = new Observer<List<Object>>() {
        @Override
        public void onChanged(List<Object> data) {
            isTaskListLoading= false;
            // A null list keeps the current rows but still counts as finished, so the refresh
            // header is not left open.
            if (data != null) {
                binderAdapter.setList(data);
            }
            refreshFinish();
        }
    };

    private void refreshFinish() {
        // Whichever result arrives first returns here; e.g. records arrive while tasks are
        // pending, so the header stays open until the task observer calls again.
        if(isTaskListLoading || isSignInRecordsLoading) {
            return;
        }
        // 可以关闭了
        AppViewHelper.handleRefreshFinish(taskBinding);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both flags are raised before the loads start, so neither observer can close the header
        // alone.
        isSignInRecordsLoading = true;
        isTaskListLoading = true;
        taskSignModel.loadSignInRecords();
        loadTasks();
    }

    private void loadTasks() {
        taskSignModel.getTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppActLogger.portActionLog("10000018", "", AppActConstants.ACT_ID,
                "", "", "show");
        // The automatic sign-in check runs first, then the task list reloads each time the page
        // comes back.
        signInToday();
        loadTasks();
    }

    public Observer<SignInResult> signInResultObserver = new Observer<SignInResult>() {
        @Override
        public void onChanged(SignInResult signInResult) {
            // The loading dialog is dismissed even for a null result, which then ends the flow
            // with no dialog.
            dismissLoadingDialog();
            if (signInResult == null) {
                return;
            }
            // A type 2 result marks its bean signed in place, so refreshRecordList redraws the row
            // without a new list.
            if (signInResult.getSignInItemBean() != null) {
                //  双倍领取或补签
                if (signInResult.getType() == 2) {
                    signInResult.getSignInItemBean().markAsSigned();
                }
                signInRecordView.refreshRecordList();
            }
            showSignInResultDialog(signInResult);
        }
    };

    /**
     * With the flag false, a type 1 result opens a doubling dialog; its finished video sends the
     * same bean as type 2. That result comes back through signInResultObserver and shows the prize
     * box at twice the money, e.g. 10 shown as 20. With the flag true only a toast is shown.
     * Records reload in every case, which recomputes the header button.
     */
    private void showSignInResultDialog(SignInResult signInResult) {
        LogUtils.iTag("signin", "signInResult:" + signInResult.getType());
        // 签到成功弹窗
        if (!CloudControl.getCloudControl()) {
            ToastUtils.showLong(signInResult.getComplete() ? R.string.signin_complement_success : R.string.signin_success);
            if (signInResult.getType() == 1) {
                // 普通签到
                // 普通签到奖励弹窗
                GoldPrizeDialog.showDialog(GoldPrizeDialog.DOUBLE, signInResult.getMoney(),
                        ADPosDefine.ADV_INSTALL_SINGNIN_POPU, ADPosDefine.ADV_VIDEO_SINGNIN, new GoldPrizeDialog.DoubleClickListener() {
                            @Override
                            public void adVideoFail() {

                            }

                            @Override
                            public void videoAdFinished() {
                                signInRecord(signInResult.getSignInItemBean(), 2);
                            }
                        });
            } else {
                GoldPrizeDialog.showDialog(GoldPrizeDialog.PRIZE_BOX, signInResult.getMoney() * 2,
                        ADPosDefine.ADV_INSTALL_SINGNIN_POPU, ADPosDefine.ADV_VIDEO_SINGNIN, null);
            }
        } else {
            // The toast appends a fixed label, the money value and the gold text resource.
            ToastUtils.showLong((signInResult.getComplete() ? StringUtils.getString(R.string.signin_complement_success) : StringUtils.getString(R.string.signin_success)) + ",已领取" + signInResult.getMoney() + StringUtils.getString(CloudControl.txt_str_gold));
        }
        taskSignModel.loadSignInRecords();
    }

    /**
     * 发起签到请求，结果交给 signInResultObserver 处理
     */
    private void signInRecord(@Nullable SignInItemBean item, int type) {
        LogUtils.iTag("signin", "signInData type:" + type);
        // Each call subscribes the shared signInResultObserver to the LiveData this request
        // returns, tied to the view lifecycle; item may be null and type is passed through
        // unchanged.
        taskSignModel.signIn(item, type).observe(getViewLifecycleOwner(), signInResultObserver);
    }

    /**
     * 检查今天是否可签到
     *
     */
    private void signInToday() {
        String date = AppSPHelper.getRookieAwardDate();
        // Runs only when the stored date is not today, the cloud flag is false and no automatic
        // request is open; the pending flag stops a second resume from sending another request
        // before the first one answers.
        if (!date.equals(getCurrentDate()) && !CloudControl.getCloudControl() && !isAutoSignInPending) {
            isAutoSignInPending = true;
            // Observed with the fragment lifecycle, not the view's, so the reply is handled for as
            // long as the fragment lives.
            taskSignModel.signIn(null, 1).observe(TaskSignFragment.this, new Observer<SignInResult>() {
                @Override
                public void onChanged(SignInResult signInResult) {
                    isAutoSignInPending = false;
                    dismissLoadingDialog();
                    // A null reply clears the pending flag without saving the date, so the next
                    // resume tries again.
                    if (signInResult == null) {
                        return;
                    }
                    signAwardDialog = new SignAwardDialog(getActivity(), new SignAwardDialog.OnRookieAwardClickListener() {
                        @Override
                        public void onRookieAwardClickListener(SignAwardDialog dialog) {
                            AppActLogger.portActionLog("10000017", "", AppActConstants.ACT_ID,
                                    "", "1", "click");
                            // The click can arrive after the fragment has left its activity;
                            // nothing else runs then.
                            if (getActivity() == null) {
                                return;
                            }
                            // type is set to 2 before the dialog is shown, so the first click
                            // plays the video; any other type just closes the dialog.
                            if (dialog.type == 2) {
                                AppSPHelper.setKeyRookieAwardDate(getCurrentDate());
                                showLoadingDialog(true);
                                AdvManager.showVideo(ADPosDefine.ADV_VIDEO_SINGNIN, new AdShowListener() {
                                    @Override
                                    public void onADClose() {
                                        // After the ad closes, a type 2 request is sent; its reply
                                        // shows twice its money in the same dialog and reloads
                                        // records.
                                        LogUtils.e("播放正常结束");
                                        dismissLoadingDialog();
                                        // 播放正常结束
                                        taskSignModel.signIn(null, 2).observe(TaskSignFragment.this, new Observer<SignInResult>() {
                                            @Override
                                            public void onChanged(SignInResult signInResult1) {
                                                dismissLoadingDialog();
                                                if (signInResult1 == null) {
                                                    return;
                                                }
                                                // E.g. a reply of 10 is shown as 20.
                                                dialog.showSignPrice(signInResult1.getMoney() * 2);
                                                dialog.setLJSX();
                                                taskSignModel.loadSignInRecords();
                                            }
                                        });
                                    }

                                    @Override
                                    public void showOnError() {
                                        // An ad error only shows a toast and closes the loading
                                        // dialog.
                                        LogUtils.e("播放异常");
                                        ToastUtils.showLong("视频未看完");
                                        dismissLoadingDialog();
                                    }
                                });


                            } else {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onDismiss() {
                            AppActLogger.portActionLog("10000017", "", AppActConstants.ACT_ID,
                                    "", "", "close");
                            // Clearing the field drops the reference once the dialog closes.
                            signAwardDialog = null;
                        }
                    });
                    AppActLogger.portActionLog("10000017", "", AppActConstants.ACT_ID,
                            "", "", "show");
                    signAwardDialog.type = 2;
                    signAwardDialog.showSign(getString(R.string.str_gxhdqdhb)).showSignPrice(signInResult.getMoney())
                            .show();
                    // Saving today's date after showing the dialog is what keeps later resumes
                    // from signing in again today.
                    AppSPHelper.setKeyRookieAwardDate(getCurrentDate());
                    taskSignModel.loadSignInRecords();
                }
            });
        }

    }

    /**
     * Fixed route and page names for this page.
     */
    @Override
    public String getRouteName() {
        return "signin";
    }

    @Override
    public String getPageName() {
        return "TaskSignFragment";
    }

}
