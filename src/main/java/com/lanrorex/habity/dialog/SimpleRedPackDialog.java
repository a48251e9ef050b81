/*
 * Shows a full-screen dialog with one image and a close button. setData loads the image from a URL
 * with Glide, and setOnImageClick attaches the caller's action to that image; both return this for
 * chaining.
 */
package com.lanrorex.habity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.habity.R;

public class SimpleRedPackDialog extends BaseDialog {

    public ImageView image;

    public SimpleRedPackDialog(Context context) {
        // Outside touches do not close it; only the close icon dismisses.
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_simple_redpack);
        changeDialogStyle();
        setCanceledOnTouchOutside(false);
        image = findViewById(R.id.img_simple_redpack_bg);

        findViewById(R.id.img_simple_redpack_close).setOnClickListener(view -> dismiss());
    }

    private void changeDialogStyle() {
        Window window = getWindow();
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


    public SimpleRedPackDialog setData(String url) {
        // A null or empty URL leaves the image as the layout defines it.
        if (ObjectUtils.isNotEmpty(url)) {
            Glide.with(getContext()).load(url).into(image);
        }
        return this;
    }

    /**
     * Replaces any earlier click listener on the image.
     */
    public SimpleRedPackDialog setOnImageClick(View.OnClickListener listener) {
        image.setOnClickListener(listener);
        return this;
    }
}
