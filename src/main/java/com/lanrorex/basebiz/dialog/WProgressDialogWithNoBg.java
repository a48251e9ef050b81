/*
 * A progress dialog that inflates dialog_progress_nobg as its content, keeps references to the
 * background container, loading image and message text, and centres its window. Everything is set
 * up in the constructor, so the setters below can change the views any time after construction.
 * Each setter checks its view for null, because findViewById returns null when the layout has no
 * view with that id.
 */
package com.lanrorex.basebiz.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.bizlib.R;

public class WProgressDialogWithNoBg extends BaseDialog {
	public TextView mTvMsg;
	public LinearLayout mLLBg;
	public Context mContext;
	public ImageView mIvLoading;

	public WProgressDialogWithNoBg(Context context, int theme) {
		super(context, theme);
		initView(context);
	}

	private void initView(Context context) {
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the layout_* attributes on the root of the XML are not applied by
		// the inflater, so the dialog window decides the root's size.
		View view = inflater.inflate(R.layout.dialog_progress_nobg, null);
		setContentView(view);
		mLLBg = (LinearLayout) view.findViewById(R.id.ll_progress_bg);
		mIvLoading = (ImageView) view.findViewById(R.id.loading_img);
		mTvMsg = (TextView) view.findViewById(R.id.tv_msg);
		// Gravity is set after setContentView so it applies to the window that now holds the
		// inflated view.
		Window win = getWindow();
		win.setGravity(Gravity.CENTER);
	}

	/**
	 * 设置加载图标的尺寸
	 */
	public void setProgressImageParams() {
		if (null != mIvLoading) {
			// The cast requires the loading image's parent in the layout to be a LinearLayout; any
			// other parent type throws ClassCastException here.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvLoading.getLayoutParams();
			// dp2px scales by screen density, e.g. 17 dp becomes 34 px at density 2.0, so the icon
			// keeps the same physical size on every screen.
			layoutParams.width = SizeUtils.dp2px(17.0F);
			layoutParams.height = SizeUtils.dp2px(17.0F);
			mIvLoading.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (null == mIvLoading) {
			return;
		}
	}

	/**
	 * 设置进度dialog的背景
	 * 
	 * @param res
	 *            背景资源ID
	 */
	public void setBackground(int res) {
		if (null != mLLBg) {
			mLLBg.setBackgroundResource(res);
		}
	}

	/**
	 * 设置进度dialog的内容
	 *
	 * @param msg
	 *            设置进度提示消息
	 */
	public void setMessage(String msg) {
		if (null != mTvMsg) {
			mTvMsg.setText(msg);
			// The message view is made visible every time a message is set, including an empty
			// string.
			mTvMsg.setVisibility(View.VISIBLE);
		}
	}
}
