/*
 * Builds and drives a full-screen scratch-card prize dialog. Callers construct it, call builder()
 * to inflate the layout and wire the close and scratch listeners, then call setPrize() to fill in
 * the prize and decide which follow-up actions are offered, and finally call show(). The fragment
 * passed to setPrize is kept and later asked to claim the card when scratching starts, to open
 * another card, or to fetch the card count after a rewarded video closes. The opened flag links
 * the scratch view to the retry button and turns true only once scratching finishes.
 */
package com.lanrorex.habity.dialog;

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

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.goal.GoalTaskFragment;
import com.lanrorex.habity.biz.home.my.bean.ScrapingCard;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.view.YScratchView;

/**
 * 描述   刮刮卡中奖
 *
 */
public class ScratchCardDialog {
    public Context mContext;
    public TextView tv_prize;
    public TextView tv_text1,tv_bnt_re,tv_text2;
    public ImageView iv_close,iv_prize, iv_bg;
    /**
     * Scratch overlay covering the prize; setPrize enables or disables scratching depending on the
     * remaining ticket count.
     */
    public com.lanrorex.habity.view.YScratchView iv_in_bg;
    public LinearLayout ll_prize,ll_bnt_more;
    public BaseDialog mDialog;

    public DialogClickListener mDialogClickListener;
    /**
     * Set only by setPrize; until then, starting to scratch claims nothing.
     */
    public GoalTaskFragment goalTaskFragment;

    public interface DialogClickListener {
        void onClose();
        void onDefine();
    }

