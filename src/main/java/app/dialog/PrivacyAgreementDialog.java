/*
 * Shows a non-cancelable privacy prompt whose message ends with two tappable spans that open the
 * user agreement and privacy policy pages. The constructor builds the message, while onCreate
 * finds the views and wires the two buttons to whichever listeners are set. Button clicks only
 * forward to the listeners, which are left to close the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrorex.habity.R;

import app.route.AppNavigator;

import base.span.SpanClickListener;
import base.span.SpanMessageBuilder;

/**
 * 隐私政策提示弹窗
 */
@Deprecated
public class PrivacyAgreementDialog extends Dialog {

    public TextView cancelButton, confirmButton, messageView, titleView;
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;
    public CharSequence spannedMessage;
    public CharSequence message;
    public String title;


    public PrivacyAgreementDialog(Activity activity, int themeResId, String title) {
        super(activity, themeResId);
        // Fixed prefix text; the two link spans are appended after it in order, with a plain "及"
        // between them.
        SpanMessageBuilder builder = SpanMessageBuilder.of("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各项条款，您点击“同意”，即表示您已阅读并同意《用户协议》及《隐私政策》。\n\n查看完整版");
        builder.append("《趣养成用户协议》").setTextColor(0xFFFFB901).setHighlightColor(Color.WHITE).setClickListener(new SpanClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                AppNavigator.openUserAgreement();
            }
        });
        builder.append("及").append("《隐私政策》").setTextColor(0xFFFFB901).setHighlightColor(Color.WHITE).setClickListener(new SpanClickListener() {
            @Override
            public void onClick(@NonNull View widget) {
                AppNavigator.openPrivacy();
            }
        });
        // The cast requires build to return a SpannableStringBuilder; anything else throws
        // ClassCastException.
        spannedMessage = (SpannableStringBuilder) builder.build();
        this.title = title;
        this.message = spannedMessage;
    }


    public final void setupClickListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }

        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }

        });
    }


    public final void initViews() {
        messageView = (TextView) findViewById(R.id.selfdg_mesg);
        titleView = (TextView) findViewById(R.id.selfdg_title);
        confirmButton = (TextView) findViewById(R.id.selfdg_yes);
        cancelButton = (TextView) findViewById(R.id.selfdg_no);
        // Without LinkMovementMethod the clickable spans would not respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(message);
        titleView.setText(title);
    }


    /**
     * The buttons are found only in onCreate, so this method and setConfirmButton must be called
     * after the dialog has been created, for example after show; an earlier call hits a null view.
     */
    public void setCancelButton(String str, CancelListener cancelListener) {
        cancelButton.setText(str);
        this.cancelListener = cancelListener;
    }


    public void setConfirmButton(String str, ConfirmListener confirmListener) {
        confirmButton.setText(str);
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_agreement);
        initViews();
        // A back press cannot close the dialog, so only the buttons' listeners can act.
        setCancelable(false);
        setupClickListeners();
    }


    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
