/*
 * Shows a title-less dialog fragment with a close icon and a pulsing open image. The close icon
 * dismisses the dialog, while the open image's tap goes to a listener the caller supplies. create
 * packs the account into the arguments, onCreateView reads it back and inflates the binding,
 * onViewCreated starts the breathing animation, and onDestroyView cancels it. Call
 * setOnClickGetListener before onActivityCreated, because initEvents copies the field onto the
 * view only once, at that point.
 */
package com.lanrorex.habity.dialog;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.baselib.util.AnimationHelper;
import com.lanrorex.habity.R;
import com.lanrorex.habity.databinding.DialogNewMemberBonusBinding;

@Deprecated
public class NewMemberBonusDialog extends DialogFragment implements View.OnClickListener {


    public static final String KEY_BONUS_USER = "bonus_user";
    public DialogNewMemberBonusBinding binding;

    public View.OnClickListener onClickGetListener;

    public AnimatorSet animatorSet;

    public AccountInfo accountInfo;

    /**
     * Stores the account as a Serializable argument so it survives fragment recreation;
     * onCreateView expects to find it there.
     */
    public static NewMemberBonusDialog create(AccountInfo userInfo) {
        NewMemberBonusDialog dialog = new NewMemberBonusDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BONUS_USER, userInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void initEvents() {
        //关闭弹框
        binding.ivClose.setOnClickListener(this);
        //立即领取奖励
        binding.moneyOpenIv.setOnClickListener(onClickGetListener);
    }

    private void initShotAnim(ImageView iv_open) {
        // The returned set is kept so that stopShotAnim can cancel it when the view is torn down.
        animatorSet = AnimationHelper.startBreathAnim(iv_open, 600, 1.2f);
    }

    private void initView() {
        initShotAnim(binding.moneyOpenIv);
    }

    private void stopShotAnim() {
        animatorSet.cancel();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initEvents();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // initEvents registers this listener only on the close icon; a tap on either id dismisses
        // the dialog.
        if (viewId == R.id.iv_close || viewId == R.id.money_openIv) {
            dismiss();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        accountInfo = (AccountInfo) getArguments().getSerializable(KEY_BONUS_USER);

        binding = DialogNewMemberBonusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the breathing animation once the view is gone, so it does not keep running on
        // the released image.
        stopShotAnim();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Outside-touch cancelling is turned off in onStart, when the dialog object exists.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }


    public void setOnClickGetListener(View.OnClickListener onClickGetListener) {
        this.onClickGetListener = onClickGetListener;
    }
}