    public ScratchCardDialog(Context context) {
        mContext = context;
    }
    /**
     * Becomes true when the scratch layer is fully cleared; the retry button set up in setPrize
     * refuses to move on until then. Nothing in this class resets it.
     */
    public boolean opened = false;
    /**
     * Must run before setPrize, because setPrize writes into the views looked up here.
     */
    public ScratchCardDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.scratch_card_dialog,
                null);

        // 获取自定义Dialog布局中的控件
        iv_close = view.findViewById(R.id.iv_close);
        tv_prize = view.findViewById(R.id.tv_prize);
        tv_text1= view.findViewById(R.id.tv_text1);
        tv_bnt_re= view.findViewById(R.id.tv_bnt_re);
        tv_text2= view.findViewById(R.id.tv_text2);
        iv_prize= view.findViewById(R.id.iv_prize);
        iv_in_bg= view.findViewById(R.id.iv_in_bg);
        ll_prize= view.findViewById(R.id.ll_prize);
        iv_bg= view.findViewById(R.id.imageView);
        ll_bnt_more= view.findViewById(R.id.ll_bnt_more);


        mDialog = new BaseDialog(mContext, R.style.ScratchDialogStyle);
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        changeDialogStyle();
        mDialog.setCanceledOnTouchOutside(false);
        // Runs after changeDialogStyle, so TOP replaces the BOTTOM gravity set there while the
        // full-screen size stays.
        mDialog.getWindow().setGravity(Gravity.TOP);

        // The listener's onClose is notified before the dialog is dismissed.
        iv_close.setOnClickListener(view1 -> {
            if (mDialogClickListener != null) {
                mDialogClickListener.onClose();
            }
            dismiss();
        });


        // Start claims the card through the fragment. Finish logs the action with code "3", shows
        // the win toast, marks the card as opened and hides the overlay so the prize beneath
        // shows.
        iv_in_bg.setScratchListener(new YScratchView.ScratchListener() {
            @Override
            public void onScratchFinish() {
                AppActLogger.portActionLog("10000015","",AppActConstants.ACT_ID,"","3","click");

                ToastUtils.showLong("恭喜你中奖了");
                opened=true;
                iv_in_bg.setVisibility(View.INVISIBLE);

            }
            @Override
            public void onScratchStart() {
                receiveCard();
            }
        });
        // Default action for the prize area; setPrize replaces it with the video action when
        // tickets have run out and ads can still be watched.
        ll_prize.setOnClickListener(v -> {
            Navigator.gotoPrizeRecordsPage();
        });
        return this;
    }


    /**
     * Delegates to the fragment saved by setPrize and does nothing before that.
     */
    private void receiveCard(){
        if (goalTaskFragment != null){
            goalTaskFragment.receiveCard();
        }
    }
    /**
     * 获取刮刮卡券
     */
    public void getLotteryTicket(GoalTaskFragment goalTaskFragment) {
        // Only a WebPageActivity host gets its loading dialog, called with 5000, while the video
        // loads.
        if(mContext instanceof WebPageActivity){
                ((WebPageActivity)mContext).showLoadingDialog(5000);
        }
        // Inside these callbacks goalTaskFragment is the method parameter, which shadows the field
        // of the same name. Only error and close do their own work; the other overrides call the
        // interface defaults.
        AdvManager.showVideo(ADPosDefine.ADV_VIDEO_SCRATCH_NUMBER, new AdShowListener() {
            @Override
            public void showOnError() {
                LogUtils.e("播放异常");
            }

            @Override
            public void showOnCloudControl() {
                AdShowListener.super.showOnCloudControl();
            }

            @Override
            public void showMillisUntilFinished(long millisUntilFinished) {
                AdShowListener.super.showMillisUntilFinished(millisUntilFinished);
            }

            @Override
            public void onADShow() {
                AdShowListener.super.onADShow();
            }

            @Override
            public void onADEnd() {
                AdShowListener.super.onADEnd();
            }

            @Override
            public void onADClose() {
                // On close this dialog is dismissed, the host's loading dialog is shown again
                // without an argument, and the fragment is asked for the card count.
                LogUtils.e("播放正常结束");
                ScratchCardDialog.this.dismiss();
                if (mContext instanceof WebPageActivity){
                    ((WebPageActivity)mContext).showLoadingDialog();
                }
                goalTaskFragment.getCardNumber();
            }

            @Override
            public void onADClick() {
                AdShowListener.super.onADClick();
            }

            @Override
            public void onADClean() {
                AdShowListener.super.onADClean();
            }

            @Override
            public void loadSuccess(Object o) {
                AdShowListener.super.loadSuccess(o);
            }

            @Override
            public void getBannerEntity(BannerEntity bannerEntity) {
                AdShowListener.super.getBannerEntity(bannerEntity);
            }
        });
    }

    /**
     * Any exception from dismissing is caught and ignored; before builder() this does nothing.
     */
    public void dismiss() {
        try {
            if (null != mDialog) {
                mDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sizes the window to fill the screen with bottom gravity.
     */
    private void changeDialogStyle() {
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }
    }

    public ScratchCardDialog setTitle(String title) {

        return this;
    }

    public ScratchCardDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
        }
        return this;
    }
    /**
     * When the card has no info bean, only the fragment is stored and the views stay unchanged.
     */
    public ScratchCardDialog setPrize(ScrapingCard scrapingCard,GoalTaskFragment goalTaskFragment) {
        this.goalTaskFragment = goalTaskFragment;
        ScrapingCard.InfoBean infoBean= scrapingCard.getInfo();
        if (infoBean != null) {
            String text=infoBean.getName();
            if (!TextUtils.isEmpty(text)) {
                tv_prize.setText(text);
            }
            // Gold-coin cards replace the name: with value 50 the text becomes "恭喜获得50金币".
            String type=scrapingCard.getType();
            if (!TextUtils.isEmpty(type) && type.equals("gold_coin")) {
                tv_prize.setText("恭喜获得"+infoBean.value+"金币");
            }
            String img= infoBean.getLottery_tickets_banner();
            if (!TextUtils.isEmpty(img)) {
                Glide.with(mContext).load(img).into(iv_bg);
            }
            String icon= infoBean.getIcon();
            if (!TextUtils.isEmpty(icon)) {
                Glide.with(mContext).load(icon).into(iv_prize);
            }
            iv_in_bg.setScratchEnabled(true);

            //点击更多抽奖
            int number=infoBean.usable_lottery_num;
         // Shared by the text and prize area once tickets run out; it starts a video only while
         // view_ads_num is positive.
         View.OnClickListener onClickListener1= (V)->{
             if(infoBean.getView_ads_num()>0){
                 getLotteryTicket(goalTaskFragment);
             }
         };
            // The check is >= 0, so with 0 tickets the text reads "您有0张刮奖券" and scratching stays
            // on; only a negative count shows the used-up text and disables scratching.
            if (number >= 0){
                tv_text1.setText("您有"+number+"张刮奖券");
                tv_text2.setText("刮开试试手气");
            }else {
                tv_text1.setText("刮奖券用完啦！");
                if(infoBean.getView_ads_num()>0) {
                    tv_text2.setText("点击更多刮奖券获取");
                    tv_text2.setOnClickListener(onClickListener1);
                    ll_prize.setOnClickListener(onClickListener1);
                }
                iv_in_bg.setScratchEnabled(false);
            }
            // Retry appears only with more than one ticket: 2 shows it, 1 hides it. A click logs
            // code "1"; before the card is opened it just shows a hint toast, afterwards it
            // dismisses and asks the fragment for the next card.
            if (number > 1){
                tv_bnt_re.setVisibility(View.VISIBLE);
                tv_bnt_re.setOnClickListener(v -> {
                    AppActLogger.portActionLog("10000015","",AppActConstants.ACT_ID,"","1","click");
                    if(!opened){
                        ToastUtils.showLong("刮开试试手气吧！");
                        return;
                    }
                    dismiss();
                    goalTaskFragment.toScrapCard();
                });
            }else {
                tv_bnt_re.setVisibility(View.GONE);
            }
            // The more-tickets button works only while ad views remain and
            // CloudControl.getCloudControl() is false; a click logs code "2" and starts the video.
            // Otherwise it is hidden.
            if (infoBean.usable_view_ads_num > 0 && !CloudControl.getCloudControl()){
                ll_bnt_more.setOnClickListener(v -> {
                    AppActLogger.portActionLog("10000015","",AppActConstants.ACT_ID,"","2","click");

                    getLotteryTicket(goalTaskFragment);
                });
            }else {
                ll_bnt_more.setVisibility(View.GONE);
            }

        }
        return this;
    }

    public ScratchCardDialog setOnDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
        return this;
    }

    /**
     * Returns null if builder() was never called.
     */
    public Dialog show() {
        if (null != mDialog) {
            mDialog.show();
        }
        return mDialog;
    }
}
