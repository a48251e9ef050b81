/*
 * Loading dialog whose content is inflated once in the constructor. Its background container,
 * loading image and message text are kept in fields so that later setter calls can restyle the
 * dialog. The factory builds it this way, then calls the setters on it.
 */
package com.lanrorex.habity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.habity.R;

public class WProgressDialogWithNoBg extends BaseDialog {
    public Context mContext;
    public LinearLayout mLLBg;
    public ImageView mIvLoading;
    public TextView mTvMsg;

    public WProgressDialogWithNoBg(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // 获取Dialog布局
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout attributes on the root element of the XML are not applied.
        View v = inflater.inflate(R.layout.dialog_progress_nobg, null);
        // 设置Dialog内容
        setContentView(v);
        mLLBg = (LinearLayout) v.findViewById(R.id.ll_progress_bg);
        mIvLoading = (ImageView) v.findViewById(R.id.loading_img);
        mTvMsg = (TextView) v.findViewById(R.id.tv_msg);

        // Puts the dialog window in the center of the screen.
        getWindow().setGravity(Gravity.CENTER);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (mIvLoading == null) {
        }
    }


    public void setBackground(int resId) {
        // Each setter checks for null, so it does nothing if that view id was not found in the
        // layout.
        if (mLLBg != null) {
            mLLBg.setBackgroundResource(resId);
        }
    }

    public void setMessage(String msg) {
        if (mTvMsg != null) {
            mTvMsg.setText(msg);
            // The text view is made visible here so that a message set through this method always
            // shows.
            mTvMsg.setVisibility(View.VISIBLE);
        }
    }

    public void setProgressImageParams() {
        if (mIvLoading != null) {
            // The cast assumes the image sits inside a LinearLayout. The 17 dp size is converted
            // to pixels for the screen density and used for both width and height.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIvLoading.getLayoutParams();
            lp.width = SizeUtils.dp2px(17);
            lp.height = SizeUtils.dp2px(17);
            mIvLoading.setLayoutParams(lp);
        }
    }

}
