/*
 * Shows the task page for one goal: the GoalItem read from the arguments drives a GoalListHeader,
 * which becomes the fragment's view and reports task actions through a TaskHandler and bubble taps
 * through onUseItem. Task requests go to the fragment-scoped GoalTaskModel, and bubble, weather,
 * red pack, lucky coin and scratch card requests go to the activity-scoped GoalModel; each
 * LiveData result is turned into a prize dialog, a toast or a bubble reload. Reward flows chain a
 * first claim, an optional rewarded video, a second claim with multiplier 2 and then a share. A
 * GoalInfoDataProvider pushes countdown and key updates that trigger fresh detail loads.
 * onCreateView must create both view models before initUI runs, and the provider is stopped when
 * the view is destroyed.
 */
package com.lanrorex.habity.biz.home.goal;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.xmanager.ADStyle;
import androidx.appcompat.widget.shadow.xmanager.AdResult;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.listener.OnItemClickListener;
import com.lanrorex.basebiz.location.LocationEvent;
import com.lanrorex.basebiz.utils.ChannelUtil;
import com.lanrorex.basebiz.view.CountTimeWidget;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.bribe.bean.BaseQuickItemBean;
import com.lanrorex.habity.biz.home.goal.adapter.GoalListHeader;
import com.lanrorex.habity.biz.home.goal.adapter.TaskHandler;
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.RedPack;
import com.lanrorex.habity.biz.home.goal.info.GoalInfoDataConsumer;
import com.lanrorex.habity.biz.home.goal.info.GoalInfoDataProvider;
import com.lanrorex.habity.biz.home.goal.info.GoalInfoDataProviderFactory;
import com.lanrorex.habity.biz.home.goal.vm.GoalModel;
import com.lanrorex.habity.biz.home.goal.vm.GoalTaskModel;
import com.lanrorex.habity.biz.home.my.bean.ScrapingCard;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.core.BaseFragment;
import com.lanrorex.habity.databinding.CommonContainerBinding;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.habity.dialog.ScratchCardDialog;
import com.lanrorex.habity.share.AppSharer;
import com.lanrorex.habity.stats.applog.bean.PageBean;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.storage.AppSPHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;

/**
 * Being an OnItemClickListener of BubbleInfo routes bubble actions into onUseItem, and being an
 * OnRefreshListener lets a pull-to-refresh reload the goal detail through onRefresh.
 */
public class GoalTaskFragment extends BaseFragment implements OnItemClickListener<BubbleInfo>, OnRefreshListener {

    /**
     * Bundle key under which create stores the serialized GoalItem and onCreateView reads it back.
     */
    public static final String KEY_ITEM = "goalItem";

    /**
     * Maps a goal type to the entry id passed to AppActLogger; onCreateView looks it up once, and
     * a type not listed here gives null from SparseArray.get.
     */
    public static SparseArray<String> actEntryIdMap = new SparseArray<>();
    static {
        actEntryIdMap.put(1, "10000008");
        actEntryIdMap.put(2, "10000009");
        actEntryIdMap.put(3, "10000010");
        actEntryIdMap.put(4, "10000012");
        actEntryIdMap.put(5, "10000011");
        actEntryIdMap.put(6, "10000013");
    }


