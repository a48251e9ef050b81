/*
 * Shows the sign-in page: a record header above a list of new-member and daily task cards, filled
 * from a TaskSignModel created in onCreateView. initViews wires the list and refresh layout,
 * subscribes to the model's record and task LiveData and starts both loads; after a pull, content
 * is shown only when both observers have cleared their busy flags. A tap on the header's sign-in
 * button and the once-a-day check in onResume both sign in through the model, and each result
 * opens a reward dialog whose video or double option signs in again with type 2.
 */
package app.task.signin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowCallback;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.baselib.view.DividerView;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.task.SignInRecordView;
import com.lanrorex.habity.biz.home.task.TaskSignModel;
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;
import com.lanrorex.habity.biz.home.task.bean.SignInResult;
import com.lanrorex.habity.biz.home.task.bean.TaskEvent;
import com.lanrorex.habity.biz.home.task.bean.TaskEveryDayBean;
import com.lanrorex.habity.biz.home.task.bean.TaskNewMemberBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.common.helper.AppContext;
import app.util.common.helper.ToastUtil;
import app.adapter.multi.base.core.MultiTypeAdapter;
import app.core.common.listener.OnItemClickListener;
import app.promo.CloudSwitches;
import app.base.BaseFragment;
import app.databinding.CommonRecyclerBinding;
import app.dialog.PrizeBoxDialog;
import app.dialog.RookieAwardHomeDialog;
import app.stats.labels.EventLabels;
import app.core.main.stats.event.report.EventTracker;
import app.prefs.AppPrefs;
import app.ui.ViewStateHelper;
import app.refresh.view.kernel.api.layout.RefreshLayout;
import app.refresh.view.kernel.api.listener.OnRefreshListener;
import app.task.signin.reward.TaskEveryDayBinder;
import app.task.signin.reward.TaskNewMemberBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 任务列表
 */
