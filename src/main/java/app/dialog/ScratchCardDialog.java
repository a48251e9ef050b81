/*
 * A full-screen scratch card dialog. build() inflates the layout, creates the dialog and wires the
 * close, scratch and prize-record clicks. bindCard fills the views from a ScrapingCard and decides
 * which retry, more-tickets and ad clicks are live, and show() displays the dialog. Scratch start
 * asks the bound GoalFragment to subscribeConfig, and scratch finish sets scratched, which the
 * retry button requires. A reward video that plays through dismisses the dialog and asks the
 * fragment to subscribeUpdates.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.interfaces.AdShowCallback;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.my.bean.ScrapingCard;
import com.lanrorex.habity.view.YScratchView;

import d.d.a.a.e0;
import d.e.a.b;
import app.stats.tracking.EventTracker;
import app.home.goal.GoalFragment;
import app.route.AppNavigator;
import app.promo.CloudSwitches;
import app.stats.labels.EventLabels;

public class ScratchCardDialog {

    public LinearLayout prizeLayout;
    public LinearLayout moreButtonLayout;
    public ImageView banner;
    public TextView prizeText;
    public TextView text1;
    public TextView text2;
    public TextView retryButton;
    public ImageView prizeIcon;
    public Dialog dialog;
    public Context context;
    public YScratchView scratchView;
    public ImageView closeButton;
    /**
     * False until the scratch view reports finish; the retry button will not move on while it is
     * false.
     */
    public boolean scratched = false;

    public GoalFragment goal;
    public ScratchCloseListener closeListener;

    public interface ScratchCloseListener {
        void onClose();
    }


    public ScratchCardDialog(Context context) {
        this.context = context;
    }

    public ScratchCardDialog build() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.scratch_card_dialog, null);
        closeButton = dialogView.findViewById(com.lanrorex.bizlib.R.id.iv_close);
        prizeText = dialogView.findViewById(R.id.tv_prize);
        text1 = dialogView.findViewById(R.id.tv_text1);
        retryButton = dialogView.findViewById(R.id.tv_bnt_re);
        text2 = dialogView.findViewById(R.id.tv_text2);
        prizeIcon = dialogView.findViewById(R.id.iv_prize);
        scratchView = dialogView.findViewById(R.id.iv_in_bg);
        prizeLayout = dialogView.findViewById(R.id.ll_prize);
        banner = dialogView.findViewById(R.id.imageView);
        moreButtonLayout = dialogView.findViewById(R.id.ll_bnt_more);


        dialog = new SafeDialog(context, com.lanrorex.bizlib.R.style.ScratchDialogStyle);
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(dialogView, layoutParam);
        // stretchWindow sets bottom gravity, and the setGravity call after it replaces that with
        // TOP; the later call is the one that applies.
        stretchWindow();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);// 与顶部对齐

        closeButton.setOnClickListener(view -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
            dismissDialog();
        });
        scratchView.setScratchListener(new YScratchView.ScratchListener() {
            @Override
            public void onScratchStart() {
                // Runs when scratching starts; it only reaches the fragment once bindCard has
                // stored one in goal.
                notifyScratchFinished();
            }

            @Override
            public void onScratchFinish() {
                e0.o("恭喜你中奖了");
                // Setting scratched here is what lets the retry button go on to the next card.
                scratched = true;
                scratchView.setVisibility(View.INVISIBLE);
            }
        });

        // Default click; bindCard replaces it with the ad click when tickets are used up and ads
        // are available.
        prizeLayout.setOnClickListener(v -> {
            AppNavigator.openPrizeRecords();
        });

        return this;
    }


    /**
     * 拉伸窗口，使其充满屏幕
     */
    public final void stretchWindow() {
        // Returns early when there is no window or no attributes; otherwise the window fills both
        // directions.
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) return;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    /**
     * Can be called before build() or more than once: a null dialog is skipped and exceptions are
     * swallowed.
     */
    public void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        }catch (Exception ignore){}

    }

    /**
     * 再次获取奖励
     */

    public void showRewardAd(GoalFragment goalFragment) {
        // A WebPageActivity context is told onAdShowing(5000) before the video and onAdFinished
        // after a full play. On error only a log line is written and the dialog stays open. On
        // success the dialog closes and goalFragment.subscribeUpdates runs, so a non-null fragment
        // is required.
        if(context instanceof WebPageActivity){
            ((WebPageActivity)context).onAdShowing(5000);
        }
        AdvManager.showVideo( AdvManager.ADV_VOIDEO_TURNTABLE_LUCKDRAW, new AdShowCallback() {

            @Override
            public void showOnError() {
                LogUtils.m( "播放异常" );
            }

            @Override
            public void showSuccess() {
                LogUtils.m( "播放正常结束" );
                dismissDialog();
                if(context instanceof WebPageActivity){
                    ((WebPageActivity)context).onAdFinished();
                }
                goalFragment.subscribeUpdates();
            }
        } );

    }

    public final void notifyScratchFinished() {
        if(goal!=null){
            goal.subscribeConfig();
        }

    }

    /**
     * Must run after build(), since it writes the views build() looked up. The fragment is stored
     * in goal first, so scratch callbacks reach it even when info is null; in that case no view
     * changes.
     */
    public ScratchCardDialog bindCard(ScrapingCard data, GoalFragment fragment) {
        this.goal = fragment;
        ScrapingCard.InfoBean info = data.getInfo();
        if (info != null) {
            String title = info.getName();
            if (!TextUtils.isEmpty(title)) {
                prizeText.setText(title);
            }
            String type = data.getType();
            if (!TextUtils.isEmpty(type)) {
                // Overrides the name set above; for example, value 50 gives "恭喜获得50金币".
                if (type.equals("gold_coin")) {
                    prizeText.setText("恭喜获得" + info.value + "金币");
                }
            }
            if (!TextUtils.isEmpty(info.getLottery_tickets_banner())) {
                b.v(context)
                        .q(info.getLottery_tickets_banner())
                        .p0(banner);
            }
            if (!TextUtils.isEmpty(info.getIcon())) {
                b.v(context)
                        .q(info.getIcon())
                        .p0(prizeIcon);
            }
            // Enabled first, and switched off below only when the tickets are used up.
            scratchView.setScratchEnabled(true);
            int lottery_num = info.usable_lottery_num;
            // Checks view_ads_num at click time, so for a card with no ad views this click does
            // nothing.
            View.OnClickListener clickListener = v -> {
                if (info.getView_ads_num() > 0) {
                    showRewardAd(fragment);
                }
            };
            // Zero still counts as having tickets here: 0 shows "您有0张刮奖券". Only a negative count
            // shows the used-up text and disables scratching.
            if (lottery_num >= 0) {
                text1.setText("您有" + lottery_num + "张刮奖券");
                text2.setText("刮开试试手气");

            } else {
                text1.setText("刮奖券用完啦！");
                if(info.getView_ads_num() > 0){
                    text2.setText("点击更多刮奖券获取");
                    text2.setOnClickListener(clickListener);
                    prizeLayout.setOnClickListener(clickListener);
                }
                scratchView.setScratchEnabled(false);
            }


            // Shown only with more than one ticket: a count of 2 shows it, while 1 or less hides
            // it.
            if (lottery_num > 1) {
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(v -> {
                    EventTracker.track("10000015","", EventLabels.tag,"","1", "click");
                    // Before a finish callback the click only passes a prompt to e0.o and keeps
                    // the dialog open; after one, the dialog closes and the fragment refreshes the
                    // card.
                    if (!scratched) {
                        e0.o("刮开试试手气吧！");
                        return;
                    }
                    dismissDialog();
                    fragment.refreshScratchCard();
                });
            } else {
                retryButton.setVisibility(View.GONE);
            }

            //更多抽奖券按钮
            if (info.usable_view_ads_num > 0 && !CloudSwitches.isReviewMode()) {
                moreButtonLayout.setOnClickListener(v -> {
                    EventTracker.track("10000015","",EventLabels.tag,"","2", "click");
                    showRewardAd(fragment);
                });
            } else {
                moreButtonLayout.setVisibility(View.GONE);
            }


        }
        return this;
    }

    /**
     * Returns null without showing anything when build() was never called.
     */
    public Dialog show() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

}
