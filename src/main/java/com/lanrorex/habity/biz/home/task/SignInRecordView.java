/*
 * Custom header view that shows a horizontal list of sign-in records and a sign-in button.
 * setRecords loads the list and scrolls to the centre the first record that can get a double
 * reward today. It also picks toSignInItemBean, which sets the button text and is the bean the
 * button hands to the listener. Button clicks and child clicks inside list rows both go to the one
 * onItemClickListener, which is set through setOnSignInButtonClickListener. refreshRecordList
 * redraws rows after their beans change in place.
 */
package com.lanrorex.habity.biz.home.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanrorex.basebiz.listener.OnItemClickListener;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.task.adapter.SignInRecordsAdapter;
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.databinding.SignInRecordViewBinding;

import java.util.List;

public class SignInRecordView extends ConstraintLayout {
    public SignInRecordViewBinding binding;
    public SignInRecordsAdapter signInRecordsAdapter;
    public LinearLayoutManager layoutManager;
    public OnItemClickListener<SignInItemBean>  onItemClickListener;

    /**
     * Null when neither search in setRecords matched; the button then passes null to the listener.
     */
    public SignInItemBean toSignInItemBean; // 当前可进行操作的信息

    public SignInRecordView(Context context) {
        this(context, null);
    }

    public SignInRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Adapter and layout manager are created here, before any records arrive, because setRecords
     * and smoothCenter use both without null checks.
     */
    private void init() {
        binding = SignInRecordViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.signInBgIv.setImageResource(CloudControl.img_signin_header);
        binding.recordsRecycler.setLayoutManager(layoutManager);
        signInRecordsAdapter = new SignInRecordsAdapter(R.layout.sign_in_record_item);

        signInRecordsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Child clicks in rows reach the same listener as the button, and are ignored
                // until setOnSignInButtonClickListener has stored one.
                SignInItemBean signInItemBean = signInRecordsAdapter.getItem(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onUseItem(signInItemBean, view);
                }
            }

        });

        binding.recordsRecycler.setAdapter(signInRecordsAdapter);
    }

    /**
     * Same first-match scan as SignInHelper.findSignInItem: returns the earliest record with both
     * the given status and is_sign, or null.
     */
    private SignInItemBean findSignInItem(List<SignInItemBean> records, int status, int isSign) {
        for (SignInItemBean item : records) {
            if (item.getStatus() == status && item.getIs_sign() == isSign) {
                return item;
            }
        }
        return null;
    }

    public OnItemClickListener<SignInItemBean> getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Rebinds every row without replacing the list, for callers that change beans the adapter
     * already holds.
     */
    public void refreshRecordList() {
        if(signInRecordsAdapter != null) {
            signInRecordsAdapter.notifyDataSetChanged();
        }
    }

    public void setOnSignInButtonClickListener(OnItemClickListener<SignInItemBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The click reads both fields at click time, so a later listener or toSignInItemBean is
        // used without rebinding.
        binding.signInBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SignInRecordView.this.onItemClickListener != null) {
                    SignInRecordView.this.onItemClickListener.onUseItem(toSignInItemBean, v);
                }
            }
        });
    }

    /**
     * Empty or null data is still passed to the adapter, but toSignInItemBean and the button text
     * keep their values from the previous call.
     */
    public void setRecords(List<SignInItemBean> data) {
        signInRecordsAdapter.setList(data);
        if (ObjectUtils.isNotEmpty(data)) {
            // 滑动到双倍点
            smoothCenter(data);

            // A status 1 record with is_sign 0 wins over a status 2 one; e.g. records [status
            // 2/is_sign 0, status 1/is_sign 0] select the second record and the sign_in_right_away
            // text.
            toSignInItemBean = findSignInItem(data, 1, 0);
            if (toSignInItemBean != null) {
                // 允许
                binding.signInBtn.setText(R.string.sign_in_right_away);
                return;
            }

            // If this also misses, toSignInItemBean stays null and the button falls through to the
            // sign_in_keep_records text.
            toSignInItemBean = findSignInItem(data, 2, 0);
            if (toSignInItemBean != null) {
                // 允许
                binding.signInBtn.setText(R.string.amend_sign_in_right_away);
                return;
            }

            // 不允许补签到
            binding.signInBtn.setText(R.string.sign_in_keep_records);
        }
    }

    /**
     * 滑动到双倍点
     */
    private void smoothCenter(List<SignInItemBean> data) {
        // -1 means no target; get() throws when no record can double today, the catch leaves -1,
        // and no scroll starts.
        int index = -1;
        try {
            IntPair<SignInItemBean> item = Stream.of(data).findIndexed((index1, value) -> value.canGetDoubleToday()).get();
            index = item.getFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.d("smoothCenter", "" + index);
        if (index != -1) {
            int finalIndex = index;
            // Posting defers the scroll to a later UI-thread message instead of starting it inside
            // the list update.
            binding.recordsRecycler.post(() -> {
                LinearSmoothScroller scroller;
                scroller = new CenterSmoothScroller(binding.recordsRecycler.getContext());

                scroller.setTargetPosition(finalIndex);
                layoutManager.startSmoothScroll(scroller);
            });
        }
    }


    /**
     * 让控件水平居中的LinearSmoothScroller
     * layoutManager 需要使用 LinearLayoutManager
     */
    private class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
           // Returns box centre minus view centre, so the view is centred whatever snapPreference
           // says; e.g. box 0..1000 and view 100..300 give 500 - 200 = 300 px.
           return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }

    /**
     * true picks the amend text and false the normal sign-in text; toSignInItemBean is left
     * unchanged.
     */
    public void changeSignInBtnText(boolean isDouble) {
        binding.signInBtn.setText(isDouble ? R.string.amend_sign_in_right_away: R.string.sign_in_right_away);
    }

}
