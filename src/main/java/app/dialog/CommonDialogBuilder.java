/*
 * Builds a centered confirm/cancel prompt around a SafeDialog and reports clicks through
 * DialogActionListener. build must run first, since it inflates the layout, finds every view and
 * creates the dialog that setTitle, setContent, setListener and show use. The confirm and cancel
 * buttons get click handling only once setListener is called, while the close icon works as soon
 * as build has run. createObservable turns the three actions into DialogEvent values sent to an
 * emitter.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.habity.R;

import f.a.a.b.l_2;
import f.a.a.b.m_2;
import f.a.a.b.n_2;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * 提示窗
 */
public class CommonDialogBuilder {
    public Dialog dialog;
    public Context context;
    public View closeView;
    public TextView titleView;
    public TextView contentView;
    public TextView confirmView;
    public TextView cancelView;
    public DialogActionListener listener;

    public CommonDialogBuilder(Context context) {
        this.context = context;
    }

    public CommonDialogBuilder build() {
        // Inflated without a parent; the size is given explicitly when the view is set as the
        // dialog's content.
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_new, null);

        closeView = view.findViewById(com.lanrorex.bizlib.R.id.iv_close);
        titleView = view.findViewById(R.id.title_tv);
        contentView = view.findViewById(R.id.content_tv);
        confirmView = view.findViewById(R.id.st_right_confirm);
        cancelView = view.findViewById(R.id.st_left_cancel);
        dialog = new SafeDialog(context, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);

        ViewGroup.LayoutParams dialogParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, dialogParam);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // Close reports onClose when a listener exists and then always dismisses.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
                dismissDialog();
            }
        });
        return this;
    }

    /**
     * Any exception from dismiss is swallowed here, so a failing dismiss does not reach the
     * caller.
     */
    public void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Shared by the confirm and cancel buttons: each one notifies the listener and then dismisses,
     * while a click from any other view returns without dismissing.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.st_right_confirm: {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
                break;
                case R.id.st_left_cancel: {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
                break;
                default:
                    return;
            }
            dismissDialog();
        }
    };

    public CommonDialogBuilder setContent(String content) {
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content + "");
        }
        return this;
    }

    public CommonDialogBuilder setListener(DialogActionListener listener) {
        this.listener = listener;
        cancelView.setOnClickListener(buttonClickListener);
        confirmView.setOnClickListener(buttonClickListener);
        // A back press or any other cancel of the dialog also reports onCancel. A cancel-button
        // click goes through dismiss rather than cancel, so it reports onCancel only once.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (CommonDialogBuilder.this.listener != null) {
                    CommonDialogBuilder.this.listener.onCancel();
                }
            }
        });
        return this;
    }

    public CommonDialogBuilder setTitle(String title) {
        // Concatenating with "" means a null title is shown as the text "null".
        titleView.setText(title + "");
        return this;
    }

    /**
     * Returns null if build was never called.
     */
    public Dialog show() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * When the n_2 callback's a method runs, it replaces any earlier listener with one that emits
     * a DialogEvent with code 2, 3 or 4 for confirm, cancel and close, and then shows the dialog.
     */
    public l_2<DialogEvent> createObservable() {

        return l_2.b(new n_2<DialogEvent>() {
            @Override
            public void a(@NonNull m_2<DialogEvent> emitter) {
                setListener(new CommonDialogBuilder.DialogActionListener() {
                    @Override
                    public void onConfirm() {
                        emitter.onNext(new DialogEvent(CommonDialogBuilder.this, DialogEvent.DIALOG_ACTION_CONFIRM));
                    }

                    @Override
                    public void onCancel() {
                        emitter.onNext(new DialogEvent(CommonDialogBuilder.this, DialogEvent.DIALOG_ACTION_CANCEL));
                    }

                    @Override
                    public void onClose() {
                        emitter.onNext(new DialogEvent(CommonDialogBuilder.this, DialogEvent.DIALOG_ACTION_CLOSE));
                    }
                });
                show();
            }
        });
    }

    public interface DialogActionListener {
        void onConfirm();

        void onCancel();

        void onClose();
    }
}
