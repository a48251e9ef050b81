/*
 * Drives the header above one goal's task list: a looping Lottie animation, a segmented progress
 * bar, a bubble list, weather, and a bonus button. The button's text, look and click action follow
 * the current task status. setGoalItem must run before update, because update and the button
 * helpers read the goal's config and type from goalItem. update stores the latest GoalInfoData,
 * redraws the progress bar and rebuilds the button, and button clicks are forwarded to an optional
 * TaskHandler. destroy stops both the breathing animation in bonusBtnAnimSet and the Lottie loop.
 */
package com.lanrorex.habity.biz.home.goal.adapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.listener.OnItemClickListener;
import com.lanrorex.basebiz.view.CountDownWidget;
import com.lanrorex.baselib.util.AnimationHelper;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.GoalTaskFragment;
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.WeatherBean;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.databinding.GoalListHeaderBinding;
import com.lanrorex.habity.dialog.AdaptivePictureDialog;
import com.lanrorex.habity.skin.SkinLottieAnimationView;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.util.AppViewHelper;

import java.util.List;

public class GoalListHeader {

    /**
     * Latest data passed to update; squatFormatter reads it, so it is stored before the button
     * text is built.
     */
    public GoalInfoData goalInfoData;

    public GoalListHeaderBinding binding;

    /**
     * Goal whose config supplies backgrounds, animation and colors. It is null until setGoalItem
     * runs, and the update path uses it without a null check.
     */
    public GoalItem goalItem;

    /**
     * Kept so that setGoalItem can hand the same list to the bubble view again.
     */
    public List<BubbleInfo> bubbleInfoList;

    // 领取按钮的呼吸动画
    public AnimatorSet bonusBtnAnimSet;

