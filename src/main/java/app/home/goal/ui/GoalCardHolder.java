/*
 * Holds one goal card's view binding and fills it from a GoalItem (look and animation), a bubble
 * list and GoalInfoData (progress bar and action button). setGoalItem must run before bindGoalInfo
 * or updateBonusButton, because both read goalItem's config. bindGoalDetail turns the detail's
 * status into button text and a click action that reports to GoalActionListener. A pulse animation
 * runs on the bonus container while the bonus is not yet gained, and release stops it. When the
 * click listener is a GoalFragment and review mode is off, the card also shows the wallet balance
 * posted on the "WITHDRAW_MONEY" event.
 */
package app.home.goal.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SpanUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.view.CountDownWidget;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.WeatherBean;
import com.lanrorex.habity.skin.SkinLottieAnimationView;
import com.lanrorex.habity.view.ITProgressWiget;

import app.promo.CloudSwitches;
import app.databinding.GoalCardBinding;
import app.home.goal.GoalFragment;
import app.route.AppNavigator;
import app.stats.labels.EventLabels;
import app.stats.event.track.EventTracker;
import app.ui.ViewStateHelper;
import base.adapter.OnItemClickListener;
import common.anim.PulseAnimator;
import d.d.a.a.b0;
import d.d.a.a.e_2;
import d.d.a.a.s;
import d.d.a.a.v;

import java.util.List;
import java.util.Locale;

public class GoalCardHolder {
    public GoalCardBinding binding;
    public GoalItem goalItem;
    /**
     * Kept here so that setGoalItem can apply the same list again after the binding is
     * reconfigured.
     */
    public List<BubbleInfo> bubbleInfoList;
    /**
     * May be null; each click action checks it before calling.
     */
    public GoalActionListener listener;
    // odd counts are rounded up before halving
    public Function<Integer, String> remainFormatter = remain -> {
        // For example, remain 5 becomes 6 and formats as 3, while remain 4 formats as 2.
        Integer processedRemain = remain % 2 != 0 ? remain + 1 : remain;
        return String.format(Locale.ENGLISH, b0.b(R.string.task_remain), processedRemain / 2);
    };
    /**
     * A null value means no pulse is running; updateBonusButton relies on this to avoid starting a
     * second animator.
     */
    public AnimatorSet bonusAnimator;

