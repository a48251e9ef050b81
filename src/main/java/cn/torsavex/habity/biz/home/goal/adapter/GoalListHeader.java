/*
 * Builds and drives the header shown above one goal's task list. setGoalItem configures a looping
 * Lottie animation, a breathing bonus button and the progress bar's background from the goal's
 * local config. It then swaps in a data provider chosen by the factory and starts it with this
 * header as the Consumer, so data updates come back through accept and refresh the progress bar.
 * The bubble list is held in a field and applied again on every goal change. destroy clears the
 * binding and stops the provider, after which accept ignores updates.
 */
package cn.torsavex.habity.biz.home.goal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;

import cn.torsavex.basebiz.listener.OnItemClickListener;
import cn.torsavex.baselib.util.AnimationHelper;
import cn.torsavex.habity.biz.home.goal.bean.BubbleInfo;
import cn.torsavex.habity.biz.home.goal.bean.GoalInfoData;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;
import cn.torsavex.habity.biz.home.goal.info.GoalInfoDataProvider;
import cn.torsavex.habity.biz.home.goal.info.GoalInfoDataProviderFactory;
import cn.torsavex.habity.databinding.GoalListHeaderBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class GoalListHeader implements Consumer<GoalInfoData> {

    private GoalListHeaderBinding binding;
    private GoalItem goalItem;
    private GoalInfoDataProvider infoDataProvider;
    private List<BubbleInfo> bubbleInfoList;

    //region Single Constructor
    public GoalListHeader(OnItemClickListener<BubbleInfo> onItemClickListener, ViewGroup container) {
        // The root is not attached to container here; the container is only used for its context
        // and layout params.
        binding = GoalListHeaderBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        binding.bubbleInfoView.setOnItemClickListener(onItemClickListener);
    }


    public GoalListHeaderBinding getBinding() {
        return binding;
    }
    //endregion

    public List<BubbleInfo> getBubbleInfoList() {
        return bubbleInfoList;
    }

    public void setBubbleInfoList(List<BubbleInfo> bubbleInfoList) {
        this.bubbleInfoList = bubbleInfoList;
        binding.bubbleInfoView.setBubbleInfoList(bubbleInfoList);


        // The click listener is replaced each time the list is set; collectCoin returning false
        // means nothing could be collected, and only then is the toast shown.
        binding.getBonusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.bubbleInfoView.collectCoin()) {
                    ToastUtils.showLong("暂无可领取勋章");
                }
            }
        });
    }

    public GoalItem getGoalItem() {
        return goalItem;
    }

    public void setGoalItem(GoalItem goalItem) {
        this.goalItem = goalItem;
        LottieAnimationView lottieAnimationView = binding.goalAnimView;
        //设置动画
        lottieAnimationView.setAnimation(goalItem.getConfig().getAnimRes());
        //启用合并路径
        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        //设置循环模式：永远循环
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.playAnimation();

        // Re-applies the stored list, which is still null if setBubbleInfoList has not been called
        // yet.
        binding.bubbleInfoView.setBubbleInfoList(bubbleInfoList);

        //呼吸动画，周期1.5秒
        AnimationHelper.startBreathAnim(binding.getBonusBtn, 1500, 1.1f);
        binding.getBonusBtn.setBackgroundResource(goalItem.getConfig().getBonusBg());

        //设置进度图
        binding.progressBar.setProgressBarBg(ResourceUtils.getDrawable(goalItem.getConfig().getProgressBarBg()));

        // The previous goal's provider is stopped first so it cannot keep pushing its data into
        // this header after the goal changes.
        if (infoDataProvider != null) {
            infoDataProvider.stop();
        }
        // A provider is picked per goal, and start hands it this header to receive GoalInfoData.
        infoDataProvider = GoalInfoDataProviderFactory.get().getProvider(goalItem);
        infoDataProvider.start(this);
    }

    public void destroy() {
        // Nulling the binding first turns any later accept call into a no-op, since accept checks
        // it before touching views.
        binding = null;
        if (infoDataProvider != null) {
            infoDataProvider.stop();
        }
    }

    @Override
    public void accept(GoalInfoData goalInfoData) {
        if (binding == null) return;
        // The title shows the current value with its unit, the label spans start to total, and the
        // bar is set to the provider's progress value.
        binding.progressBar
                .setTitle(String.valueOf(goalInfoData.getCurrent()), goalInfoData.getUnit())
                .setProgressLabel(goalInfoData.getStart(), goalInfoData.getTotal())
                .setProgress(goalInfoData.getProgress());
    }

}