    /**
     * Inflates with attachToParent false, so the binding's root is not yet placed in parent; the
     * given listener receives taps on bubbles.
     */
    public GoalListHeader(OnItemClickListener<BubbleInfo> itemClickListener, ViewGroup parent) {
        binding = GoalListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.bubbleInfoView.setOnItemClickListener(itemClickListener);

        // The cast to GoalTaskFragment depends on the check before it; the observer lives as long
        // as the fragment's view. It is added only when cloud control is off.
        if (itemClickListener instanceof GoalTaskFragment && !CloudControl.getCloudControl()) {
            LiveEventBus.get("WITHDRAW_MONEY").observe(((GoalTaskFragment) itemClickListener).getViewLifecycleOwner(), new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    // A null event is ignored. Any other payload is cast to int, so senders must
                    // post an Integer amount; for example, 50 is shown as the price text "50".
                    if (o == null) {
                        return;
                    }
                    int  amount = (int) o;
                    String redPacketText = String.valueOf(amount);
                    // Each event replaces both the price and its click handler, which opens the
                    // coin detail screen.
                    binding.extractView.setPrice(redPacketText, new HabbitClickListener() {
                        @Override
                        public void onDebouncingClick(View view) {
                            Navigator.gotoCoinDetailActivity();
                        }
                    });
                }
            });
            AppViewHelper.sendNotifiMePrice();
        }
    }

    /**
     * Can be called repeatedly: stopBonusBtnAnim does nothing once the animator field is null.
     */
    public void destroy() {
        if (binding != null) {
            binding.goalAnimView.cancelAnimation();
        }


        stopBonusBtnAnim();

    }

    /**
     * When the amend button is shown, the button keeps breathing (started once), whatever the
     * status. Otherwise, 2 starts breathing once, 1/4/5 dim the button,
     * and 6 uses the disabled background. Any other status leaves the button unchanged.
     */
    private void adjustBonusBtn(int status, boolean showAmendAttendanceButton) {
        if (!showAmendAttendanceButton) {
            switch (status) {
                case GoalDetail.STATUS_GET_BONUS:
                    // The null check keeps repeated updates in the bonus status from stacking a
                    // new breathing animation on top of the one already running.
                    if (bonusBtnAnimSet == null) {
                        binding.getBonusBtn.setBackgroundResource(goalItem.getConfig().getBonusBg());
                        binding.getBonusBtn.setTextColor(ColorUtils.getColor(R.color.white));
                        bonusBtnAnimSet = AnimationHelper.startBreathAnim(binding.getBonusRl, 1500, 1.05f);
                    }
                    break;
                case GoalDetail.STATUS_UNDERGOING:
                case GoalDetail.STATUS_NOT_STARTED:
                case GoalDetail.STATUS_EXPIRED:
                    Drawable drawable = ResourceUtils.getDrawable(goalItem.getConfig().getBonusBg());
                    // Alpha 128 out of 255 draws the configured background at about half opacity,
                    // with the text set to white at 0.8 alpha.
                    drawable.setAlpha(128);
                    stopBonusBtnAnim();
                    binding.getBonusBtn.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 0.8f));
                    binding.getBonusBtn.setBackground(drawable);
                    break;
                case GoalDetail.STATUS_COMPLETE:
                    stopBonusBtnAnim();
                    binding.getBonusBtn.setTextColor(ColorUtils.getColor(R.color.white));
                    binding.getBonusBtn.setBackground(ResourceUtils.getDrawable(R.drawable.goal_get_bonus_btn_disable_bg));
                    break;
            }
        } else if (bonusBtnAnimSet == null) {
            binding.getBonusBtn.setBackgroundResource(goalItem.getConfig().getBonusBg());
            binding.getBonusBtn.setTextColor(ColorUtils.getColor(R.color.white));
            bonusBtnAnimSet = AnimationHelper.startBreathAnim(binding.getBonusRl, 1500, 1.05f);
        }
    }

    /**
     * end() first moves the animated view to its end values, and cancel() then stops the set.
     * Clearing the field lets adjustBonusBtn start a fresh animation later.
     */
    private void stopBonusBtnAnim() {
        if (bonusBtnAnimSet != null) {
            bonusBtnAnimSet.end();
            bonusBtnAnimSet.cancel();
            bonusBtnAnimSet = null;
        }
    }

    /**
     * Returns early, without storing the data, when there is no binding. Also requires goalItem,
     * because the segment color comes from its config.
     */
    public void update(GoalInfoData goalInfoData) {
        if (binding == null) {
            return;
        }
        this.goalInfoData = goalInfoData;

        // The title shows the current value with its unit, the labels run from start to total, and
        // the bar is split into the total number of segments drawn in the goal's color.
        binding.progressBar.setTitle(String.valueOf(goalInfoData.getCurrent()), goalInfoData.getUnit())
                .setProgressLabel(goalInfoData.getStart(), goalInfoData.getTotal())
                .setProgress(goalInfoData.getProgress())
                .setSegment(goalInfoData.getTotalSegments(), goalInfoData.getProgress(), goalItem.getConfig().getBgColor());

        updateBonusButton(goalInfoData);
    }

    /**
     * Rebuilds the button from scratch on each update. The old listener, the button's running
     * state and the amend label are reset first, so a null detail leaves a button with no action
     * and the amend label gone.
     */
    private void updateBonusButton(GoalInfoData goalInfoData) {
        final GoalDetail detail = goalInfoData.getGoalDetail();
        binding.getBonusBtn.setOnClickListener(null);
        binding.getBonusBtn.stop();
        binding.amendAttendanceTv.setVisibility(View.GONE);
        if (detail == null) {
            return;
        }

        // 主标题
        String titleText = detail.getShowTitle(goalItem);
        // 是否显示补签
        final boolean showAmendAttendanceButton = detail.canAmendCard();

        // INVISIBLE rather than GONE keeps the label's space when amending is not possible.
        binding.amendAttendanceTv.setVisibility(showAmendAttendanceButton ? View.VISIBLE : View.INVISIBLE);

        LogUtils.d("Timetask", "1:" + detail.canCountDown());
        View.OnClickListener listener = null;


        switch (detail.getStatus()) {
            case GoalDetail.STATUS_UNDERGOING:
                if (detail.canCountDown()) {
                    // While a task is undergoing, a countdown-capable task shows the formatted
                    // countdown instead of span text; the formatter is chosen by goal type.
                    binding.getBonusBtn.setText(getFormatter(goalItem).apply(goalInfoData.getCountDown()));
                } else {
                    // The third argument is the current task's gold followed by the gold label;
                    // for example, gold 20 gives "20" plus that label.
                    updateButtonText(StringUtils.getString(R.string.task_to_undergoing), titleText, detail.getCurrentTask().getGold() + StringUtils.getString(CloudControl.txt_str_gold), detail.getStatus());
                }
                break;
            case GoalDetail.STATUS_GET_BONUS:
                updateButtonText(StringUtils.getString(R.string.get_bonus), titleText, detail.getCurrentTask().getGold() + StringUtils.getString(CloudControl.txt_str_gold), detail.getStatus());
                listener = new HabbitClickListener() {
                    @Override
                    public void onDebouncingClick(View view) {
                        AppActLogger.portActionLog("10000007", "", AppActConstants.ACT_ID, "", "2", "click");
                        if (taskHandler != null) {
                            taskHandler.onGetBonus(detail);
                        }
                    }
                };
                break;
            case GoalDetail.STATUS_COMPLETE:
                updateButtonText(StringUtils.getString(R.string.task_finished), titleText, "", detail.getStatus());
                break;
            case GoalDetail.STATUS_NOT_STARTED:
                String mainTitle = StringUtils.getString(R.string.task_not_started);
                // Only countdown tasks get a start action; other not-started tasks show text and
                // get no click handler unless amending applies.
                if (goalItem.isCountDownTask()) {
                    mainTitle = StringUtils.getString(R.string.task_start);
                    listener = new HabbitClickListener() {
                        @Override
                        public void onDebouncingClick(View view) {
                            if (taskHandler != null) {
                                taskHandler.onStartTask(detail);
                            }
                        }
                    };
                }
                updateButtonText(mainTitle, titleText, detail.getCurrentTask().getGold() + StringUtils.getString(CloudControl.txt_str_gold), detail.getStatus());
                break;
            case GoalDetail.STATUS_EXPIRED:
                updateButtonText(StringUtils.getString(R.string.task_out_date), titleText, "", detail.getStatus());
                break;
        }
        // Runs after the text is set, so the background and the animation reflect the final
        // status.
        adjustBonusBtn(detail.getStatus(), showAmendAttendanceButton);

        // Amending is a fallback that gets the click only when the status produced no listener.
        // For example, an expired task with canAmendCard true calls onAmendAttendance, while the
        // bonus status with amending keeps the bonus action.
        if (listener == null && showAmendAttendanceButton) {
            listener = new HabbitClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    if (taskHandler != null) {
                        taskHandler.onAmendAttendance(detail);
                    }
                }
            };
        }
        // A null listener here leaves the button with no click action.
        binding.getBonusBtn.setOnClickListener(listener);
    }

    /**
     * Builds the button label as spans. mainTitle is used only in the default branch, which covers
     * complete, expired and any other status.
     */
    private void updateButtonText(String mainTitle, String subTitle, String subContent, int status) {
        SpanUtils spanUtils = SpanUtils.with(binding.getBonusBtn);
        switch (status) {
            case GoalDetail.STATUS_UNDERGOING:
            case GoalDetail.STATUS_NOT_STARTED:
                spanUtils.append(subTitle);
                // Water and sleep goals show only the subtitle, without the reward part.
                if (goalItem.getType() != GoalItem.GOAL_WATER && goalItem.getType() != GoalItem.GOAL_SLEEP) {
                    spanUtils.append("领" + subContent);
                }
                spanUtils.create();
                break;
            case GoalDetail.STATUS_GET_BONUS:
                // In the bonus state only the reward line is shown, and both titles are dropped.
                spanUtils.append("领取" + subContent);
                spanUtils.create();
                break;
            default:
                spanUtils.append(mainTitle);
                if (ObjectUtils.isNotEmpty(subTitle)) {
                    spanUtils.append(subTitle);
                }
                spanUtils.create();
                break;
        }
    }

    /**
     * Optional. Each click listener checks it for null at click time, so it can be set after
     * update.
     */
    public TaskHandler taskHandler;

    public void setTaskHandler(TaskHandler taskHandler) {
        this.taskHandler = taskHandler;
    }

    public TaskHandler getTaskHandler() {
        return taskHandler;
    }

    /**
     * Turns the countdown value into a remaining count as (max - input) / 2 with integer division;
     * for example, max 30 and input 11 gives 9. Returns an empty string until update has supplied
     * data with a detail.
     */
    public Function<Integer, String> squatFormatter = new Function<Integer, String>() {
        @Override
        public String apply(Integer input) {
            if (goalInfoData == null || goalInfoData.getGoalDetail() == null) {
                return "";
            }
            int maxCount = (goalInfoData.getGoalDetail().getCurrentTask().getMax() - input) / 2;
            LogUtils.d("深蹲", goalInfoData.getGoalDetail().getCurrentTask().getMax() + "---" + input);
            return StringUtils.getString(R.string.task_done_num, maxCount);
        }
    };

    /**
     * Book and eye goals show minutes through the shared countdown format, and squat goals use
     * squatFormatter; every other type gets null.
     */
    private Function<Integer, String> getFormatter(GoalItem goalItem) {
        int type = goalItem.getType();
        switch (type) {
            case GoalItem.GOAL_BOOK:
            case GoalItem.GOAL_EYE:
                return CountDownWidget.FORMAT_COUNT_DOWN_MINUTE_CH;

            case GoalItem.GOAL_SQUAT:
                return squatFormatter;
        }
        return null;
    }

    /**
     * Needs the binding; the list is shown at once and also kept for later setGoalItem calls.
     */
    public void setBubbleInfoList(List<BubbleInfo> bubbleInfoList) {
        this.bubbleInfoList = bubbleInfoList;
        binding.bubbleInfoView.setBubbleInfoList(bubbleInfoList);
    }

    public GoalListHeaderBinding getBinding() {
        return binding;
    }

    /**
     * Restyles the header from the goal's config. The Lottie animation repeats without end until
     * destroy cancels it, and the bonus background and progress bar drawable are replaced.
     */
    public void setGoalItem(GoalItem goalItem) {
        this.goalItem = goalItem;
        SkinLottieAnimationView view = binding.goalAnimView;
        view.setAnimation(goalItem.getConfig().getAnimRes());
        view.enableMergePathsForKitKatAndAbove(true);
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.playAnimation();
        binding.bubbleInfoView.setBubbleInfoList(bubbleInfoList);
        binding.getBonusBtn.setBackgroundResource(goalItem.getConfig().getBonusBg());
        binding.progressBar.setProgressBarBg(ResourceUtils.getDrawable(goalItem.getConfig().getProgressBarDrawable()));
    }

    public GoalItem getGoalItem() {
        return goalItem;
    }

    public void setWeatherState(WeatherBean style) {
        if (binding == null) {
            return;
        }
        binding.weatherView.setSate(style);

    }

    /**
     * Shows the goal's prop picture dialog only when a goal is set and getIs_prop is non-zero.
     */
    public void showFristDialog(Context context) {
        if (goalItem == null) {
            return;
        }
        int prop = goalItem.getIs_prop();
        if (prop == 0) {
            return;
        }
        AdaptivePictureDialog dialog = new AdaptivePictureDialog(context, goalItem.getProp(), new AdaptivePictureDialog.OnAdaptivePictureClickListener() {
            @Override
            public void onClose() {


            }

            @Override
            public void onPictureClickListener(AdaptivePictureDialog dialog) {
                // Tapping the picture runs whatever click action updateBonusButton last gave the
                // bonus button, then closes the dialog.
                binding.getBonusBtn.performClick();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public List<BubbleInfo> getBubbleInfoList() {
        return bubbleInfoList;
    }
}
