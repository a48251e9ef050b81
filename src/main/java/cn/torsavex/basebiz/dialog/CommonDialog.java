/*
 * Builds a centered confirm dialog with a title, content, left and right buttons and a close icon,
 * and reports clicks to one DialogClickListener. builder must run first, since it inflates the
 * layout and creates the BaseDialog that every setter and show rely on. The close icon is wired in
 * builder, but the two buttons get their click handler only in setOnClickListener. Each click
 * notifies the listener first and then dismisses. showAsObservable wraps this as an RxJava stream
 * of DialogEvent values, one per press.
 */
package cn.torsavex.basebiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torsavex.bizlib.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class CommonDialog {
    private Context mContext;
    private Dialog mDialog;
    private View iv_close;

    private TextView titleTv, contentTv, rightTv, leftTv;
    private DialogClickListener mDialogClickListener;

    public interface DialogClickListener {

        void onCancel();

        void onConfirm();

        void onClose();
    }

    public CommonDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Inflates the layout, looks up the views and creates a BaseDialog with the action-sheet
     * style; every setter, show and setOnClickListener require this to have run first.
     */
    public CommonDialog builder() {
        // 加载布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_new, null);
        iv_close = view.findViewById(R.id.iv_close);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        rightTv = (TextView) view.findViewById(R.id.st_right_confirm);
        leftTv = (TextView) view.findViewById(R.id.st_left_cancel);

        mDialog = new BaseDialog(mContext, R.style.ActionSheetDialogStyle);

        // 定义Dialog布局和参数
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(view, params);
        mDialog.getWindow().setGravity(Gravity.CENTER);

        // The close icon calls onClose only if a listener is set, then dismisses, so it closes the
        // dialog even with no listener.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialogClickListener != null) {
                    mDialogClickListener.onClose();
                }
                dismiss();
            }
        });
        return this;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public CommonDialog setCancelableOnTouchOutside(boolean cancelable) {
        mDialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }


    public CommonDialog setTitle(String title) {
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        titleTv.setText("" + title);
        return this;
    }

    public CommonDialog setContent(String content) {
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText("" + content);
        }
        return this;
    }

    public CommonDialog setLeftButton(String text) {
        leftTv.setText("" + text);
        return this;
    }

    public CommonDialog setRightButton(String text) {
        rightTv.setText("" + text);
        return this;
    }

    /**
     * 设置监听器
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both buttons share this handler and are told apart by view id; the listener runs
            // first, then the dialog is dismissed.
            int id = v.getId();
            if (id == R.id.st_left_cancel) {
                if (mDialogClickListener != null) {
                    mDialogClickListener.onCancel();
                }
                dismiss();
            } else if (id == R.id.st_right_confirm) {
                if (mDialogClickListener != null) {
                    mDialogClickListener.onConfirm();
                }
                dismiss();
            }
        }
    };

    /**
     * 显示对话框
     */
    public Dialog show() {
        // Returns null if builder was never called.
        if (mDialog != null) {
            mDialog.show();
        }
        return mDialog;

    }

    /**
     * Nothing happens until subscription: each subscriber replaces the current listener with one
     * that emits CANCEL, CONFIRM or CLOSE events, then shows the dialog. No completion is emitted
     * here, so a subscriber ends the stream by disposing.
     */
    public Observable<DialogEvent> showAsObservable() {
        return Observable.create(new ObservableOnSubscribe<DialogEvent>() {
            @Override
            public void subscribe(ObservableEmitter<DialogEvent> emitter) throws Throwable {
                CommonDialog.this.setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onCancel() {
                        emitter.onNext(new DialogEvent(CommonDialog.this,DialogEvent.TYPE_BUTTON_CANCEL));
                    }

                    @Override
                    public void onConfirm() {
                        emitter.onNext(new DialogEvent(CommonDialog.this,DialogEvent.TYPE_BUTTON_CONFIRM));
                    }

                    @Override
                    public void onClose() {
                        emitter.onNext(new DialogEvent(CommonDialog.this,DialogEvent.TYPE_BUTTON_CLOSE));
                    }
                });
                CommonDialog.this.show();
            }
        });
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // Any exception from the dialog's dismiss is swallowed.
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }

    }


    /**
     * Without this call the two buttons have no click handler; calling it again replaces the
     * previous listener.
     */
    public CommonDialog setOnClickListener(DialogClickListener onClick) {
        this.mDialogClickListener = onClick;
        leftTv.setOnClickListener(onClickListener);
        rightTv.setOnClickListener(onClickListener);
        return this;
    }

}
