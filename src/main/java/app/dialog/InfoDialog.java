/*
 * Builds and shows a centered info dialog whose description line also acts as the confirm action
 * and whose close icon cancels it. Callers construct it with a context and call build() to inflate
 * the layout and wire the clicks. They may then call setQqGroupText and setListener, and finally
 * show(). Each click handler first reports to the listener, if one is set, and then dismisses the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.lanrorex.habity.R;

public class InfoDialog {
    public Context context;
    public Dialog dialog;
    public TextView descView, titleView;
    public ImageView closeButton;

    /**
     * Optional, because both click handlers check it for null. It can be set before or after
     * build(), since the handlers read it at click time.
     */
    public InfoDialog.Listener listener;

    public InfoDialog(Context context) {
        this.context = context;
    }

    public interface Listener {
        void onConfirm();

        void onClose();
    }

    /**
     * Must run before show() and before setQqGroupText is given non-empty text. It assigns the
     * dialog and the views those methods use, and show() returns null until it has run.
     */
    public InfoDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.info_dialog_new, null);
        closeButton = view.findViewById(com.lanrorex.bizlib.R.id.iv_close);
        titleView = view.findViewById(R.id.title_tv);
        descView = view.findViewById(R.id.tv_desc);
        dialog = new SafeDialog(context, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, contentParams);
        setWindowStyle();
        // The listener is told before dismissing, so onClose and onConfirm run while the dialog is
        // still showing.
        closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
            dismiss();
        });
        descView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
        return this;
    }

    public final void setWindowStyle() {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * Does nothing before build() and swallows any exception thrown while dismissing. The click
     * handlers can therefore call it without checks.
     */
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Null or empty text leaves the layout's own description untouched. Otherwise the description
     * becomes a fixed prefix followed by groupText, and each part gets its own color.
     */
    public InfoDialog setQqGroupText(String groupText) {
        if (!TextUtils.isEmpty(groupText)) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.a("或添加QQ交流群");
            spanUtils.h(Color.parseColor("#505050"));
            spanUtils.a(groupText);
            spanUtils.h(Color.parseColor("#FFB901"));
            descView.setText(spanUtils.d());
        }
        return this;
    }

    public InfoDialog setListener(InfoDialog.Listener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }
}
