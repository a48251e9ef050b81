/*
 * Renders the daily task section as one item of a multi-type list and handles its button clicks.
 * convert builds or refreshes a nested RecyclerView with EveryDayTaskAdapter and registers this
 * binder as its child click listener, so all row clicks land in onItemChildClick. That method logs
 * the click and then requests a bonus through getEveryDayBonus, plays a video ad, or navigates to
 * the page where the task is done. Successful claims post on the TaskEvent bus so the task list
 * can reload. getEveryDayBonus owns the loading indicator for every bonus request.
 */
package com.lanrorex.habity.biz.home.task.adapter;

import ad.listener.AdListenerHelper;
import ad.listener.AdShowHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.prize.listener.support.DoubleClickListenerHelper;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.utils.LoadingUtil;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.task.bean.TaskBonusResult;
import com.lanrorex.habity.biz.home.task.bean.TaskEvent;
import com.lanrorex.habity.biz.home.task.bean.TaskEveryDayBean;
import com.lanrorex.habity.biz.home.task.bean.TaskItemEveryDayBean;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.util.HabbitLoadingUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

public class EveryDayTaskBinder extends BaseItemBinder<TaskEveryDayBean, BaseViewHolder> implements OnItemChildClickListener {

    @Override
    public void convert(@NotNull BaseViewHolder holder, TaskEveryDayBean data) {
        holder.setText(R.id.title_tv, StringUtils.getString(R.string.task_every_day));

        RecyclerView rv_every_day = holder.getView(R.id.recycler);
        rv_every_day.setHasFixedSize(true);
        // The layout manager and adapter are created only on the first bind; later binds of a
        // recycled holder reuse them and just swap in the new list.
        if (rv_every_day.getLayoutManager() == null) {
            rv_every_day.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }

        if (rv_every_day.getAdapter() == null) {
            EveryDayTaskAdapter adapter = new EveryDayTaskAdapter(R.layout.user_task_item, data.getLists());
            // These ids make the three buttons of each row report to onItemChildClick through the
            // listener set next.
            adapter.addChildClickViewIds(R.id.right_btn, R.id.get_bonus_btn, R.id.get_bonus_double_btn);
            adapter.setOnItemChildClickListener(this);
            rv_every_day.setAdapter(adapter);
        } else {
            ((BaseQuickAdapter)rv_every_day.getAdapter()).setList(data.getLists());
        }
    }

