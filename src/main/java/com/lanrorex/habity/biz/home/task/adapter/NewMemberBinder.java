/*
 * Shows the new-member tasks as one section of the task list: each section row inflates
 * task_list_item, sets its title and hosts a nested vertical list of task items fed from
 * TaskNewMemberBean.getList(). The binder handles clicks on two buttons inside each task item. The
 * bonus button requests that task's reward from HabityApi, shows the gold as a toast or a
 * GoldPrizeDialog depending on CloudControl, and then posts a TaskEvent on LiveEventBus. The
 * action button logs the tap and, by task id, opens the invite share sheet, the settings screen or
 * phone binding.
 */
package com.lanrorex.habity.biz.home.task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.utils.LoadingUtil;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.task.bean.TaskBonusResult;
import com.lanrorex.habity.biz.home.task.bean.TaskEvent;
import com.lanrorex.habity.biz.home.task.bean.TaskItemNewMemberBean;
import com.lanrorex.habity.biz.home.task.bean.TaskNewMemberBean;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.biz.user.UserModel;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.habity.share.AppSharer;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.util.HabbitLoadingUtil;
import com.lanrorex.sharelib.platform.PlatformConstants;
import com.lanrorex.sharelib.platform.TPlatform;
import com.lanrorex.sharelib.share.ShareContent;
import com.lanrorex.sharelib.share.ShareInterActor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

/**
 * App新手任务adapter
 */
public class NewMemberBinder extends BaseItemBinder<TaskNewMemberBean, BaseViewHolder> implements OnItemClickListener, OnItemChildClickListener {

