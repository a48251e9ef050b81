/*
 * Renders a sign-in reward strip inside a progress card by inflating one item view per
 * SignInItemBean into a container. Each item shows a medal icon, gold amount and day number, and
 * reports taps to an optional listener. setRecords rebuilds the whole strip on every call, and
 * setProgress drives the card's progress bar.
 */
package cn.torsavex.habity.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torsavex.basebiz.listener.OnItemClickListener;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.home.task.bean.SignInData;
import cn.torsavex.habity.biz.home.task.bean.SignInItemBean;
import cn.torsavex.habity.databinding.SignInRecordViewBinding;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

/**
 * 签到积分卡片视图
 */
public class SignInRecordView extends FrameLayout {
    private SignInRecordViewBinding binding;
    /**
     * Read at tap time, so a listener set after setRecords still receives clicks.
     */
    private OnItemClickListener<SignInItemBean> onItemClickListener;

    public SignInRecordView(Context context) {
        this(context, null);
    }

    public SignInRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SignInRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        binding = SignInRecordViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public OnItemClickListener<SignInItemBean> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<SignInItemBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setRecords(List<SignInItemBean> signInItemList) {
        // Old items are always cleared first. A null or empty list therefore leaves the strip
        // empty instead of stale.
        binding.recordContainerLl.removeAllViews();
        if (ObjectUtils.isNotEmpty(signInItemList)) {
            for (SignInItemBean item : signInItemList) {
                // Inflated against the container for its layout params but attached only at the
                // end with addView.
                View recordItemView = LayoutInflater.from(getContext()).inflate(R.layout.sign_in_record_item, binding.recordContainerLl, false);
                // Status 2 selects the sign_medal_pre icon; every other status uses
                // sign_medal_nor.
                int resPicId = item.getDraw_status() == 2 ? R.drawable.sign_medal_pre : R.drawable.sign_medal_nor;
                ImageView iconIv = recordItemView.findViewById(R.id.icon_iv);
                iconIv.setImageResource(resPicId);
                TextView bonusTv = recordItemView.findViewById(R.id.signin_bouns_tv);
                bonusTv.setText(String.valueOf(item.getGold()));
                TextView titleTv = recordItemView.findViewById(R.id.signin_title_tv);
                titleTv.setText(String.valueOf(item.getDay()));
                // Only status 1 marks the item selected, so status 1 shows the nor icon in the
                // selected state, while status 2 shows the pre icon unselected.
                recordItemView.setSelected(item.getDraw_status() == 1);
                // Each handler captures its own item, so a tap reports the bean for that specific
                // day.
                recordItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(item);
                        }
                    }
                });
                binding.recordContainerLl.addView(recordItemView);
            }
        }
    }

    public void setProgress(int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The animated setter needs API 24; below that the bar jumps to the value.
            binding.progressBar.setProgress(progress, true);
        } else {
            binding.progressBar.setProgress(progress);
        }
    }

    public void setRecords(SignInData signResultData) {
        // Passing a null SignInData throws a NullPointerException here, while a null list inside
        // it just clears the strip.
        setRecords(signResultData.getLists());
    }
}
