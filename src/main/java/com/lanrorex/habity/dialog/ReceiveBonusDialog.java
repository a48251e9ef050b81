/*
 * Shows a chain of cash-bonus dialog steps, each one a new fragment driven by the type in a
 * BonusDialogInfo. The caller supplies the step with setData before showing. onViewCreated then
 * finds the views, showOrHide picks the texts, images and visible rows for that type, and a
 * pulsing scale animation starts on the open image. Tapping that image stops the pulse, shows a
 * fresh dialog for the next type (1 to 2, 2 to 3, 3 to 4) under the tag "gift", and dismisses this
 * one; type 4 only dismisses. The step is written to and read from saved state, so a recreated
 * fragment can rebuild its layout.
 */
package com.lanrorex.habity.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrorex.baselib.view.NoSpaceTextView;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.bribe.bean.BonusDialogInfo;

public class ReceiveBonusDialog extends DialogFragment implements View.OnClickListener {

    public Button mIvClose;
    public ImageView mOpenIv;
    public TextView mTopTitleTv, mChatDesTv, mBottomDesTv, mBindPhoneDesTv;
    public NoSpaceTextView mSumRedTv;
    /**
     * Must be set through setData before the view is created, since showOrHide and onClick read
     * type without a check. It is also kept in the saved instance state.
     */
    public BonusDialogInfo mTypeData;
    public AnimatorSet animatorSet;


    private void initEvents() {
        mIvClose.setOnClickListener(this);
        mOpenIv.setOnClickListener(this);
    }

    /**
     * Scales the image from 1 to 1.2 and back on both axes together, 600 ms per cycle, repeating
     * until stopShotAnim cancels the set.
     */
    private void initShotAnim(ImageView iv_open) {
        animatorSet = new AnimatorSet();
        ObjectAnimator anim_m_xl = ObjectAnimator.ofFloat(iv_open, "scaleX", 1, 1.2f, 1);
        ObjectAnimator anim_m_yl = ObjectAnimator.ofFloat(iv_open, "scaleY", 1, 1.2f, 1);
        anim_m_xl.setRepeatCount(ValueAnimator.INFINITE);
        anim_m_yl.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.play(anim_m_xl).with(anim_m_yl);
        animatorSet.setDuration(600).start();
    }

    private void initView(View view) {
        mIvClose = view.findViewById(R.id.iv_close);
        mOpenIv = view.findViewById(R.id.money_openIv);
        mTopTitleTv = view.findViewById(R.id.title_red_tv);
        mChatDesTv = view.findViewById(R.id.sum_red_most_tv);
        mSumRedTv = view.findViewById(R.id.sum_red_tv);
        mBottomDesTv = view.findViewById(R.id.double_again_des_tv);
        mBindPhoneDesTv = view.findViewById(R.id.bind_phone_des_tv);
        // showOrHide runs before the animation starts, so the open image already shows the step's
        // drawable when the pulse begins.
        showOrHide();
        initShotAnim(mOpenIv);
    }

    /**
     * Any type outside 1 to 4 leaves the layout as inflated. Types 1 and 4 hide the middle and
     * bottom descriptions, and types 2 and 3 hide the phone-binding line and fill both
     * descriptions. Only type 4 writes the bonus amount into the sum view.
     */
    private void showOrHide() {
        switch (mTypeData.type) {
            case 1:
                mChatDesTv.setVisibility(View.GONE);
                mBottomDesTv.setVisibility(View.GONE);
                mTopTitleTv.setText("恭喜获得现金红包");
                mOpenIv.setImageResource(R.drawable.icon_money_withcash);
                break;
            case 2:
                mBindPhoneDesTv.setVisibility(View.GONE);
                mTopTitleTv.setText("恭喜获得现金红包");
                mChatDesTv.setText("可翻多倍哦！");
                mOpenIv.setImageResource(R.drawable.icon_money_click_double);
                mBottomDesTv.setText("最高可翻5倍现金奖励");
                break;
            case 3:
                mBindPhoneDesTv.setVisibility(View.GONE);
                mTopTitleTv.setText("红包翻了两倍");
                mChatDesTv.setText("可翻多倍哦！");
                mOpenIv.setImageResource(R.drawable.icon_money_click_double_again);
                mBottomDesTv.setText("最高可翻3倍现金奖励");
                break;
            case 4:
                mChatDesTv.setVisibility(View.GONE);
                mBottomDesTv.setVisibility(View.GONE);
                mBindPhoneDesTv.setVisibility(View.GONE);
                mTopTitleTv.setText("恭喜获得红包");
                mSumRedTv.setText(mTypeData.getBonus());
                mOpenIv.setImageResource(R.drawable.icon_money_get);
                break;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after initView (run from onViewCreated) has looked the
        // views up.
        initEvents();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.money_openIv) {
            // The animation is cancelled before the next dialog appears, because it repeats
            // indefinitely.
            stopShotAnim();
            switch (mTypeData.type) {
                case 1:
                    // Example: a type 1 dialog opens a type 2 one, whose own open tap opens type
                    // 3, then type 4, whose tap ends the chain.
                    ReceiveBonusDialog trialogBonus2 = new ReceiveBonusDialog();
                    trialogBonus2.setData(new BonusDialogInfo(2));
                    trialogBonus2.show(getActivity().getSupportFragmentManager(), "gift");
                    break;
                case 2:
                    ReceiveBonusDialog trialogBonus3 = new ReceiveBonusDialog();
                    trialogBonus3.setData(new BonusDialogInfo(3));
                    trialogBonus3.show(getActivity().getSupportFragmentManager(), "gift");
                    break;
                case 3:
                    ReceiveBonusDialog trialogBonus4 = new ReceiveBonusDialog();
                    trialogBonus4.setData(new BonusDialogInfo(4));
                    trialogBonus4.show(getActivity().getSupportFragmentManager(), "gift");
                    break;
                case 4:
                    break;
            }
        } else if (viewId != R.id.iv_close) {
            return;
        }
        //关闭弹框
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialog);
        // A value set through setData takes priority; the saved value is used only when the
        // fragment was recreated without one.
        if (mTypeData == null && savedInstanceState != null) {
            mTypeData = (BonusDialogInfo) savedInstanceState.getSerializable("bonus_info");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bonus_info", mTypeData);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bonus_receive, container);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super, so the pulse stops while the view it animates is still attached.
        stopShotAnim();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        //点击外部不消失
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    public void setData(BonusDialogInfo mTypeData) {
        this.mTypeData = mTypeData;
    }


    private void stopShotAnim() {
        animatorSet.cancel();
    }

}
