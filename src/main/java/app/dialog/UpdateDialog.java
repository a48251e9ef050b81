/*
 * Shows an update prompt with the version name and a scrollable description, both given in the
 * constructor and applied when onCreate finds the views. The cancelable flag both hides the close
 * button and controls whether a back press may cancel the dialog. Clicks only forward to the
 * listeners set through setConfirmButton and setCancelButton.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrorex.habity.R;

public class UpdateDialog extends Dialog {

    public TextView confirmButton, descriptionView, versionNameView;
    public Button closeButton;
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;
    public String description;
    public String versionName;
    public boolean cancelable;


    public UpdateDialog(Context context, int themeResId, String description, String versionName, boolean cancelable) {
        super(context, themeResId);
        this.description = description;
        this.versionName = versionName;
        this.cancelable = cancelable;
    }


    public final void setupClickListeners() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }

        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });

    }


    public final void initViews() {
        versionNameView = (TextView) findViewById(R.id.new_version_name_tv);
        descriptionView = (TextView) findViewById(R.id.update_des_tv);
        confirmButton = (TextView) findViewById(R.id.update_bt);
        closeButton = (Button) findViewById(com.lanrorex.bizlib.R.id.iv_close);
        // The version name follows the fixed prefix and two spaces; a null versionName is shown as
        // "null".
        versionNameView.setText("趣养成  "+versionName);
        // ScrollingMovementMethod lets a long description scroll inside its view.
        descriptionView.setMovementMethod(ScrollingMovementMethod.getInstance());
        descriptionView.setText(description);

        // When the dialog is not cancelable, the close button is hidden, so it can still hold a
        // listener but cannot be clicked.
        if (!cancelable) {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * The views exist only after onCreate, so this method and setConfirmButton must be called once
     * the dialog has been created.
     */
    public void setCancelButton(String str, CancelListener cancelListener) {
        closeButton.setText(str);
        this.cancelListener = cancelListener;
    }


    public void setConfirmButton(String str, ConfirmListener confirmListener) {
        confirmButton.setText(str);
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        initViews();
        setCancelable(cancelable);
        setupClickListeners();
    }


    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