    public GoalCardHolder(OnItemClickListener<BubbleInfo> clickListener, ViewGroup parent) {
        binding = GoalCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.bubbleList.setOnItemClickListener(clickListener);
        // The observer is tied to the fragment's lifecycle, which is why it is only registered
        // when the listener is a GoalFragment and can be cast to LifecycleOwner.
        if (clickListener instanceof GoalFragment && !CloudSwitches.isReviewMode()) {
            LiveEventBus.get("WITHDRAW_MONEY").observe((LifecycleOwner) clickListener, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    if (o == null)
                        return;
                    // The event value must be an Integer; a value of any other type throws
                    // ClassCastException here.
                    int balanceVal = (Integer) o;
                    binding.withdrawButton.showWithdrawMoney(String.valueOf(balanceVal), new e_2() {
                        @Override
                        public void c(View v) {
                            AppNavigator.openCoinDetail();
                        }
                    });
                }
            });
            ViewStateHelper.fetchWalletBalance();
        }
    }

    /**
     * If the bonus is not gained and no animator exists, this sets the bonus background and starts
     * a pulse. If the bonus is not gained while a pulse is already running, it does nothing, so
     * repeated binds don't stack animators. If the bonus is gained, it stops the pulse and shows
     * the disabled background.
     */
    public final void updateBonusButton(boolean gained) {
        if (!gained && bonusAnimator == null) {
            binding.actionButton.setBackgroundResource(goalItem.getConfig().getBonusBg());
            bonusAnimator = PulseAnimator.startPulse(binding.bonusContainer, 1500L, 1.1f);
        } else if (gained) {
            cancelBonusAnimation();
            binding.actionButton.setBackground(v.a(R.drawable.goal_get_bonus_btn_disable_bg));
        }
    }

    /**
     * Stops the pulse as well. It can be called more than once, because cancelBonusAnimation
     * clears the field.
     */
    public void release() {
        if (binding != null) {
            binding.animationView.g();
        }
        cancelBonusAnimation();
    }

    public GoalCardBinding getBinding() {
        return binding;
    }

    /**
     * Types 3 and 6 use the default countdown text, and type 5 uses remainFormatter. Every other
     * type gets null, which is passed on unchanged to startCountDown.
     */
    public final Function<Integer, String> pickCountdownFormatter(GoalItem item) {
        switch (item.getType()) {
            case 3:
            case 6:
                return CountDownWidget.DEFAULT_FORMATTER;
            case 5:
                return remainFormatter;
        }
        return null;
    }

    public void setBubbleInfoList(List<BubbleInfo> bubbleInfoList) {
        this.bubbleInfoList = bubbleInfoList;
        binding.bubbleList.setBubbleInfoList(bubbleInfoList);
    }

    /**
     * Sets the card's animation, action button background and progress bar drawable from
     * goalItem's config, then applies the stored bubble list to the view again.
     */
    public void setGoalItem(GoalItem goalItem) {
        this.goalItem = goalItem;
        SkinLottieAnimationView animationView = binding.animationView;
        animationView.setAnimation(goalItem.getConfig().getAnimRes());
        animationView.j(true);
        // The goal animation loops until release.
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.q();
        binding.bubbleList.setBubbleInfoList(bubbleInfoList);
        binding.actionButton.setBackgroundResource(goalItem.getConfig().getBonusBg());
        binding.progressView.setProgressBarBg(v.a(goalItem.getConfig().getProgressBarDrawable()));
    }

    public void setListener(GoalActionListener listener) {
        this.listener = listener;
    }

    public void setWeather(WeatherBean weather) {
        if (binding != null) {
            binding.weatherView.setSate(weather);
        }
    }

    /**
     * Ends and then cancels the animator, and nulls the field so that a later
     * updateBonusButton(false) can start a fresh pulse.
     */
    public final void cancelBonusAnimation() {
        if (bonusAnimator != null) {
            bonusAnimator.end();
            bonusAnimator.cancel();
            bonusAnimator = null;
        }
    }

    public void bindGoalInfo(GoalInfoData info) {
        if (binding == null) {
            return;
        }
        GoalCardBinding b = binding;
        ITProgressWiget progressView = b.progressView;
        progressView.setStyledText(String.valueOf(info.getCurrent()), info.getUnit());
        progressView.setValues(info.getStart(), info.getTotal());
        progressView.setProgressValue(info.getProgress());
        // Needs goalItem, so this throws if setGoalItem has not been called yet.
        int colorRes = goalItem.getConfig().getBgColor();
        progressView.setSegments(info.getTotalSegments(), info.getProgress(), colorRes);

        bindGoalDetail(info);
    }

    /**
     * First clears the button's listener and countdown and hides the amend button, so nothing from
     * a previous detail carries over. A null detail leaves the button with no action.
     */
    public final void bindGoalDetail(GoalInfoData info) {
        GoalDetail detail = info.getGoalDetail();
        GoalCardBinding b = binding;
        e_2 clickListener = null;
        b.actionButton.setOnClickListener(null);
        b.actionButton.cancelCountDown();
        b.amendButton.setVisibility(View.GONE);
        if (detail != null) {
            String title = detail.getShowTitle(goalItem);
            // Amending is never offered in review mode, whatever the detail allows.
            boolean amendEnable = detail.canAmendCard() && !CloudSwitches.isReviewMode();
            b.amendButton.setVisibility(amendEnable ? View.VISIBLE : View.GONE);
            boolean gained = false;
            switch (detail.getStatus()) {
                case 1:
                    // A status-1 detail that can count down shows the countdown in place of the
                    // status text. Its formatter comes from the item type, so the title is not
                    // shown.
                    if (detail.canCountDown()) {
                        b.actionButton.startCountDown(detail.getCutdown(), pickCountdownFormatter(goalItem));
                    } else {
                        setStatusText(b0.b(R.string.task_to_undergoing), title);
                    }
                    break;
                case 2:
                    setStatusText(b0.b(R.string.get_bonus), title);
                    clickListener = new e_2() {
                        @Override
                        public void c(View v) {
                            // The click is tracked first and then forwarded, so it is tracked even
                            // when no listener is set.
                            EventTracker.track("10000007",
                                    "", EventLabels.tag, "", "2", "click");
                            if (listener != null) {
                                listener.onBonusClaim(detail);
                            }
                        }
                    };
                    break;
                case 5:
                    setStatusText(b0.b(R.string.task_out_date), title);
                    break;
                // A not-started task offers a start action only if it is a countdown task;
                // otherwise it just shows the not-started text with no action of its own.
                case 4:
                    String title1 = b0.b(R.string.task_not_started);
                    if (goalItem.isCountDownTask()) {
                        title1 = b0.b(R.string.task_start);
                        clickListener = new e_2(1000L) {
                            @Override
                            public void c(View v) {
                                if (listener != null) {
                                    listener.onTaskStart(detail);
                                }
                            }
                        };
                    }
                    setStatusText(title1, title);
                    break;
                case 6:
                    // Only status 6 marks the bonus as gained. Every other status, including ones
                    // not listed, leaves the pulse eligible to start.
                    gained = true;
                    setStatusText(b0.b(R.string.task_finished), title);
                    break;
            }
            // the button is only disabled for a finished task that cannot be amended
            updateBonusButton(gained && !amendEnable);
            // Amend becomes the click action only when the status set none. So status 2 and a
            // countdown task in status 4 keep their own action even when amending is allowed.
            if (clickListener == null && amendEnable) {
                clickListener = new e_2(1000L) {
                    @Override
                    public void c(View v) {
                        if (listener != null) {
                            listener.onCardAmend(detail);
                        }
                    }
                };
            }
            // A null listener here leaves the button with no click action.
            b.actionButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Writes top at 19 on the action button. When s.f accepts bottom, it adds bottom on a new line
     * at 12.
     */
    public final void setStatusText(String top, String bottom) {
        SpanUtils utils = SpanUtils.with(binding.actionButton);
        utils.a(top);
        utils.setFontSize(19, true);
        utils.e();
        if (s.f(bottom)) {
            utils.a("\n");
            utils.a(bottom);
            utils.setFontSize(12, true);
            utils.d();
        }
        utils.d();
    }


}
