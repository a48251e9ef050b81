/*
 * Builds a centered message dialog from a data-bound layout with a message, an optional extra line
 * and up to two buttons. Call build() first, then the setters, then show(), because every setter
 * and show() read binding, which only build() assigns. A button becomes visible only when its
 * setter is called, and show() turns the divider on once both buttons are visible.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.habity.R;

import app.databinding.DialogMsgBinding;

public class MessageDialog {
    public Context context;
    public Dialog dialog;
    public DialogMsgBinding binding;

    public MessageDialog(Context context) {
        this.context = context;
    }

    /**
     * Only ever turns the divider on; if it is already visible in the layout, it stays visible
     * even with one button.
     */
    public final void updateVisibility() {
        if (binding.positiveButton.getVisibility() == View.VISIBLE && binding.negativeButton.getVisibility() == View.VISIBLE) {
            binding.dividerView.setVisibility(View.VISIBLE);
        }
    }

    public MessageDialog build() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.msg_dialog_new, null, false);
        dialog = new SafeDialog(context, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(binding.getRoot(), contentParams);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * Null or empty text keeps the layout's message.
     */
    public MessageDialog setMessage(String message){
        if (!TextUtils.isEmpty(message)) {
            binding.messageText.setText(message);
        }
        return this;
    }

    /**
     * The button is shown even when text is empty, in which case it keeps the layout's label. A
     * supplied listener replaces dismissal, so it must dismiss the dialog itself if that is
     * wanted; null gives a plain dismiss.
     */
    public MessageDialog setPositiveButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            binding.positiveButton.setText(text);
        }
        binding.positiveButton.setVisibility(View.VISIBLE);
        binding.positiveButton.setOnClickListener(listener != null ? listener : v -> dialog.dismiss());
        return this;
    }

    /**
     * Same rules as setPositiveButton: always made visible, the label is kept on empty text, and a
     * null listener means dismiss.
     */
    public MessageDialog setNegativeButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            binding.negativeButton.setText(text);
        }
        binding.negativeButton.setVisibility(View.VISIBLE);
        binding.negativeButton.setOnClickListener(listener != null ? listener : v -> dialog.dismiss());
        return this;
    }

    /**
     * Null or empty text leaves the extra line in its layout state, usually hidden.
     */
    public MessageDialog setExtraText(String text) {
        if (!TextUtils.isEmpty(text)) {
            binding.extraText.setVisibility(View.VISIBLE);
            binding.extraText.setText(text);
        }
        return this;
    }

    /**
     * Divider state is settled here rather than in the button setters, so the setters can be
     * called in any order.
     */
    public Dialog show() {
        updateVisibility();
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }
}