    @Override
    @NotNull
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates the section layout that holds the title and the nested recycler filled by
        // convert.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.task_list_item, parent, false));
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The cast relies on the nested adapter holding only TaskItemEveryDayBean rows, which
        // convert ensures.
        TaskItemEveryDayBean item = (TaskItemEveryDayBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.get_bonus_btn:  // 领取奖励（apply or apply double）
                // Ids 1 to 5 each send their own action log before the claim; any other id is
                // claimed without a log.
                if(item.getId() == 1){ // 每日签到
                    AppActLogger.portActionLog("10000018" ,"" ,AppActConstants.ACT_ID, "", "11" ,  "click");  // 11点击日常签到任务区
                }else if(item.getId() == 2){  // 清理加速
                    AppActLogger.portActionLog("10000018", "" ,AppActConstants.ACT_ID, "","13" ,  "click");  // 13点击日常清理加速任务区
                }else if(item.getId() == 3){  // 宝箱
                    AppActLogger.portActionLog("10000018", "幸运儿" ,  "click", false);
                }else if(item.getId() == 4){  // 健康睡眠
                    AppActLogger.portActionLog("10000018", "健康睡眠" , "click", false);
                }else if(item.getId() == 5){  // 每日看视频任务
                    AppActLogger.portActionLog("10000018","看视频领金币", "click", false);
                }

                // Type 1 asks for the normal bonus; the consumer runs only after a successful
                // response, on the main thread.
                getEveryDayBonus(item, 1, new Consumer<TaskBonusResult>() {
                    @Override
                    public void accept(TaskBonusResult taskBonusResult) {
                        LiveEventBus.get(TaskEvent.class).post(new TaskEvent()); // 每日任务领取完，通知刷新任务列表
                        // When the cloud flag is set the reward is only toasted; otherwise a prize
                        // dialog offers a doubled reward through a video ad.
                        if(CloudControl.getCloudControl()) {
                            ToastUtils.showLong("恭喜获得"+taskBonusResult.getGold()+ StringUtils.getString(CloudControl.txt_str_gold));
                        }else {
                            // The gold amount arrives as a string and is parsed to an int for the
                            // dialog.
                            GoldPrizeDialog.showDialog(GoldPrizeDialog.DOUBLE, Integer.parseInt(taskBonusResult.getGold()),
                                    ADPosDefine.ADV_INSTALL_EVERYDAY_TASK_POPU,  //  弹窗安装广告位
                                    ADPosDefine.ADV_VIDEO_EVERYDAY_TASK, //  视频广告位
                                    new GoldPrizeDialog.DoubleClickListener() {
                                        @Override
                                        public void onClose() {
                                            DoubleClickListenerHelper.closeDialog(this);
                                        }

                                        @Override
                                        public void videoAdFinished() {  // 视频关闭，领取2倍奖励
                                            // After the video finishes the same task is claimed
                                            // again with type 2, and that result is shown in a
                                            // PRIZE_BOX dialog with no listener; no TaskEvent is
                                            // posted on this path.
                                            getEveryDayBonus(item, 2, new Consumer<TaskBonusResult>() {
                                                @Override
                                                public void accept(TaskBonusResult taskBonusResult) {
                                                    GoldPrizeDialog.showDialog(GoldPrizeDialog.PRIZE_BOX,
                                                            Integer.parseInt(taskBonusResult.getGold()),
                                                            ADPosDefine.ADV_INSTALL_EVERYDAY_TASK_POPU, ADPosDefine.ADV_VIDEO_EVERYDAY_TASK, null);
                                                }
                                            });
                                        }

                                        // A failed video leaves the first reward as it is and does
                                        // nothing more.
                                        @Override
                                        public void adVideoFail() {}
                                    });
                        }
                    }
                });

            break;
            case R.id.get_bonus_double_btn:  // 看视频领取奖励（激励广告）
            {
                // The double button only acts for task 5; for any other id the click is ignored.
                if(item.getId() == 5) { // 每日看视频任务
                    // Loading stays up until the ad either closes or fails to show, and each of
                    // those two callbacks dismisses it.
                    LoadingUtil loadingUtil = new HabbitLoadingUtil().showLoading();
                    AdvManager.showVideo(ADPosDefine.ADV_VIDEO_EVERY_DAY_TASK_WATCH, new AdShowListener() {
                        @Override
                        public void onADClose() {  // 激励视频广告关闭
                            loadingUtil.dismissLoading();
                            // The bonus request is made only from the close callback, not when the
                            // ad fails to show.
                            getEveryDayBonus(item, 1, new Consumer<TaskBonusResult>() {
                                @Override
                                public void accept(TaskBonusResult taskBonusResult) {
                                    // This path posts null where the claim path above posts a new
                                    // TaskEvent, so listeners see both forms.
                                    LiveEventBus.get(TaskEvent.class).post(null); // 每日任务领取完，通知刷新任务列表
                                    // The result dialog uses NO_DOUBLE, so no further doubling is
                                    // offered for the video task.
                                    new GoldPrizeDialog(EveryDayTaskBinder.this.getContext(), GoldPrizeDialog.NO_DOUBLE)
                                            .initBannerAdv(ADPosDefine.ADV_INSTALL_EVERYDAY_TASK_POPU).setGold_num(taskBonusResult.getGold()).show();
                                }
                            });
                        }
                        @Override
                        public void onADClean() {
                            // The remaining callbacks forward each ad event to AdListenerHelper,
                            // passing this listener along.
                            AdListenerHelper.notifyAdCleaned(this);
                        }
                        @Override
                        public void onADClick() {
                            AdListenerHelper.notifyAdClicked(this);
                        }
                        @Override
                        public void onADShow() {
                            AdListenerHelper.notifyAdShown(this);
                        }
                        @Override
                        public void onADEnd() {
                            AdListenerHelper.notifyAdEnded(this);
                        }

                        @Override
                        public void showOnError() {
                            loadingUtil.dismissLoading();
                        }

                        @Override
                        public void loadSuccess(Object o) {
                            AdListenerHelper.notifyAdData(this, o);
                        }

                        @Override
                        public void getBannerEntity(BannerEntity entity) {
                            AdListenerHelper.notifyBannerShown(this, entity);
                        }

                        @Override
                        public void showOnCloudControl() {
                            // A show refused by cloud control is reported through AdShowHelper
                            // instead of a helper notification.
                            AdShowHelper.reportShowError(this);
                        }

                        @Override
                        public void showMillisUntilFinished(long millis) {
                            AdListenerHelper.notifyAdTimeout(this, millis);
                        }
                    });
                }
            }
            break;
            case R.id.right_btn:   // 完成任务
                // Each id opens the page where that task is done; ids outside 1 to 4, including 5,
                // do nothing here.
                if(item.getId() == 1) { // 跳转到首页目标页
                    Navigator.gotoHomeGoalPage(2);
                }else if(item.getId() == 2) { // 清理加速
                    Navigator.gotoHomePage("home");
                }else if(item.getId() == 3) { // 宝箱
                    Navigator.gotoHomePage("activity");
                }else if(item.getId() == 4) { // 健康睡眠
                    Navigator.gotoHomeGoalPage(4);
                }

                break;
            default:break;
        }
    }


    /**
     * 每日任务-领取
     */
    private void getEveryDayBonus(TaskItemEveryDayBean config, int type, Consumer<TaskBonusResult> taskBonusResultConsumer) {
        // Each call shows its own loading indicator, and both the error and the result callbacks
        // dismiss it.
        LoadingUtil loadingUtil = new HabbitLoadingUtil().showLoading();
        HabityApi.getEveryDayTaskBonus(config.getId(), type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<TaskBonusResult>>(null) {
                    @Override
                    public void onError(@NonNull ApiException t) {
                        loadingUtil.dismissLoading();
                    }
                    @Override
                    public void onResult(@NonNull ApiResponse<TaskBonusResult> response) {
                        loadingUtil.dismissLoading();
                        // A response without data, or a null consumer, only clears the loading; no
                        // message is shown to the user here.
                        if (response.isSucceedWithData() && taskBonusResultConsumer != null) {
                            taskBonusResultConsumer.accept(response.getData());
                        }
                    }
                });
    }
}