    /**
     * Passing the goal through arguments rather than a field lets the platform restore it when it
     * recreates the fragment; onCreateView depends on these arguments being present.
     */
    public static GoalTaskFragment create(GoalItem goalItem) {
        GoalTaskFragment goalTaskFragment = new GoalTaskFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_ITEM, goalItem);
        goalTaskFragment.setArguments(arguments);
        return goalTaskFragment;
    }

    /**
     * Its root serves as the parent for GoalListHeader, but onCreateView returns the header's root
     * view, not this one.
     */
    public CommonContainerBinding binding;
    public GoalItem goalItem;
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity, while goalTaskModel is scoped to this fragment alone.
     */
    public GoalModel goalModel;
    public GoalTaskModel goalTaskModel;

    public boolean isFirst;

    public String actEntryId;

    public GoalListHeader goalListHeader;

    /**
     * The observers in these fields are built in initUI and reused by every load call, so each
     * load delivers its results to the same handler.
     */
    public Observer<List<BubbleInfo>> bubbleInfoObserver;

    public Observer<ApiResponse<GoalDetail>> goalDetailObserver;

    public Observer<ScrapingCard> scrapingCardObserver;

    /**
     * Shared by both red packet paths, the first claim with argument 1 and the post-video claim
     * with argument 2. Any emission closes the loading dialog; only a non-null pack shows a
     * single-value gold dialog and reloads the bubbles. It is not removed after firing.
     */
    public Observer<RedPack> redPackObserver = new Observer<RedPack>() {
        @Override
        public void onChanged(RedPack redPack) {
            dismissLoadingDialog();
            if (redPack != null) {
                LogUtils.e("gold_coin_num-----" + redPack.gold_coin_num);
                BaseQuickItemBean baseQuickItemBean = new BaseQuickItemBean(RedPack.RED_PACK, redPack.gold_coin_num, "gold", "");
                GoldPrizeDialog prizeDialog = new GoldPrizeDialog(ActivityUtils.getTopActivity(), GoldPrizeDialog.NO_DOUBLE);
                String value = String.valueOf(baseQuickItemBean.value);
                prizeDialog.setGold_num(value).initBannerAdv(ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE).show();
                loadBubbleInfo();
            }
        }
    };

    /**
     * Turns a count of seconds into minutes and zero-padded seconds: 125 gives sec 5, padded to
     * "05", and 125 / 60 = 2, so "2:05"; 600 gives "10:00". Minutes are not padded.
     */
    public Function<Integer, String> timeFormatter = new Function<Integer, String>() {
        @Override
        public String apply(Integer integer) {
            int sec = integer % 60;
            String secStr = sec + "";
            if (sec < 10) {
                secStr = "0" + secStr;
            }
            return (integer / 60) + ":" + secStr;
        }
    };

    /**
     * Holds the layout passed to onRefresh until the next detail response arrives; it is nulled
     * after finishRefresh, so only that first response ends the refresh.
     */
    public RefreshLayout mRefreshLayout;

    /**
     * Kept so it can be stopped before initUI replaces it and again when the view or the fragment
     * is destroyed.
     */
    public GoalInfoDataProvider infoDataProvider;

    /**
     * Runs on each onCreateView, so a header left from an earlier view is destroyed before a new
     * one is built on the fresh binding root.
     */
    private void initUI() {
        if (goalListHeader != null) goalListHeader.destroy();
        goalListHeader = new GoalListHeader(this, (ViewGroup) binding.getRoot());

        // In cloud-control mode the extract view is hidden; the same flag elsewhere replaces
        // reward dialogs with toasts and filters some bubble types out.
        if (CloudControl.getCloudControl()) {
            goalListHeader.getBinding().extractView.setVisibility(View.GONE);
        }

        goalListHeader.setGoalItem(goalItem);

        // The header calls these handlers for task actions. Each request's observer removes itself
        // on the first emission, so repeated taps do not leave handlers piling up on older
        // LiveData.
        TaskHandler taskHandler = new TaskHandler() {
            @Override
            public void onStartTask(GoalDetail goalDetail) {
                // On success the new detail goes through showGoalDetail, which reloads the
                // bubbles.
                LiveData<ApiResponse<GoalDetail>> data = goalTaskModel.startTask(goalItem, goalDetail.getCurrentTask());
                data.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                    @Override
                    public void onChanged(ApiResponse<GoalDetail> response) {
                        data.removeObserver(this);
                        if (response != null && response.isSucceedWithData()) {
                            showGoalDetail(response.getData());
                        }
                    }
                });
            }

            @Override
            public void onGetBonus(GoalDetail goalDetail) {
                // Logs the click with action "1" before the base claim.
                AppActLogger.portActionLog(actEntryId, "", AppActConstants.ACT_ID, "", "1", "click");
                // The last argument selects the claim: 1 for the base claim here, and 2 for the
                // extra claim made after the rewarded video.
                LiveData<ApiResponse<GoalDetail>> data = goalTaskModel.getTaskBonus(goalItem, goalDetail, 1);
                data.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                    @Override
                    public void onChanged(ApiResponse<GoalDetail> response) {
                        data.removeObserver(this);
                        if (response != null && response.isSucceedWithData()) {
                            // In cloud-control mode a toast with the gold amount is shown instead
                            // of the dialog, and no share follows.
                            if (CloudControl.getCloudControl()) {
                                ToastUtils.showShort("恭喜获得" + response.getData().getGold() + StringUtils.getString(CloudControl.txt_str_gold));
                            } else {
                                // The DOUBLE dialog offers a rewarded video. When the video
                                // finishes, a second claim runs and a PRIZE_BOX dialog shows its
                                // gold, and closing either dialog shares the detail.
                                showReceivedBonusDialog(GoldPrizeDialog.DOUBLE, response.getData().getGold(),
                                         ADPosDefine.ADV_INSTALL_HOME_SONTASK, ADPosDefine.ADV_VIDEO_HOME_SONTASK, new GoldPrizeDialog.DoubleClickListener() {
                                    @Override
                                    public void adVideoFail() {
                                    }

                                    @Override
                                    public void videoAdFinished() {
                                        // Skipped when the fragment is not visible, because
                                        // getViewLifecycleOwner throws once the fragment has no
                                        // view.
                                        if (isVisible()) {
                                            LiveData<ApiResponse<GoalDetail>> data = goalTaskModel.getTaskBonus(goalItem, goalDetail, 2);
                                            data.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                                                @Override
                                                public void onChanged(ApiResponse<GoalDetail> response) {
                                                    data.removeObserver(this);
                                                    if (response != null && response.isSucceedWithData()) {
                                                        showReceivedBonusDialog(GoldPrizeDialog.PRIZE_BOX, response.getData().getGold(),
                                                                ADPosDefine.ADV_INSTALL_HOME_SONTASK, ADPosDefine.ADV_VIDEO_HOME_SONTASK, new GoldPrizeDialog.DoubleClickListener() {
                                                            @Override
                                                            public void onClose() {
                                                                LogUtils.d("share", "onClose");
                                                                share(response.getData());
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onClose() {
                                        LogUtils.d("share", "onClose");
                                        share(response.getData());
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public void onAmendAttendance(GoalDetail goalDetail) {
                // Logs the click with action "3", then shows the loading dialog, which stays up
                // until the ad callback closes it.
                AppActLogger.portActionLog(actEntryId, "", AppActConstants.ACT_ID, "", "3", "click");
                showLoadingDialog(5000);

                // The amendment request is sent only after the video closes. On the cloud-control
                // callback it is sent without a video dialog, and on error only the loading dialog
                // is closed.
                AdvManager.showVideo(ADPosDefine.ADV_VIDEO_HOME_SONTASK, new AdShowListener() {
                    @Override
                    public void onADClose() {
                        // The ad callback can arrive after the fragment is detached, and
                        // everything below needs the fragment's view.
                        if (!isAdded()) {
                            return;
                        }
                        dismissLoadingDialog();
                        LogUtils.e("播放正常结束");
                        LiveData<ApiResponse<GoalDetail>> data = goalTaskModel.amendCard(goalItem, goalDetail);
                        data.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                            @Override
                            public void onChanged(ApiResponse<GoalDetail> response) {
                                data.removeObserver(this);
                                if (response != null && response.isSucceedWithData()) {
                                    // Updating task_num locally means a later extra claim after a
                                    // video sends the amended count rather than the stale one.
                                    goalDetail.setTask_num(goalDetail.getPush_in_task_num());
                                    showReceivedBonusDialog(GoldPrizeDialog.DOUBLE, response.getData().getGold(),
                                             ADPosDefine.ADV_INSTALL_HOME_SONTASK, ADPosDefine.ADV_VIDEO_HOME_SONTASK, new GoldPrizeDialog.DoubleClickListener() {
                                        @Override
                                        public void adVideoFail() {
                                        }

                                        @Override
                                        public void videoAdFinished() {
                                            // The visibility check guards getViewLifecycleOwner in
                                            // the same way as in the bonus flow.
                                            if (isVisible()) {
                                                LiveData<ApiResponse<GoalDetail>> data = goalTaskModel.getTaskBonus(goalItem, goalDetail, 2);
                                                data.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                                                    @Override
                                                    public void onChanged(ApiResponse<GoalDetail> response) {
                                                        if (response != null && response.isSucceedWithData()) {
                                                            showReceivedBonusDialog(GoldPrizeDialog.PRIZE_BOX, response.getData().getGold(),
                                                                     ADPosDefine.ADV_INSTALL_HOME_SONTASK, ADPosDefine.ADV_VIDEO_HOME_SONTASK, new GoldPrizeDialog.DoubleClickListener() {
                                                                @Override
                                                                public void onClose() {
                                                                    share(response.getData());
                                                                }
                                                            });
                                                        }
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onClose() {
                                            share(response.getData());
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public void showOnCloudControl() {
                        // Same detached check as onADClose. In this branch the loading dialog is
                        // closed only once the amendment response arrives.
                        if (!isAdded()) {
                            return;
                        }
                        LogUtils.e("播放正常结束");
                        LiveData<ApiResponse<GoalDetail>> data = goalTaskModel.amendCard(goalItem, goalDetail);
                        data.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                            @Override
                            public void onChanged(ApiResponse<GoalDetail> response) {
                                // Closed in this observer because this branch did not close the
                                // loading dialog before sending the request.
                                dismissLoadingDialog();
                                data.removeObserver(this);
                                if (response != null && response.isSucceedWithData()) {
                                    ToastUtils.showLong("补卡成功！");
                                }
                            }
                        });
                    }

                    @Override
                    public void showOnError() {
                        LogUtils.e("播放异常");
                        dismissLoadingDialog();
                    }
                });
            }
        };
        goalListHeader.setTaskHandler(taskHandler);



        // Ends a pending refresh, with success taken from isSucceed alone, so a success without
        // data still counts. Bubbles are then reloaded only when data is present.
        goalDetailObserver = new Observer<ApiResponse<GoalDetail>>() {
            @Override
            public void onChanged(ApiResponse<GoalDetail> response) {
                if (mRefreshLayout != null) {
                    // For example, a null response finishes the refresh as failed and shows
                    // nothing.
                    mRefreshLayout.finishRefresh(response != null && response.isSucceed());
                    mRefreshLayout = null;
                }

                if (response != null && response.isSucceedWithData()) {
                    showGoalDetail(response.getData());
                }
            }
        };

        // A non-null card leads to one of three outcomes: with lottery plays left the prize dialog
        // opens with this fragment as its listener; with no plays but ad views left (for example
        // usable_lottery_num 0 and usable_view_ads_num 2) the dialog fetches a lottery ticket
        // instead; otherwise a toast reports no plays left.
        scrapingCardObserver = new Observer<ScrapingCard>() {
            @Override
            public void onChanged(ScrapingCard scrapingCard) {
                // Closes the dialog opened by toScrapCard even when the card is null.
                dismissLoadingDialog();
                if (scrapingCard != null) {
                    ScratchCardDialog scratchCardDialog = new ScratchCardDialog(getActivity());
                    if (scrapingCard.getInfo().usable_lottery_num > 0) {
                        scratchCardDialog.builder().setPrize(scrapingCard, GoalTaskFragment.this).show();
                    } else if (scrapingCard.getInfo().usable_view_ads_num > 0) {
                        scratchCardDialog.getLotteryTicket(GoalTaskFragment.this);
                    } else {
                        ToastUtils.showLong("刮奖次数已经用完啦");
                    }
                }
            }
        };

        bubbleInfoObserver = new Observer<List<BubbleInfo>>() {
            @Override
            public void onChanged(List<BubbleInfo> bubbleInfos) {
                showBubbleList(bubbleInfos);
            }
        };

        // 数据观察者
        if (infoDataProvider != null) infoDataProvider.stop();
        // The provider from the factory is keyed by this goal; the previous one was stopped on the
        // line above, so only one source pushes updates.
        infoDataProvider = GoalInfoDataProviderFactory.get().getProvider(goalItem);
        infoDataProvider.start(new GoalInfoDataConsumer() {
            @Override
            public void onGoalTaskUpdate(GoalInfoData goalInfoData) {
                LogUtils.dTag("task", "task update " + goalInfoData.getCountDown());
                // Reloads only when the countdown reaches 0 and the goal is a countdown task; a
                // zero for any other goal is only logged.
                if (goalInfoData.getCountDown() == 0 && goalItem.isCountDownTask()) {
                    loadDetail();
                }
            }

            @Override
            public void onChange(GoalInfoData goalInfoData) {
                LogUtils.d("Timetask 收到了通知onChange", goalItem.getName());
                if (goalListHeader != null) {
                    // The header can be null here because callbacks may arrive while it is being
                    // rebuilt.
                    goalListHeader.update(goalInfoData);
                }
            }

            @Override
            public void onKeyUpdate(GoalInfoData goalInfoData) {
                LogUtils.d("收到了通知", goalItem.getName());
                // Every key update reloads the detail without any condition.
                loadDetail();
            }
        });

        //天气状态更新
        goalModel.weatherData.observe(getViewLifecycleOwner(), weatherBean -> {
            if (goalListHeader != null) {
                goalListHeader.setWeatherState(weatherBean);
            }
        });


        // A sticky subscription delivers the last location as soon as it is registered, so the
        // weather is fetched at once for walking goals using its adcode.
        LiveEventBus.get(LocationEvent.class).observeSticky(getViewLifecycleOwner(), locationEvent -> {
            if (goalItem.getType() == GoalItem.GOAL_WALK) {
                goalModel.getWeather(locationEvent.adcode);
            }
        });


        // Only walking goals listen for this event, which opens the scratch card flow.
        if (goalItem.getType() == GoalItem.GOAL_WALK) {
            LiveEventBus.get("SHOW_SCRAP_PRIZE").observe(getViewLifecycleOwner(), new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    toScrapCard();
                }
            });
        }

        // Runs last because it needs goalDetailObserver, which is assigned above.
        loadDetail();
        loadBanner();
    }

    private void loadBanner() {
    }

    private void loadBubbleInfo() {
        // Results reach showBubbleList through the shared bubbleInfoObserver.
        goalModel.getBubbleInfo().observe(getViewLifecycleOwner(), bubbleInfoObserver);
    }

    private void loadDetail() {
        // Each call asks the model again; the response goes to goalDetailObserver, which also
        // completes a pending refresh.
        LiveData<ApiResponse<GoalDetail>> data = goalTaskModel.loadGoalDetail(goalItem);
        data.observe(getViewLifecycleOwner(), goalDetailObserver);
    }

    /**
     * A null result only closes the loading dialog; a non-null one shows a single-value gold
     * dialog and reloads the bubbles.
     */
    private void luckGoldCoin() {
        showLoadingDialog(5000);

        goalModel.receiveLuckGoldCoin().observe(getViewLifecycleOwner(), luckGoldCoin -> {

            LogUtils.d("luckGoldCoin", "1");
            dismissLoadingDialog();
            if (luckGoldCoin != null) {
                LogUtils.d("luckGoldCoin", "2");
                new GoldPrizeDialog(ActivityUtils.getTopActivity(), GoldPrizeDialog.NO_DOUBLE)
                        .initBannerAdv(ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE)
                        .setGold_num(luckGoldCoin.getGold())
                        .show();
                loadBubbleInfo();
            }
        });
    }

    private void share(GoalDetail goalDetail) {
        // Without an account nothing is shared, because the invite code is needed to build the
        // link.
        AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        if (accountInfo == null) {
            return;
        }
        // Joins the share URL and the invite code with "#": a share URL "x" and an invite code "y"
        // give "x#y".
        String shareUrl = String.format("%s#%s",goalDetail.getShare_url(),accountInfo.getInvite_code());
        AppSharer.shareTaskDone(getContext(),goalDetail.getShare_pic(),shareUrl,null);
    }

    /**
     * A null list is ignored, so the header keeps its previous bubbles. In cloud-control mode the
     * three listed types are removed before the list reaches the header.
     */
    final void showBubbleList(List<BubbleInfo> bubbleInfos) {
        if (bubbleInfos != null) {
            if (CloudControl.getCloudControl()) {
                String[] excludeTypes = new String[]{"red_packet_bubble", "mobile_bubble", "luck_gold_coin"};
                bubbleInfos = Stream.of(bubbleInfos)
                        .filterNot(info -> Arrays.asList(excludeTypes).contains(info.getType()))
                        .toList();
            }
            goalListHeader.setBubbleInfoList(bubbleInfos);
        }
    }

    /**
     * The detail argument is not read; a successful detail load only triggers a bubble reload, and
     * the header gets its data from the provider callbacks.
     */
    private void showGoalDetail(GoalDetail detail) {
        loadBubbleInfo();
    }

    final void showReceivedBonusDialog(int showType,int gold,String imagePosId,String rewardAdPosId,GoldPrizeDialog.DoubleClickListener callback) {
        // Delegates to the static dialog helper. showType picks the dialog style, and the two
        // position ids name the banner slot and the rewarded-video slot.
        GoldPrizeDialog.showDialog(showType,gold,imagePosId,rewardAdPosId,callback);
    }


    /**
     * Asks the API for tickets; on success the scratch card flow opens on the UI thread, since the
     * result callback may come on another thread and toScrapCard touches views and LiveData
     * observers.
     */
    public void getCardNumber() {
        HabityApi.addTickets().subscribe(new ApiResultObserver<ApiResponse<String>>(null) {
            @Override
            public void onError(@NonNull ApiException e) {

            }

            @Override
            public void onResult(@NonNull ApiResponse<String> res) {
                if (res.isSucceed()) {
                    ThreadUtils.runOnUiThread(()->{
                        toScrapCard();
                    });
                }
            }
        });
    }


    @Override
    public PageBean getPageInfo() {
        // Adds the goal type to the page name, so type 2 gives "GoalTaskFragment2".
        return getPageInfo(getPageName() + goalItem.getType());
    }

    @Override
    public String getPageName() {
        return "GoalTaskFragment";
    }

    @Override
    public String getRouteName() {
        return UserGoalHelper.getRouteName(goalItem);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CommonContainerBinding.inflate(inflater);
        // Expects the arguments set by create; a fragment built without them has no goal to read.
        goalItem = (GoalItem) getArguments().getSerializable(KEY_ITEM);
        actEntryId = actEntryIdMap.get(goalItem.getType());

        binding.getRoot().setBackgroundResource(goalItem.getConfig().getBgColorRes());

        // Both view models must exist before initUI, which uses them right away.
        goalTaskModel = new ViewModelProvider(this).get(GoalTaskModel.class);
        goalModel = new ViewModelProvider(getActivity()).get(GoalModel.class);

        initUI();

        // A stored date of 0 means this goal type was never opened: it is marked first and stamped
        // with the current time, so onResume can show the first-visit dialog.
        if (AppSPHelper.getFristIntoDate(goalItem.getType()) == 0) {
            AppSPHelper.setIsFrist(goalItem.getType(), true);
            AppSPHelper.setFristIntoDate(goalItem.getType(), TimeUtils.getNowMills());
        }

        // The header was built on the binding root, and its own root becomes the fragment's view.
        return goalListHeader.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stopping the provider here and nulling it keeps pushed updates from reaching a header
        // whose view is gone.
        if (infoDataProvider != null) infoDataProvider.stop();
        infoDataProvider = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The header is destroyed only at fragment destruction; initUI also destroys any header
        // left before building a new one.
        if (infoDataProvider != null) infoDataProvider.stop();
        if (goalListHeader != null) goalListHeader.destroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        // Kept so goalDetailObserver can finish this refresh once the reload responds.
        this.mRefreshLayout = refresh;
        loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("",goalItem.getType()+"onResume");
        // Logs a "show" action on each resume, using the entry id for this goal type.
        AppActLogger.portActionLog(actEntryId, "", AppActConstants.ACT_ID, "", "", "show");

        if (!CloudControl.getCloudControl()) {
            // Outside cloud-control mode, a stored first-entry date that is not today resets the
            // flag and the date; for example, a date from yesterday leads to the first-visit
            // dialog once today.
            if (!TimeUtils.isToday(AppSPHelper.getFristIntoDate(goalItem.getType()))) {
                AppSPHelper.setIsFrist(goalItem.getType(), true);
                AppSPHelper.setFristIntoDate(goalItem.getType(), TimeUtils.getNowMills());
            }
            // Clearing the flag before showing the dialog limits it to one showing until the date
            // resets again.
            if (AppSPHelper.getIsFrist(goalItem.getType()) && goalListHeader != null) {
                AppSPHelper.setIsFrist(goalItem.getType(), false);
                goalListHeader.showFristDialog(getContext());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onUseItem(BubbleInfo data, View view) {
        // Dispatches on the bubble type and always returns false; unknown types do nothing.
        switch (data.getType()) {
            // Claims the coin with multiplier 1. Then, unless in cloud-control mode, a DOUBLE
            // dialog whose video leads to a second claim with multiplier 2.
            case "gold_coin": {

                showLoadingDialog(5000);
                LiveData<List<BubbleInfo>> bubbleData;
                AppActLogger.portActionLog("10000014", "", AppActConstants.ACT_ID, "", "1", "click");

                bubbleData = goalModel.receiveGoldBubble(data, 1);
                bubbleData.observe(getViewLifecycleOwner(), new Observer<List<BubbleInfo>>() {
                    @Override
                    public void onChanged(List<BubbleInfo> bubbleInfos) {
                        dismissLoadingDialog();
                        bubbleData.removeObserver(this);
                        if (bubbleInfos != null) {
                            if (CloudControl.getCloudControl()) {
                                ToastUtils.showShort("恭喜获得" + data.getValue() + StringUtils.getString(CloudControl.txt_str_gold));
                            } else {
                                // The dialog waits until the banner load emits; the AdResult
                                // itself is not inspected.
                                AdvManager.loadAd(ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE, ADStyle.BANNER).observe(getViewLifecycleOwner(), new Observer<AdResult>() {
                                    @Override
                                    public void onChanged(AdResult adResult) {
                                        showReceivedBonusDialog(GoldPrizeDialog.DOUBLE, data.getValue(),
                                                ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE, ADPosDefine.ADV_VIDEO_STEPS_GOLD, new GoldPrizeDialog.DoubleClickListener() {
                                            @Override
                                            public void adVideoFail() {
                                            }

                                            @Override
                                            public void videoAdFinished() {
                                                if (isVisible()) {
                                                    AppActLogger.portActionLog("10000014", "", AppActConstants.ACT_ID, "", "2", "click");
                                                    LiveData<List<BubbleInfo>> bubbleData2 = goalModel.receiveGoldBubble(data, 2);
                                                    bubbleData2.observe(getViewLifecycleOwner(), new Observer<List<BubbleInfo>>() {
                                                        @Override
                                                        public void onChanged(List<BubbleInfo> bubbleInfos) {
                                                            bubbleData2.removeObserver(this);
                                                            if (bubbleInfos == null) {
                                                                return;
                                                            }
                                                            // On this channel an interstitial runs first, and
                                                            // the PRIZE_BOX dialog appears only from its
                                                            // showOnError callback, not when it closes normally.
                                                            if (ChannelUtil.isKuaiShou()) {
                                                                AdvManager.showInterstitialAdv(ADPosDefine.INTERSTITIAL_STEPS, new AdShowListener() {
                                                                    @Override
                                                                    public void onADClose() {

                                                                    }

                                                                    @Override
                                                                    public void showOnError() {


                                                                        //获取双倍奖励
                                                                        showReceivedBonusDialog(GoldPrizeDialog.PRIZE_BOX, data.getValue(),
                                                                                ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE, ADPosDefine.ADV_VIDEO_STEPS_GOLD, null);
                                                                    }
                                                                });
                                                            } else {
                                                                showReceivedBonusDialog(GoldPrizeDialog.PRIZE_BOX, data.getValue(),
                                                                        ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE, ADPosDefine.ADV_VIDEO_STEPS_GOLD, null);
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }

                        // Runs for every emission of the first claim, including null, which
                        // showBubbleList ignores.
                        showBubbleList(bubbleInfos);
                    }
                });
            }

            break;
            // Needs the tapped view and its countdown widget; without either it returns false at
            // once.
            case "red_packet_bubble": {
                if (view == null) {
                    return false;
                }
                View cdw_time = view.findViewById(R.id.cdw_time);
                if (cdw_time == null) {
                    return false;
                }
                CountTimeWidget countTimeWidget = (CountTimeWidget) cdw_time;
                // With the countdown idle, the countdown starts and a claim with argument 1 is
                // made; while it runs, a video must be watched first, and then the countdown
                // restarts and a claim with argument 2 is made.
                if (!countTimeWidget.isCounting()) {
                    countTimeWidget.startCountDown(CountTimeWidget.COUNTTIMEWIDGET_TIME, timeFormatter);

                    showLoadingDialog();
                    LiveData<RedPack> redPackLiveData = goalModel.getHomeRedPack(1);
                    if (redPackLiveData != null) {
                        redPackLiveData.observe(getViewLifecycleOwner(), redPackObserver);
                    }
                    AppActLogger.portActionLog("10000016", "", AppActConstants.ACT_ID, "", "1", "click");
                } else {
                    AppActLogger.portActionLog("10000016", "", AppActConstants.ACT_ID, "", "2", "click");
                    showLoadingDialog(5000);
                    // The video is shown after the load emits, whatever the AdResult holds.
                    AdvManager.loadAd(ADPosDefine.ADV_VIDEO_REDPACK_BUBBLE, ADStyle.VIDEO).observe(getViewLifecycleOwner(), new Observer<AdResult>() {
                        @Override
                        public void onChanged(AdResult adResult) {
                            AdvManager.showVideo(ADPosDefine.ADV_VIDEO_REDPACK_BUBBLE, new AdShowListener() {
                                @Override
                                public void onADClose() {
                                    LogUtils.e("播放正常结束");
                                    showLoadingDialog();
                                    countTimeWidget.startCountDown(CountTimeWidget.COUNTTIMEWIDGET_TIME, timeFormatter);
                                    LiveData<RedPack> redPackLiveData = goalModel.getHomeRedPack(2);
                                    if (redPackLiveData != null) {
                                        redPackLiveData.observe(getViewLifecycleOwner(), redPackObserver);
                                    }
                                }

                                @Override
                                public void showOnError() {
                                    LogUtils.e("播放异常");
                                    dismissLoadingDialog();
                                }
                            });
                        }
                    });
                }
            }
            break;
            case "trophy_bubble": {
                // Trophy and turntable bubbles switch home tabs through Navigator, and the mobile
                // bubble opens the scratch card flow.
                Navigator.gotoHomePage("signin");

            }
            break;
            case "turntable_bubble": {
                Navigator.gotoHomePage("activity");
            }
            break;
            case "mobile_bubble": {
                toScrapCard();
            }
            break;
            // The lucky coin is claimed only when its countdown is idle; a running countdown shows
            // a toast, and a missing widget does nothing.
            case "luck_gold_coin": {
                if (view == null) {
                    return false;
                }
                View cdw_time = view.findViewById(R.id.cdw_time);
                if (cdw_time != null) {
                    if (!((CountTimeWidget) cdw_time).isCounting()) {
                        luckGoldCoin();
                    } else {
                        ToastUtils.showShort("倒计时未结束!");
                    }
                }
            }
            break;
            default:
                break;
        }
        return false;
    }

    public void receiveCard() {
        // Sends the mobile-bubble prize request; neither the result nor an error changes the UI.
        HabityApi.receiveMobileBubblePrize().subscribe(new ApiResultObserver<ApiResponse<String>>(null) {
            @Override
            public void onError(@NonNull ApiException e) {

            }

            @Override
            public void onResult(@NonNull ApiResponse<String> res) {
            }
        });
    }

    public void toScrapCard() {
        // The loading dialog is closed by scrapingCardObserver when the card arrives; a null
        // LiveData leaves nothing observed.
        showLoadingDialog();
        LiveData<ScrapingCard> data = goalModel.getScrapingCard();
        if (data != null) {
            data.observe(getViewLifecycleOwner(), scrapingCardObserver);
        }
    }

}