public class SignInFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Scoped to this fragment in onCreateView; initViews reads it, so it must be set before
     * initViews runs.
     */
    public TaskSignModel signInModel;
    public CommonRecyclerBinding binding;
    /**
     * Header row of the list; mainDataObserver hands every record list to it, null included.
     */
    public SignInRecordView signInRecordView;
    /**
     * Holds the automatic sign-in dialog while it is open; onDismiss sets it back to null.
     */
    public RookieAwardHomeDialog signInDialog;
    // 自动签到请求进行中
    private boolean isAutoSignInPending = false;

    /**
     * Busy flags for the two parallel loads: isRefreshing waits on records, isPullLoading on the
     * task list, and loadIfIdle shows content only when both are false. Only a pull sets them, so
     * on the first load content appears as soon as either observer fires.
     */
    public boolean isRefreshing = false, isPullLoading = false;
    public MultiTypeAdapter multiTypeAdapter;

    /**
     * Clears the task-list flag and replaces the adapter rows; a null list keeps the old rows, and
     * content is shown only if the record load has also finished.
     */
    public Observer<List<Object>> taskListObserver = new Observer<List<Object>>() {
        @Override
        public void onChanged(List<Object> items) {
            isPullLoading = false;
            if (items != null) {
                multiTypeAdapter.setItems(items);
            }
            loadIfIdle();
        }
    };
    /**
     * Clears the record flag and refreshes the header; unlike the task observer it passes a null
     * list on to the view.
     */
    public Observer<List<SignInItemBean>> mainDataObserver = new Observer<List<SignInItemBean>>() {
        @Override
        public void onChanged(@Nullable List<SignInItemBean> signInItemBeans) {
            isRefreshing = false;
            signInRecordView.setRecords(signInItemBeans);
            loadIfIdle();
        }
    };
    /**
     * Value signInData held just before a manual sign-in; LiveData replays its current value to a
     * newly added observer, and this lets signInObserver skip that replay.
     */
    private SignInResult staleSignInResult;
    public Observer<SignInResult> signInObserver = new Observer<SignInResult>() {
        @Override
        public void onChanged(@Nullable SignInResult signInResult) {
            // Compared by identity, so any new result object is handled; a null value still closes
            // the loading dialog.
            if (signInResult != null && signInResult == staleSignInResult) {
                return;
            }
            dismissLoading();
            if (signInResult != null) {
                handleSignInResult(signInResult);
            }
        }
    };

    /**
     * Formats the current date as yyyy-MM-dd in the default time zone; checkDailySignIn compares
     * it with the stored reward date, so both sides must come from this method.
     */
    public final String getToday() {
        Date now = new Date();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDate.format(now);
    }

    public final void loadTasks() {
        signInModel.getTasks();
    }

    /**
     * Both data observers call this, so after a pull the first to answer leaves the loading state
     * in place until the other has cleared its flag.
     */
    public final void loadIfIdle() {
        if (!isPullLoading && !isRefreshing) {
            ViewStateHelper.showContent(binding);
        }
    }

    public final void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        SmartRefreshLayout rl = binding.refreshLayout;
        rl.B(AppContext.get());
        rl.b(this);
        rl.c(false);
        CommonHeader commonHeader = (CommonHeader) binding.refreshLayout.getRefreshHeader();
        // The cast requires the refresh layout's header to be a CommonHeader; any other header
        // type throws ClassCastException here.
        commonHeader.setHeaderMode(true);

        multiTypeAdapter = new MultiTypeAdapter();

        signInRecordView = new SignInRecordView(getContext());
        signInRecordView.setOnSignInButtonClickListener(new OnItemClickListener<SignInItemBean>() {
            @Override
            public boolean onItemClick(SignInItemBean model, View view) {
                // A null item shows a hint toast instead of signing in; otherwise the loading
                // dialog stays up until signInObserver dismisses it.
                if (model == null) {
                    ToastUtil.showRes(R.string.sign_in_keep_records_tip);
                } else {
                    showLoadingDialog(true);
                    signIn2(model, 1);
                }
                return false;
            }
        });
        multiTypeAdapter.addHeader(signInRecordView);

        // Rows in taskListData are bound by their class to one of these two binders.
        multiTypeAdapter.addItemBinder(TaskNewMemberBean.class, new TaskNewMemberBinder());
        multiTypeAdapter.addItemBinder(TaskEveryDayBean.class, new TaskEveryDayBinder());

        // Footer spacer as tall as the home navigation bar height, leaving that much room below
        // the last card.
        multiTypeAdapter.addFooter(new DividerView(getContext(), getResources().getDimensionPixelOffset(R.dimen.home_nav_height), 0));
        binding.recycler.setAdapter(multiTypeAdapter);

        // Tied to the view lifecycle, so these observers stop when the view is destroyed and are
        // added again when initViews runs for a new view.
        signInModel.getMainData().observe(getViewLifecycleOwner(), mainDataObserver);
        signInModel.taskListData.observe(getViewLifecycleOwner(), taskListObserver);

        // Any TaskEvent on the bus, such as the one BonusConsumer posts after a bonus claim,
        // reloads the task list while this view exists.
        LiveEventBus.get(TaskEvent.class).observe(getViewLifecycleOwner(), new Observer<TaskEvent>() {
            @Override
            public void onChanged(TaskEvent taskEvent) {
                LogUtils.j("收到TaskEvent");
                loadTasks();
            }
        });

        // Both loads start here with both busy flags false.
        signInModel.loadSignInRecords();
        loadTasks();
    }

    /**
     * Toasts a completed or plain success text, then picks the dialog by result type: type 1
     * offers a double reward through a second sign-in with type 2, any other type shows twice the
     * money with no listener. Records are reloaded either way so the header reflects the sign-in.
     */
    public final void handleSignInResult(SignInResult result) {
        ToastUtil.showRes(result.getComplete() ? R.string.signin_complement_success : R.string.signin_success);
        if (result.getType() == 1) {
            PrizeBoxDialog.create(1001, result.getMoney(), AdvManager.ADV_INSTALL_SINGNIN_POPU, AdvManager.ADV_VOIDEO_SINGNIN, new PrizeBoxDialog.Listener() {
                @Override
                public void onClose() {

                }

                @Override
                public void onDoubleReward() {
                    // Goes through signIn2, so this result also returns to signInObserver and this
                    // method; if its type is not 1 the next dialog shows double the money.
                    signIn2(result.getSignInItemBean(), 2);
                }
            });
        } else {
            // For example, money 50 is shown as 100.
            PrizeBoxDialog.create(1002, result.getMoney() * 2, AdvManager.ADV_INSTALL_SINGNIN_POPU, AdvManager.ADV_VOIDEO_SINGNIN, null);
        }

        signInModel.loadSignInRecords();
    }

    /**
     * Captures the current value before observing, so the replay of an old result is ignored.
     * LiveData ignores a second observe with the same observer and owner, so repeated taps do not
     * stack observers.
     */
    public final void signIn2(@Nullable SignInItemBean model, int type) {
        staleSignInResult = signInModel.signInData.getValue();
        signInModel.signInData.observe(this.getViewLifecycleOwner(), signInObserver);
        signInModel.signIn(model,type);
    }

    @Override
    public String getPageName() {
        return "signin";
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CommonRecyclerBinding.inflate(inflater, container, false);
        binding.recycler.setBackgroundResource(R.color.main_content_bg);
        binding.getRoot().setBackgroundResource(R.color.color_FFB901);
        // Fragment scope keeps the model across view recreation, and it is created before
        // initViews because that method uses it.
        signInModel = new ViewModelProvider(this).get(TaskSignModel.class);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.report("10000018", "", EventLabels.tag, "", "", "show");
        // Runs on every resume; the checks inside keep it to one automatic sign-in per day.
        checkDailySignIn();
    }


    // Signs in once per day (unless review mode is on) and shows the reward dialog
    public final void checkDailySignIn() {
        // Returns early when today's reward date is stored, when CloudSwitches.isReviewMode is
        // true, or while an earlier automatic request is still waiting, so repeated resumes send
        // no duplicate requests.
        if (AppPrefs.getRookieAwardDate().equals(getToday()) || CloudSwitches.isReviewMode() || isAutoSignInPending) {
            return;
        }
        isAutoSignInPending = true;
        // Observed with the fragment as owner, not the view owner, so the callback runs while the
        // fragment is at least started.
        signInModel.signIn(null, 1).observe(this, new Observer<SignInResult>() {
            @Override
            public void onChanged(SignInResult signInResult) {
                signInModel.signInData.removeObserver(this);
                // The flag is cleared before the null check, so a null result lets the next resume
                // try again.
                isAutoSignInPending = false;
                dismissLoading();
                if (signInResult == null) {
                    return;
                }
                signInDialog = new RookieAwardHomeDialog(getActivity(), new RookieAwardHomeDialog.RookieAwardHomeListener() {
                    @Override
                    public void onAwardClick(RookieAwardHomeDialog dialog) {
                        EventTracker.report("10000017", "", EventLabels.tag, "", "1", "click");
                        // state 2: not opened yet, a finished video signs in again with type 2
                        if (dialog.state != 2) {
                            // Any other state closes the dialog without a second request.
                            dialog.dismiss();
                            return;
                        }
                        // Stored before the video plays, so today's automatic sign-in stays off
                        // whether or not the video completes.
                        AppPrefs.setRookieAwardDate(getToday());
                        showLoadingDialog(true);
                        AdvManager.showVideo(AdvManager.ADV_VOIDEO_SINGNIN, new AdShowCallback() {
                            @Override
                            public void showSuccess() {
                                LogUtils.m("播放正常结束");
                                dismissLoading();
                                // Same replay guard as signIn2: the value held before this request
                                // is skipped if the new observer receives it.
                                final SignInResult staleResult = signInModel.signInData.getValue();
                                signInModel.signIn(null, 2).observe(SignInFragment.this, new Observer<SignInResult>() {
                                    @Override
                                    public void onChanged(SignInResult signInResult) {
                                        if (signInResult != null && signInResult == staleResult) {
                                            return;
                                        }
                                        signInModel.signInData.removeObserver(this);
                                        dismissLoading();
                                        if (signInResult == null) {
                                            return;
                                        }
                                        // Shows twice the returned money, for example 30 as 60,
                                        // then switches the dialog to its opened look.
                                        dialog.showNumber(signInResult.getMoney() * 2);
                                        dialog.showOpenedState();
                                        signInModel.loadSignInRecords();
                                    }
                                });
                            }

                            @Override
                            public void showOnError() {
                                LogUtils.m("播放异常");
                                ToastUtil.showText("视频未看完");
                                dismissLoading();
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {
                        EventTracker.report("10000017", "", EventLabels.tag, "", "", "close");
                        // Cleared here so the next automatic sign-in creates a new dialog.
                        signInDialog = null;
                    }
                });
                EventTracker.report("10000017", "", EventLabels.tag, "", "", "show");
                // Set before showing so the first award click takes the video path.
                signInDialog.state = 2;
                signInDialog.showAward(getString(R.string.str_gxhdqdhb));
                signInDialog.showNumber(signInResult.getMoney());
                signInDialog.show();
                // Saving today's date blocks the automatic check on later resumes today.
                AppPrefs.setRookieAwardDate(getToday());
                signInModel.loadSignInRecords();
            }
        });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both flags are raised before either load starts, so content returns only after records
        // and tasks have both answered.
        isRefreshing = true;
        isPullLoading = true;
        signInModel.loadSignInRecords();
        loadTasks();
    }
}
