/*
 * Loading dialog that inflates its own layout, holding a spinner image, an optional message and a
 * background container, centered in its window. The spinner is an AnimationDrawable background,
 * started when the window focus changes. The setters check for null views and are meant to be
 * called after construction, as WProgressDialogFactory does.
 */
package cn.torsavex.basebiz.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torsavex.bizlib.R;

import com.blankj.utilcode.util.SizeUtils;

public class WProgressDialogWithNoBg extends BaseDialog {
    private ImageView mIvLoading;
    private TextView mTvMsg;
    private Context mContext;
    private LinearLayout mLLBg;

    public WProgressDialogWithNoBg(Context context, int theme) {
        super(context, theme);
        // initView runs in the constructor, so the views exist before any setter is called.
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_progress_nobg, null);
        setContentView(view);
        mLLBg = (LinearLayout) view.findViewById(R.id.ll_progress_bg);
        mIvLoading = (ImageView) view.findViewById(R.id.iv_progress);
        mTvMsg = (TextView) view.findViewById(R.id.tv_msg);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mIvLoading == null) {
            return;
        }
        // The cast requires the image's background to be an AnimationDrawable; start is called on
        // every focus change, whether focus is gained or lost.
        final AnimationDrawable mAnim = (AnimationDrawable) mIvLoading.getBackground();
        if (mAnim != null) {
            mAnim.start();
        }
    }

    /**
     * 设置背景
     */
    public void setBackground(int resid) {
        if (mLLBg != null) {
            mLLBg.setBackgroundResource(resid);
        }
    }

    /**
     * 设置动画的参数
     */
    public void setProgressImageParams() {
        if (mIvLoading != null) {
            // The cast requires the image's parent to be a LinearLayout; 17dp is converted to
            // pixels for the screen density, for example 34px at density 2.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvLoading.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(17);
            layoutParams.height = SizeUtils.dp2px(17);
            mIvLoading.setLayoutParams(layoutParams);
        }
    }


    /**
     * 设置提示信息
     */
    public void setMessage(String msg) {
        if (mTvMsg != null) {
            mTvMsg.setText(msg);
            // The message view is made visible only once a message is set.
            mTvMsg.setVisibility(View.VISIBLE);
        }
    }

}
