/*
 * Update prompt dialog that shows a version title and scrollable release notes, with a confirm
 * view and an optional close button. The five-argument constructor stores the text and the cancel
 * flag. onCreate inflates the layout, binds the views, applies the flag and wires clicks that
 * forward to the yes and no listeners when they are set.
 */
package cn.torsavex.habity.biz.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.torsavex.habity.R;

public class SelfUpdateDialog extends Dialog {

    private Button no;
    private TextView yes;
    private TextView selfMSG, newVersionName;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    private String yesStr, noStr;
    private String versonMSG, versionTitle;
    private boolean canCancel;

    /**
     * Calls no.setText directly, so it must run after the dialog has been shown and onCreate has
     * bound the views; before that, no is still null.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        no.setText(str);
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * Same ordering rule as the no setter, since yes is bound in initView.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        yes.setText(str);
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public SelfUpdateDialog(Context context) {
        super(context);
    }

    public SelfUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    public SelfUpdateDialog(Context context, int themeResId, String versonMSG, String VersionTitle, boolean canCancel) {
        super(context, themeResId);
        this.versonMSG = versonMSG;
        this.versionTitle = VersionTitle;
        this.canCancel = canCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        initView();
        // When canCancel is false, back presses and outside touches do not dismiss the dialog, and
        // initView also hides the close button.
        setCancelable(canCancel);
        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null when its setter was never called, and the click is then
                // ignored.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }


    private void initView() {
        newVersionName = (TextView) findViewById(R.id.new_version_name_tv);
        selfMSG = (TextView) findViewById(R.id.update_des_tv);
        yes = (TextView) findViewById(R.id.update_bt);
        no = (Button) findViewById(R.id.iv_close);
        // versionTitle is appended to a fixed app-name prefix; a null title renders as the text
        // "null".
        newVersionName.setText("趣养成  " + versionTitle);
        selfMSG.setMovementMethod(ScrollingMovementMethod.getInstance());
        selfMSG.setText(versonMSG);
        if(!canCancel){
            no.setVisibility(View.GONE);
        }
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