    public NewMemberBinder() {
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, TaskNewMemberBean data) {
        holder.setText(R.id.title_tv, StringUtils.getString(R.string.task_new_member));
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        // The layout manager and adapter are created only when the holder has none, so a reused
        // holder keeps its nested adapter and only its data is swapped.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        if (recyclerView.getAdapter() == null) {
            BaseQuickAdapter<TaskItemNewMemberBean, BaseViewHolder> adapter = new NewMemberAdapter(R.layout.user_task_item, data.getList());
            // onItemChildClick is called only for views registered here, so any other view in a
            // task item never reaches it.
            adapter.addChildClickViewIds(R.id.right_btn);
            adapter.addChildClickViewIds(R.id.get_bonus_btn);
            adapter.setOnItemChildClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            // The holder was set up by the branch above, so its adapter is a NewMemberAdapter, and
            // setList replaces its items with this section's list.
            BaseQuickAdapter<TaskItemNewMemberBean, BaseViewHolder> adapter = (BaseQuickAdapter)(recyclerView.getAdapter());
            adapter.setList(data.getList());
        }

    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_list_item, parent, false);

        return new BaseViewHolder(itemView);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes the nested adapter's data, so this is the task item whose button was
        // tapped.
        TaskItemNewMemberBean dataBean = (TaskItemNewMemberBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.get_bonus_btn:
                // Each task id logs its own label; an id that is none of the three constants logs
                // nothing but still requests its bonus below.
                if (dataBean.getId() == TaskItemNewMemberBean.TASK_ID_INVITE) {
                    AppActLogger.portActionLog("10000018", "", AppActConstants.ACT_ID, "", "\u9886\u53d6\u5956\u52b1", "click");
                } else if (dataBean.getId() == TaskItemNewMemberBean.TASK_ID_BIND_WX) {
                    AppActLogger.portActionLog("10000018", "", AppActConstants.ACT_ID, "", "7", "click");
                } else if (dataBean.getId() == TaskItemNewMemberBean.TASK_ID_BIND_PHONE) {
                    AppActLogger.portActionLog("10000018", "", AppActConstants.ACT_ID, "", "9", "click");
                }
                // The loading view is shown before the request and dismissed when the answer or
                // an error arrives.
                LoadingUtil loadingUtil = new HabbitLoadingUtil().showLoading();
                // The request carries only the task id; results are handled on the main thread
                // because they touch views and dialogs.
                HabityApi.getNewMemberTaskBonus(dataBean.getId())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiResultObserver<ApiResponse<TaskBonusResult>>(null) {
                                @Override
                                public void onError(@NonNull ApiException e) {
                                    loadingUtil.dismissLoading();
                                }

                                @Override
                                public void onResult(@NonNull ApiResponse<TaskBonusResult> response) {
                                    loadingUtil.dismissLoading();
                                    // An answer that fails or has no data only closes the loading
                                    // view, with no message and no TaskEvent.
                                    if (response.isSucceedWithData()) {
                                        // 是否开启
                                        if(CloudControl.getCloudControl()){
                                            // With the cloud flag on, the reward is shown only as
                                            // a long toast; with it off, the prize dialog below is
                                            // used instead.
                                            ToastUtils.showLong("恭喜获得" + response.getData().getGold() + StringUtils.getString(CloudControl.txt_str_gold));
                                        }else{
                                            // The gold value must be numeric text, since
                                            // Integer.parseInt throws NumberFormatException on
                                            // anything else.
                                            GoldPrizeDialog.showDialog(GoldPrizeDialog.NO_DOUBLE, Integer.parseInt(response.getData().getGold()), ADPosDefine.ADV_INSTALL_EVERYDAY_TASK_POPU, ADPosDefine.ADV_VIDEO_EVERYDAY_TASK, null);
                                        }
                                        // Posted only after a successful claim, so that observers
                                        // of TaskEvent learn that task data has changed.
                                        LiveEventBus.get(TaskEvent.class).post(new TaskEvent());
                                    }
                                }
                    });
                break;
            case R.id.right_btn:
                // Unlike the bonus button, the invite case starts sharing before it logs, while
                // the two bind cases log before they navigate.
                if (dataBean.getId() == TaskItemNewMemberBean.TASK_ID_INVITE) {
                    inviteFriend(dataBean);
                    AppActLogger.portActionLog("10000018", "", AppActConstants.ACT_ID, "", "\u7acb\u5373\u9080\u8bf7", "click");
                } else if (dataBean.getId() == TaskItemNewMemberBean.TASK_ID_BIND_WX) {
                    AppActLogger.portActionLog("10000018", "", AppActConstants.ACT_ID, "", "5", "click");
                    Navigator.gotoSettingActivity();
                } else if (dataBean.getId() == TaskItemNewMemberBean.TASK_ID_BIND_PHONE) {
                    AppActLogger.portActionLog("10000018", "", AppActConstants.ACT_ID, "", "6", "click");
                    Navigator.gotoBindPhoneActivity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Starts WeChat binding through UserModel and posts a TaskEvent each time the returned
     * LiveData delivers non-null user info; observeForever keeps the observer attached with no
     * lifecycle owner.
     */
    private void bindWeixin() {
        new UserModel().bindThird(PlatformConstants.WeChat).observeForever(new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                if (userInfoData != null) {
                    LiveEventBus.get(TaskEvent.class).post(new TaskEvent());
                }
            }
        });
    }

    /**
     * Returns without doing anything when no user is logged in or no account info exists;
     * otherwise it opens the invite share with the task's poster and share url.
     */
    private void inviteFriend(TaskItemNewMemberBean dataBean) {
        if(!AccountManager.getInstance().isUserLogin()){
            return;
        }
        // The host activity is cast to BaseActivity, so this throws ClassCastException if the
        // context belongs to any other activity type.
        BaseActivity context = (BaseActivity) ActivityUtils.getActivityByContext(getContext());
        AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        if (accountInfo == null) return;
        // The share url goes as the server gives it; shareInvite appends "#" and the invite code.
        AppSharer.shareInvite(context, dataBean.getPoster(), dataBean.getShare_url(), new ShareInterActor() {
            @Override
            public ShareContent build(TPlatform tp, Object flag) {
                AppActLogger.portActionLog("10000037", "", AppActConstants.ACT_ID, "", tp.getShowName(), "click");
                return null;
            }

            @Override
            public void onCancelByButton() {
                super.onCancelByButton();
                AppActLogger.portActionLog("10000037", "", AppActConstants.ACT_ID, "", "", "close");
            }
        });
        // The show event is logged after shareInvite returns, whether or not the user goes on to
        // share.
        AppActLogger.portActionLog("10000037", "", AppActConstants.ACT_ID, "", "", "show");
    }

}
