/*
 * Shows a dialog for a cash bonus, with one of four looks chosen by mTypeData.type. Tapping the
 * pulsing image opens a new dialog of the next type and closes this one, so the states run 1 to 2
 * to 3 to 4. The close button only dismisses. The type survives recreation through the
 * "bonus_info" entry in the saved state. The pulse starts while the views are set up and is
 * cancelled on a tap or when the view is destroyed.
 */
package cn.torsavex.habity.biz.home.bribe;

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

import cn.torsavex.baselib.view.NoSpaceTextView;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.home.bribe.bean.BonusDialogInfo;

public class ReceiveBonusDialog extends DialogFragment implements View.OnClickListener {

    private Button mIvClose;

    private BonusDialogInfo mTypeData;

    private TextView mChatDesTv,mBottomDesTv,mBindPhoneDesTv,mTopTitleTv;

    private ImageView mOpenIv;

    private NoSpaceTextView mSumRedTv;

    /**
     * Built in initShotAnim and cancelled in stopShotAnim; both the tap path and onDestroyView
     * rely on it already existing.
     */
    AnimatorSet animatorSet;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, and then
     * mTypeData comes back only from the saved state.
     */
    public ReceiveBonusDialog() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the framework builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialog);
        // A value given through setData wins; the bundle is read only when the field is still
        // null, as after recreation.
        if (mTypeData == null && savedInstanceState != null) {
            mTypeData = (BonusDialogInfo) savedInstanceState.getSerializable("bonus_info");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bonus_info", mTypeData);
    }

    /**
     * Must be called before the dialog is shown, because showOrHide and onClick read
     * mTypeData.type without a null check. The value is also kept in the saved instance state.
     */
    public void setData(BonusDialogInfo typeData) {
        mTypeData=typeData;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart. After this, a touch outside no longer dismisses it, so the
        // close button or the image tap must end it.
        getDialog().setCanceledOnTouchOutside(false);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bonus_receive, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View rootView) {
        mIvClose = rootView.findViewById(R.id.iv_close);
        mOpenIv= rootView.findViewById(R.id.money_openIv);

        mTopTitleTv = rootView.findViewById(R.id.title_red_tv);
        mChatDesTv = rootView.findViewById(R.id.sum_red_most_tv);

        mSumRedTv = rootView.findViewById(R.id.sum_red_tv);

        mBottomDesTv = rootView.findViewById(R.id.double_again_des_tv);
        mBindPhoneDesTv= rootView.findViewById(R.id.bind_phone_des_tv);
        showOrHide();
        initShotAnim(mOpenIv);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has called initView, so both views are already found when the
        // listeners are attached.
        initEvents();
    }

    private void initEvents() {
        mIvClose.setOnClickListener(this);
        mOpenIv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        stopShotAnim();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close) {
            dismiss();
        } else if (i == R.id.money_openIv) {
            // Cancelled before the next dialog opens so the infinite pulse does not keep running
            // on this one.
            stopShotAnim();
            // Type 4, or any other value, has no case, so a tap on that dialog only dismisses it.
            switch (mTypeData.type){
                case 1:
                    //打开已领取弹窗
                    ReceiveBonusDialog giftDialogFragment1 = new ReceiveBonusDialog();
                    giftDialogFragment1.setData(new BonusDialogInfo(2));
                    // The activity's fragment manager is used, so the new dialog does not depend
                    // on this one, which is dismissed right after.
                    giftDialogFragment1.show(getActivity().getSupportFragmentManager(), "gift");
                    break;
                case 2:
                    //打开翻倍弹窗
                    ReceiveBonusDialog giftDialogFragment2 = new ReceiveBonusDialog();
                    giftDialogFragment2.setData(new BonusDialogInfo(3));
                    giftDialogFragment2.show(getActivity().getSupportFragmentManager(), "gift");
                    break;
                case 3:
                    //打开现金红包
                    ReceiveBonusDialog giftDialogFragment3 = new ReceiveBonusDialog();
                    giftDialogFragment3.setData(new BonusDialogInfo(4));
                    giftDialogFragment3.show(getActivity().getSupportFragmentManager(), "gift");
                    break;
            }

            dismiss();
        }
    }

    private void initShotAnim(ImageView ivLightning) {
        animatorSet = new AnimatorSet();
        // Each axis goes 1.0 to 1.2 and back to 1.0. The set's duration of 600 ms applies to both
        // animators, so one pulse takes 600 ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivLightning, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivLightning, "scaleY", 1.0f, 1.2f, 1.0f);
        // The animators repeat without end, so the animation stops only through an explicit
        // cancel.
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(600).start();
    }

    private void stopShotAnim() {
        animatorSet.cancel();
    }

    private void showOrHide(){
        // Each case hides some views and fills others; views a case does not touch keep what the
        // layout gives them.
        switch (mTypeData.type){
            case 1:
                //第一种弹窗 未领取，并且未绑定手机号
                mChatDesTv.setVisibility(View.GONE);
                mBottomDesTv.setVisibility(View.GONE);
                mTopTitleTv.setText("恭喜获得现金红包");
                mOpenIv.setImageResource(R.drawable.icon_money_withcash);
                break;

            case 2:
                //第二种弹窗 已领取，但是未绑定手机号的弹窗
                mBindPhoneDesTv.setVisibility(View.GONE);
                mTopTitleTv.setText("恭喜获得现金红包");
                mChatDesTv.setText("可翻多倍哦！");
                mOpenIv.setImageResource(R.drawable.icon_money_click_double);
                mBottomDesTv.setText("最高可翻5倍现金奖励");
                break;

            case  3:
                //第三种弹窗 翻倍弹窗
                mBindPhoneDesTv.setVisibility(View.GONE);
                mTopTitleTv.setText("红包翻了两倍");
                mChatDesTv.setText("可翻多倍哦！");
                mOpenIv.setImageResource(R.drawable.icon_money_click_double_again);
                mBottomDesTv.setText("最高可翻3倍现金奖励");
                break;

            case  4:
                //第四种弹窗 显示红包金额
                mChatDesTv.setVisibility(View.GONE);
                mBottomDesTv.setVisibility(View.GONE);
                mBindPhoneDesTv.setVisibility(View.GONE);
                mTopTitleTv.setText("恭喜获得红包");
                // Only type 4 shows the amount, taken from mTypeData.getBonus().
                mSumRedTv.setText(mTypeData.getBonus());
                mOpenIv.setImageResource(R.drawable.icon_money_get);
                break;
        }
    }

}
