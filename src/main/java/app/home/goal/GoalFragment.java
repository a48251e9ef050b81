/*
 * Shows one goal's page as a RecyclerView whose adapter is given the root view of a
 * GoalCardHolder, and connects taps on tasks, treasure boxes, card amendments and floating bubbles
 * to ViewModel requests and reward dialogs. onCreateView reads the GoalItem argument, binds two
 * ViewModels and calls initView, which creates the adapter, assigns every observer and then starts
 * the first detail and banner loads. Most reward actions follow one chain: a request LiveData is
 * observed, a successful response opens a prize dialog through grantBonus, and that dialog's
 * success callback sends a second request with step 2, whose result opens a second dialog. Goal
 * progress notifications, pull-to-refresh and loaded details all lead back to reloadGoalDetail and
 * loadBubbleInfo.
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
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.location.LocationEvent;
import com.lanrorex.basebiz.view.CountTimeWidget;
import com.lanrorex.baselib.view.DividerView;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.bribe.bean.BaseQuickItemBean;
import com.lanrorex.habity.biz.home.goal.bean.BannerItem;
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.RedPack;
import com.lanrorex.habity.biz.home.goal.bean.WeatherBean;
import com.lanrorex.habity.biz.home.goal.vm.GoalModel;
import com.lanrorex.habity.biz.home.goal.vm.GoalTaskModel;
import com.lanrorex.habity.biz.home.my.bean.ScrapingCard;
import com.lanrorex.habity.stats.applog.bean.PageBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.service.HabityApi;
import app.base.BaseFragment;
import app.databinding.CommonRecyclerBinding;
import app.dialog.LotteryDrawDialog;
import app.dialog.PrizeBoxDialog;
import app.dialog.ScratchCardDialog;
import app.goal.progress.GoalProgress;
import app.goal.progress.GoalProgressFactory;
import app.goal.progress.GoalProgressListener;
import app.home.goal.ui.BannerItemBinder;
import app.home.goal.ui.GoalActionListener;
import app.home.goal.ui.GoalCardHolder;
import app.promo.CloudSwitches;
import app.route.AppNavigator;
import app.stats.labels.EventLabels;
import app.stats.tracker.EventTracker;
import app.ui.ViewStateHelper;
import core.listener.OnItemClickListener;
import core.net.ApiObserver;
import d.c.a.b;
import d.d.a.a.e0;
import d.g.a.b.a.a_2;
import d.o.a.b.c.a.f_2;
import d.o.a.b.c.c.g_2;

import java.util.List;

public class GoalFragment extends BaseFragment implements OnItemClickListener<BubbleInfo>, g_2 {
    public CommonRecyclerBinding binding;
    /**
     * Obtained through ViewModelProvider(this), so each goal page keeps its own task state.
     */
    public GoalTaskModel taskModel;
    /**
     * Obtained through the activity's ViewModelProvider, so every fragment in the same activity
     * shares this instance and its weather, banner and bubble data.
     */
    public GoalModel goalModel;
    public Observer<ApiResponse<GoalDetail>> goalDetailObserver;
    public Observer<List<BannerItem>> bannerObserver;
    public a_2 adapter;
    public GoalCardHolder goalHeader;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Read from the "goalItem" argument in onCreateView; requests, the page id and the page bean
     * all depend on it, so it must be set before initView runs.
     */
    public GoalItem mGoalItem;
    /**
     * Built in onCreateView as the goal type plus 10000007, e.g. type 1 gives "10000008"; used as
     * the page key for click and show tracking.
     */
    public String pageId;
    /**
     * Progress source for the current goal; it is detached before being replaced and when the view
     * or fragment is destroyed, so its listener stops calling into a dead view.
     */
    public GoalProgress goalInfoSubscription;

    public Observer<ScrapingCard> scratchCardObserver;
    public Observer<List<BubbleInfo>> bubbleObserver;
    /**
     * Shared by both red-packet paths in onItemClick. Every result dismisses loading; a non-null
     * pack opens a LotteryDrawDialog for its gold_coin_num, shown with manyCount, and bubbles are
     * then reloaded so the claimed bubble's state is refreshed.
     */
    public Observer<RedPack> redPackObserver = new Observer<RedPack>() {
        @Override
        public void onChanged(RedPack redPack) {
            dismissLoading();
            if (redPack != null) {
                LogUtils.m("gold_coin_num-----" + redPack.gold_coin_num);
                BaseQuickItemBean item = new BaseQuickItemBean(RedPack.RED_PACK, redPack.gold_coin_num, "gold", "");
                LotteryDrawDialog dialog = new LotteryDrawDialog(getActivity(), AdSlot.GOAL_BONUS, 1002, "", item);
                dialog.loadAd(AdvManager.ADV_INSTALL_SUSPENSION_BUBBLE, 1);
                dialog.showForReward(redPack.manyCount);

                loadBubbleInfo();
            }
        }
    };

    /**
     * The GoalItem travels as a Serializable argument under "goalItem"; onCreateView reads it back
     * with no null check, so the fragment has to be created through this factory.
     */
    public static GoalFragment newInstance(GoalItem goalItem) {
        GoalFragment fragment = new GoalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goalItem", goalItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only a successful getTextConfig response leads to refreshScratchCard, run inside the lambda
     * given to ThreadUtils.f; unsuccessful responses do nothing.
     */
    public void subscribeUpdates() {
        HabityApi.getTextConfig()
                .subscribe(new ApiObserver<ApiResponse<String>>(null) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse<String> data) {
                        if (data.isSucceed()) {
                            ThreadUtils.f(() -> {
                                //刮刮卡内容更新
                                refreshScratchCard();
                            });
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CommonRecyclerBinding.inflate(inflater);
        mGoalItem = (GoalItem) getArguments().getSerializable("goalItem");
        //页面pageid
        pageId = Integer.toString(mGoalItem.getType() + 10000007);
        View view = binding.getRoot();
        // The page background comes from the goal's config resource, so each goal type can have
        // its own color.
        view.setBackgroundResource(mGoalItem.getConfig().getBgColorRes());
        taskModel = new ViewModelProvider(this).get(GoalTaskModel.class);
        goalModel = new ViewModelProvider(getActivity()).get(GoalModel.class);
        initView();
        return view;
    }

    /**
     * Must run after binding, mGoalItem and both ViewModels are set. It also handles a rebuild: an
     * existing header and progress subscription are released first, so the old ones stop receiving
     * updates.
     */
    public final void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.A(90).b(this);
        refreshLayout.c(false);
        ((CommonHeader) binding.refreshLayout.getRefreshHeader()).x(true);
        // A listener set through setScrollListener before the view existed is attached here.
        if (scrollListener != null) {
            binding.recycler.addOnScrollListener(scrollListener);
        }
        if (goalHeader != null) {
            goalHeader.release();
        }
        // The header needs both the fragment and the RecyclerView; it is released in onDestroy and
        // before any rebuild.
        goalHeader = new GoalCardHolder(this, binding.recycler);

        //审核模式下隐藏
        if (CloudSwitches.isReviewMode()) {
            goalHeader.getBinding().entryLayout.setVisibility(View.GONE);
        }

        goalHeader.setGoalItem(mGoalItem);

        adapter = new a_2();
        adapter.q0(BannerItem.class, new BannerItemBinder());
        adapter.g0(false);
        adapter.n(goalHeader.getBinding().getRoot());
        adapter.k(new DividerView(getContext(), getResources().getDimensionPixelOffset(R.dimen.home_nav_height_with_gap), 0));
        // The first-level observers in these handlers remove themselves on the first value, so one
        // tap starts at most one dialog chain even if the LiveData emits again.
        GoalActionListener goalActionListener = new GoalActionListener() {
            @Override
            public void onTaskStart(GoalDetail goalDetail) { //任务点击
                // A successful task start goes through onDetailLoaded, which only reloads bubbles.
                LiveData<ApiResponse<GoalDetail>> liveData = taskModel.startTask(mGoalItem, goalDetail.getCurrentTask());
                liveData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                    @Override
                    public void onChanged(ApiResponse<GoalDetail> goalDetailApiResponse) {
                        liveData.removeObserver(this);
                        if (goalDetailApiResponse != null && goalDetailApiResponse.isSucceedWithData()) {
                            onDetailLoaded(goalDetailApiResponse.getData());
                        }
                    }
                });
            }

            @Override
            public void onBonusClaim(GoalDetail goalDetail) {            //点击开宝箱
                EventTracker.track(pageId, "", EventLabels.tag, "", Integer.toString(1), "click");
                // Step 1 claims the box and its gold opens a type 1001 prize dialog; step 2 is
                // only requested when that dialog reports success, and its gold opens a type 1002
                // dialog with no further listener.
                LiveData<ApiResponse<GoalDetail>> liveData = taskModel.getTaskBonus(mGoalItem, goalDetail, 1);
                liveData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                    @Override
                    public void onChanged(ApiResponse<GoalDetail> goalDetailApiResponse) { //宝箱领取完成回调
                        liveData.removeObserver(this);
                        if (goalDetailApiResponse != null && goalDetailApiResponse.isSucceedWithData()) { //开宝箱会得到任务金币，触发弹窗
                            grantBonus(1001, goalDetailApiResponse.getData().getGold(), AdvManager.ADV_INSTALL_HOME_SONTASK, AdvManager.ADV_VOIDEO_HOME_SONTASK, new PrizeBoxDialog.Listener() {
                                @Override
                                public void onSuccess() {//看了视频，且领取金币的回调，回调后调用翻倍接口
                                    LiveData<ApiResponse<GoalDetail>> liveData = taskModel.getTaskBonus(mGoalItem, goalDetail, 2);
                                    liveData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                                        @Override
                                        public void onChanged(ApiResponse<GoalDetail> goalDetailApiResponse) {
                                            liveData.removeObserver(this);
                                            if (goalDetailApiResponse != null && goalDetailApiResponse.isSucceedWithData()) { //得到翻倍后的金币弹窗
                                                grantBonus(1002, goalDetailApiResponse.getData().getGold(), AdvManager.ADV_INSTALL_HOME_SONTASK, AdvManager.ADV_VOIDEO_HOME_SONTASK, null);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onError() {

                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onCardAmend(GoalDetail goalDetail) {         //点击卡片改签
                EventTracker.track(pageId, "", EventLabels.tag, "", Integer.toString(3), "click");
                // Both ad callbacks below dismiss the loading shown here.
                showLoadingThenDismiss(5000);
                AdvManager.showVideo(AdvManager.ADV_VOIDEO_HOME_SONTASK, new AdShowCallback() {
                    @Override
                    public void showOnError() {
                        LogUtils.m("播放异常");
                        dismissLoading();
                    }

                    @Override
                    public void showSuccess() {//看完视频的回调
                        dismissLoading();
                        LogUtils.m("播放正常结束");
                        // The amend request is sent only after the video plays through
                        // (showSuccess); a playback error just clears loading.
                        LiveData<ApiResponse<GoalDetail>> liveData = taskModel.amendCard(mGoalItem, goalDetail);
                        liveData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                            @Override
                            public void onChanged(ApiResponse<GoalDetail> goalDetailApiResponse) {
                                liveData.removeObserver(this);
                                if (goalDetailApiResponse != null && goalDetailApiResponse.isSucceedWithData()) {
                                    // Changes the GoalDetail instance the header passed in, before
                                    // the step 2 bonus request is built from that same instance.
                                    goalDetail.setTask_num(goalDetail.getPush_in_task_num()); //设置当前积分为挤入量

                                    grantBonus(1001, goalDetailApiResponse.getData().getGold(), AdvManager.ADV_INSTALL_HOME_SONTASK, AdvManager.ADV_VOIDEO_HOME_SONTASK, new PrizeBoxDialog.Listener() {
                                        @Override
                                        public void onSuccess() {//看了视频，且领取金币的回调，回调后调用翻倍接口
                                            LiveData<ApiResponse<GoalDetail>> liveData = taskModel.getTaskBonus(mGoalItem, goalDetail, 2);
                                            liveData.observe(getViewLifecycleOwner(), new Observer<ApiResponse<GoalDetail>>() {
                                                @Override
                                                public void onChanged(ApiResponse<GoalDetail> goalDetailApiResponse) {
                                                    if (goalDetailApiResponse != null && goalDetailApiResponse.isSucceedWithData()) { //得到翻倍后的金币弹窗
                                                        grantBonus(1002, goalDetailApiResponse.getData().getGold(), AdvManager.ADV_INSTALL_HOME_SONTASK, AdvManager.ADV_VOIDEO_HOME_SONTASK, null);
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    });
                                }
                            }
                        });
                    }
                });
            }
        };
        //任务和宝箱的点击回调
        goalHeader.setListener(goalActionListener);

        binding.recycler.setAdapter(adapter);
        // Shared by every reloadGoalDetail call; a response is only handled when
        // ViewStateHelper.updateLoadingState returns true for the current binding, model and
        // adapter.
        goalDetailObserver = new Observer<ApiResponse<GoalDetail>>() {
            @Override
            public void onChanged(ApiResponse<GoalDetail> goalDetailApiResponse) {
                if (ViewStateHelper.updateLoadingState(binding, taskModel, adapter)) {
                    if (goalDetailApiResponse != null && goalDetailApiResponse.isSucceedWithData()) {
                        onDetailLoaded(goalDetailApiResponse.getData());
                    }
                }
            }
        };
        // Each banner list emitted by goalModel.bannerData is handed to adapter.h0.
        bannerObserver = new Observer<List<BannerItem>>() {
            @Override
            public void onChanged(List<BannerItem> bannerItems) {
                adapter.h0(bannerItems);
            }
        };

        // Picks the dialog by remaining counts: usable_lottery_num above 0 shows a bound card,
        // otherwise usable_view_ads_num above 0 offers a reward ad, otherwise e0.o gets a text
        // saying the chances are used up. For example, counts 0 and 2 lead to showRewardAd. A null
        // card only dismisses loading.
        scratchCardObserver = new Observer<ScrapingCard>() {
            @Override
            public void onChanged(ScrapingCard card) {
                dismissLoading();
                if (card != null) {
                    ScratchCardDialog scratchCardDialog = new ScratchCardDialog(getActivity());
                    //剩余刮刮卡领取次数大于0
                    if (card.getInfo().usable_lottery_num > 0) {
                        scratchCardDialog.build();
                        scratchCardDialog.bindCard(card, GoalFragment.this);
                        scratchCardDialog.show();
                    } else if (card.getInfo().usable_view_ads_num > 0) {
                        scratchCardDialog.showRewardAd(GoalFragment.this);
                    } else {
                        e0.o("刮奖次数已经用完啦");
                    }
                }
            }
        };

        bubbleObserver = new Observer<List<BubbleInfo>>() {
            @Override
            public void onChanged(List<BubbleInfo> bubbleInfos) {
                filterBubbles(bubbleInfos);
            }
        };
        // Detach the previous source first, so its listener no longer calls reloadGoalDetail.
        if (goalInfoSubscription != null) {
            goalInfoSubscription.onDetach();
        }

        goalInfoSubscription = GoalProgressFactory.getInstance().getProgress(mGoalItem);
        // Full changes reload the detail, increases are bound straight onto the header, and
        // decreases are only acted on when a countdown ends.
        goalInfoSubscription.attachListener(new GoalProgressListener() {
            @Override
            public void onChanged(GoalInfoData goalInfoData) {
                //新收到了通知
                LogUtils.j("收到了通知", mGoalItem.getName());
                reloadGoalDetail();
            }

            @Override
            public void onIncrease(GoalInfoData goalInfoData) {
                //新收到了通知onChange
                LogUtils.j("收到了通知onChange", mGoalItem.getName());
                if (goalHeader != null) {
                    goalHeader.bindGoalInfo(goalInfoData);
                }
            }

            @Override
            public void onDecrease(GoalInfoData goalInfoData) {
                //倒计时结束时重新获取数据
                LogUtils.k("task", "task update " + goalInfoData.getCountDown());
                // Only a countdown of exactly 0 on a countdown task forces a reload; other ticks
                // such as 3 or 1 do nothing.
                if (goalInfoData.getCountDown() == 0 && mGoalItem.isCountDownTask()) {
                    reloadGoalDetail();
                }
            }
        });
        goalModel.weatherData.observe(getViewLifecycleOwner(), new Observer<WeatherBean>() {
            @Override
            public void onChanged(WeatherBean weatherBean) {
                if (goalHeader != null) {
                    goalHeader.setWeather(weatherBean);
                }
            }
        });
        // observeSticky delivers the last posted LocationEvent as soon as it is observed, so a
        // location posted before this page opened still triggers a weather request; only type 1
        // goals ask for weather.
        LiveEventBus.get(LocationEvent.class)
                .observeSticky(getViewLifecycleOwner(), new Observer<LocationEvent>() {
                    @Override
                    public void onChanged(LocationEvent event) {
                        if (mGoalItem.getType() == 1) {
                            goalModel.getWeather(event.adcode);
                        }
                    }
                });
        // Type 1 goals also open the scratch card flow whenever this bus channel posts.
        if (mGoalItem.getType() == 1) {
            LiveEventBus
                    .get("")
                    .observe(getViewLifecycleOwner(), new Observer<Object>() {
                        @Override
                        public void onChanged(Object o) {
                            GoalFragment.this.refreshScratchCard();
                        }
                    });
        }
        // Run last, so the observers these loads feed are already assigned.
        reloadGoalDetail();
        loadBanners();
    }

    /**
     * Attaches the shared goalDetailObserver to the LiveData returned by loadGoalDetail, bound to
     * the view lifecycle; called at start, on refresh and on progress notifications.
     */
    public final void reloadGoalDetail() {
        taskModel
                .loadGoalDetail(mGoalItem)
                .observe(getViewLifecycleOwner(), goalDetailObserver);
    }

    /**
     * bannerData is observed first and getHomeBanners is then asked to fill it; results arrive
     * through bannerObserver.
     */
    public final void loadBanners() {
        goalModel.bannerData.observe(getViewLifecycleOwner(), bannerObserver);
        goalModel.getHomeBanners();
    }

    /**
     * Called after a detail loads and after a red pack is granted; results go through
     * filterBubbles.
     */
    public final void loadBubbleInfo() {
        goalModel.getBubbleInfo()
                .observe(getViewLifecycleOwner(), bubbleObserver);
    }

    /**
     * The detail argument is not read; a successful task start or detail load only refreshes the
     * bubbles.
     */
    public final void onDetailLoaded(GoalDetail goalDetail) {

        loadBubbleInfo();
    }

    /**
     * Called through the g_2 interface, with this fragment handed to the refresh layout by
     * b(this); it requests the goal detail again.
     */
    @Override
    public void a(@NonNull f_2 refreshLayout) {
        reloadGoalDetail();
    }

    @Override
    public PageBean getPageBean() {
        // The key is the class name plus the goal type, e.g. type 1 gives "GoalFragment1".
        return getPageBeanFor(GoalFragment.class.getSimpleName() + mGoalItem.getType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // goalInfoSubscription is already null here when onDestroyView ran, since that method
        // clears it; the header is released only here.
        if (goalInfoSubscription != null) {
            goalInfoSubscription.onDetach();
        }
        if (goalHeader != null) {
            goalHeader.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches and clears the progress source, so its listener cannot call reloadGoalDetail
        // for a view lifecycle that has ended.
        if (goalInfoSubscription != null) {
            goalInfoSubscription.onDetach();
            goalInfoSubscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.track(pageId, "", EventLabels.tag, "", "", "show");

        if (scrollListener != null) {
            // Calling onScrolled with 0, 0 gives the listener a callback for the current position
            // without any actual scroll.
            scrollListener.onScrolled(binding.recycler, 0, 0);
        }
    }


    /**
     * Can be called before or after the view exists: with a binding it attaches at once, otherwise
     * initView attaches it.
     */
    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        if (binding != null && scrollListener != null) {
            binding.recycler.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Null input leaves the header untouched. In review mode the list goes through
     * b.n(...).k(...).o() with a predicate that matches only "red_packet_bubble" and "gold_coin"
     * types; otherwise the list reaches the header as it came.
     */
    public final void filterBubbles(List<BubbleInfo> list) {
        List<BubbleInfo> tempTasks = list;
        if (list != null) {
            if (CloudSwitches.isReviewMode()) {
                tempTasks = b
                        .n(list)
                        .k(bubbleInfo -> bubbleInfo.getType().equals("red_packet_bubble") || bubbleInfo.getType().equals("gold_coin"))
                        .o();
            }
            goalHeader.setBubbleInfoList(tempTasks);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (binding != null && scrollListener != null) {
            // Removing before adding keeps the listener from being registered twice when initView
            // or setScrollListener already attached it.
            binding.recycler.removeOnScrollListener(scrollListener);
            binding.recycler.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so a stopped page gets no scroll callbacks.
        binding.recycler.removeOnScrollListener(scrollListener);
    }


    /**
     * Callers pass 1001 for a first-step reward and 1002 for the step 2 reward, with a null
     * listener on the last dialog because no further request follows.
     */
    public final void grantBonus(int bonusType, int gold, String installAdId, String videoAdId, PrizeBoxDialog.Listener listener) {
        PrizeBoxDialog.create(bonusType, gold, installAdId, videoAdId, listener);
    }

    /**
     * Dispatches on the bubble type string; unknown types do nothing, and every path returns
     * false.
     */
    @Override
    public boolean onItemClick(BubbleInfo bubbleInfo, View view) {
        switch (bubbleInfo.getType()) {
            case "gold_coin": //金币泡泡
                showLoadingThenDismiss(5000);
                EventTracker.track("10000014", "", EventLabels.tag, "", Integer.toString(2), "click"); //埋点
                // Step 1 of the gold bubble claim; GoldBubbleObserver carries the chain on to the
                // prize dialog and step 2.
                LiveData<List<BubbleInfo>> liveData = goalModel.receiveGoldBubble(bubbleInfo, 1);
                liveData.observe(getViewLifecycleOwner(), new GoldBubbleObserver(this, liveData, bubbleInfo));
                break;
            case "red_packet_bubble": //红包泡泡
                // The clicked item view is needed to read its cdw_time countdown widget; without
                // the view or the widget the tap does nothing.
                if (view != null) {
                    View btn_djlq = view.findViewById(R.id.cdw_time);
                    if (btn_djlq != null) {
                        CountTimeWidget ct = (CountTimeWidget) btn_djlq;
                        String btn_text = ct.getText().toString();
                        // The button text decides the path: when it equals str_djlq the pack is
                        // claimed at once with getHomeRedPack(1), otherwise a reward video must
                        // finish before getHomeRedPack(2). Both paths restart the countdown.
                        if (btn_text.equals(getString(R.string.str_djlq))) { //如果按钮文案是点击领取
                            ct.startCountDown(CountTimeWidget.COUNT_DOWN, countdownFormatter);
                            showLoading();
                            LiveData<RedPack> redPacLiveData = goalModel.getHomeRedPack(1);
                            if (redPacLiveData != null) {
                                redPacLiveData.observe(getViewLifecycleOwner(), redPackObserver);
                            }
                            EventTracker.track("10000016", "", EventLabels.tag, "", Integer.toString(1), "click"); //埋点
                        } else {//如果按钮文案是看视频领取倒计时
                            EventTracker.track("10000016", "", EventLabels.tag, "", Integer.toString(2), "click"); //埋点
                            showLoadingThenDismiss(5000);
                            AdvManager.showVideo(AdvManager.ADV_VOIDEO_REDPACK_BUBBLE, new AdShowCallback() {
                                @Override
                                public void showOnError() {
                                    LogUtils.m("播放异常");
                                    dismissLoading();
                                }

                                @Override
                                public void showSuccess() {//看完视频的回调
                                    LogUtils.m("播放正常结束");
                                    showLoading();
                                    //1、重置计时器 2、调用看视频接口
                                    ct.startCountDown(CountTimeWidget.COUNT_DOWN, countdownFormatter);
                                    LiveData<RedPack> redPacLiveData = goalModel.getHomeRedPack(2);
                                    if (redPacLiveData != null) {
                                        redPacLiveData.observe(getViewLifecycleOwner(), redPackObserver);
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            case "trophy_bubble": //奖杯泡泡
                AppNavigator.openHomeWithPage("signin");
                break;
            case "mobile_bubble": //刮刮卡泡泡
                refreshScratchCard();
                break;
            case "turntable_bubble": //转盘泡泡
                //跳转到活动页
                AppNavigator.openHomeWithPage("activity");
                break;
        }
        return false;
    }

    public void subscribeConfig() {
        HabityApi.getTextValue()
                .subscribe(new ApiObserver<ApiResponse<String>>(null) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse<String> data) {
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                    }
                });
    }

    /**
     * Turns remaining seconds into minutes:seconds with the seconds padded to two digits: 125
     * gives 125 % 60 = 5, so "05", and 125 / 60 = 2, so "2:05"; 600 gives "10:00". Minutes are not
     * padded.
     */
    public Function<Integer, String> countdownFormatter = new Function<Integer, String>() {
        @Override
        public String apply(Integer leftTime) {
            int leftSecond = leftTime % 60;
            String secondStr = leftSecond + "";
            if (leftSecond < 10) {
                secondStr = "0" + secondStr;
            }
            return (leftTime / 60) + ":" + secondStr;
        }
    };

    /**
     * scratchCardObserver dismisses the loading shown here when the card arrives; a null LiveData
     * from getScrapingCard means no observer is attached.
     */
    public void refreshScratchCard() {
        showLoading();
        LiveData<ScrapingCard> cardLiveData = goalModel.getScrapingCard();
        if (cardLiveData != null) {
            cardLiveData.observe(getViewLifecycleOwner(), scratchCardObserver);
        }
    }
}
