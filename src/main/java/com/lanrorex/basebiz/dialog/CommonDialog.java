/*
 * A centered dialog with confirm and cancel buttons, built from an inflated layout that must
 * contain the close icon, title, content and both button views under the expected ids. The
 * constructor inflates the layout and wires the close icon. setOnClickListener then routes both
 * buttons and cancellation to one DialogClickListener, and each button dismisses the dialog after
 * notifying it. The setters return the dialog so calls can be chained. showAsObservable turns the
 * callbacks into a stream of DialogEvents and shows the dialog on subscribe.
 */
package com.lanrorex.basebiz.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanrorex.bizlib.R;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class CommonDialog extends BaseDialog {
    public TextView titleTv;
    public TextView contentTv;
    public TextView leftTv;
    public TextView rightTv;
    public View iv_close;

    public DialogClickListener mDialogClickListener;
    /**
     * Shared by both buttons: the left button calls onCancel and the right calls onConfirm, each
     * followed by dismiss(); any other view id returns early without dismissing.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.st_left_cancel) {
                if (mDialogClickListener != null) {
                    mDialogClickListener.onCancel();
                }
            } else if (id == R.id.st_right_confirm) {
                if (mDialogClickListener != null) {
                    mDialogClickListener.onConfirm();
                }
            } else {
                return;
            }
            dismiss();
        }
    };

    /**
     * The close icon and title are used right after lookup, so a layout without either view fails
     * here with a NullPointerException.
     */
    private CommonDialog builder(int layoutResID) {
        // get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(layoutResID, null);

        iv_close = view.findViewById(R.id.iv_close);
        titleTv = view.findViewById(R.id.title_tv);
        contentTv = view.findViewById(R.id.content_tv);
        rightTv = view.findViewById(R.id.st_right_confirm);
        leftTv = view.findViewById(R.id.st_left_cancel);
        // The title starts hidden and becomes visible only when setTitle is called.
        titleTv.setVisibility(View.GONE);

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置


        // The close icon works even before setOnClickListener is called: it always dismisses, and
        // it calls onClose only when a listener is set.
        iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mDialogClickListener != null) {
                    mDialogClickListener.onClose();
                }
                dismiss();
            }
        });

        return this;
    }

    public CommonDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        builder(R.layout.common_dialog_new);
    }

    public CommonDialog(Context context, int layoutRes) {
        super(context, R.style.ActionSheetDialogStyle);
        builder(layoutRes);

    }


    public CommonDialog setCancelableOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }


    public CommonDialog setContent(String content) {
        // Null or empty content leaves the layout's existing text in place.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content + "");
        }
        return this;
    }

    public CommonDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CommonDialog setLeftButton(String leftButton) {

        // The concatenation turns a null argument into the text "null" instead of clearing the
        // label; the same holds for the right button and the title.
        leftTv.setText(leftButton + "");

        return this;
    }

    /**
     * The buttons are wired here, not in the constructor, so they do nothing until this is called.
     * The cancel listener also sends back-press or outside-touch cancels to onCancel. Each call
     * replaces the earlier listener, including the one installed by showAsObservable.
     */
    public CommonDialog setOnClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
        leftTv.setOnClickListener(onClickListener);
        rightTv.setOnClickListener(onClickListener);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mDialogClickListener != null) {
                    mDialogClickListener.onCancel();
                }
            }
        });
        return this;
    }

    public CommonDialog setRightButton(String rightButton) {
        rightTv.setText(rightButton + "");
        return this;
    }

    public CommonDialog setTitle(String title) {
        titleTv.setText(title + "");
        titleTv.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Each subscription replaces the click listener and calls show(). The stream emits one event
     * for each button or close press and never completes, so it ends only when the subscriber
     * disposes of it.
     */
    public Observable<DialogEvent> showAsObservable() {
        return Observable.create(new ObservableOnSubscribe<DialogEvent>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<DialogEvent> emitter) {
                setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onCancel() {
                        emitter.onNext(new DialogEvent(CommonDialog.this, DialogEvent.TYPE_BUTTON_CANCEL));
                    }

                    @Override
                    public void onClose() {
                        emitter.onNext(new DialogEvent(CommonDialog.this, DialogEvent.TYPE_BUTTON_CLOSE));
                    }

                    @Override
                    public void onConfirm() {
                        emitter.onNext(new DialogEvent(CommonDialog.this, DialogEvent.TYPE_BUTTON_CONFIRM));
                    }
                });
                show();
            }
        });

    }

    /**
     * onCancel covers the left button and cancellation, onClose covers the close icon, and
     * onConfirm covers the right button.
     */
    public interface DialogClickListener {
        void onCancel();

        void onClose();

        void onConfirm();
    }
}
