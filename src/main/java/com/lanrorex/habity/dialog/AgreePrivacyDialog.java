/*
 * Shows a non-cancelable dialog that asks the user to accept the user agreement and privacy
 * policy. The three-argument constructor builds the message and stores it with the title. The
 * message is styled text with two tappable links that open the policy page and the privacy page.
 * onCreate inflates the layout, binds the views in initView, then wires the yes and no buttons in
 * initEvent. The button setters write to the button views directly, so they must run after
 * onCreate has bound them. Neither button closes the dialog itself; closing is left to the
 * listeners the caller supplies.
 */
package com.lanrorex.habity.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.basebiz.view.richtext.NoUnderlineClickSpan;
import com.lanrorex.basebiz.view.richtext.TextSpanBuilder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.route.Navigator;

/**
 * 用户是否同意隐私策略
 */
@Deprecated
public class AgreePrivacyDialog extends BaseDialog {
    public TextView selfTtile, selfMSG, yes, no;
    public onNoOnclickListener noOnclickListener;
    public onYesOnclickListener yesOnclickListener;
    public CharSequence versonMSG;
    public String titleMSG, yesStr, noStr;

    public CharSequence label;

    /**
     * Only this constructor fills versonMSG and titleMSG; the other two constructors leave both
     * null, so the message and title views show no text. Each bracketed title carries its own
     * colour and click span, and tapping it calls the matching Navigator page method.
     */
    public AgreePrivacyDialog(Activity context, int theme, String titleMSG) {
        super(context, theme);
        label = TextSpanBuilder.create("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各项条款，您点击“同意”，即表示您已阅读并同意《用户协议》及《隐私政策》。\n\n查看完整版")
                .append("《趣养成用户协议》").foregroundColor(0xffffb901)
                .backgroundColor(Color.WHITE)
                .span(new NoUnderlineClickSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Navigator.gotoPolicyPage();
                    }
                })
                .append("及")
                .append("《隐私政策》").foregroundColor(0xffffb901)
                .backgroundColor(Color.WHITE)
                .span(new NoUnderlineClickSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Navigator.gotoPrivacyPage();
                    }
                }).build();
        this.titleMSG = titleMSG;
        this.versonMSG = label;
    }

    public AgreePrivacyDialog(Context context) {
        super(context);
    }

    public AgreePrivacyDialog(Context context, int theme) {
        super(context, theme);
    }


    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }


    private void initEvent(){
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, not when the click handler is wired, so a click
                // before any listener is set does nothing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initView(){
        selfMSG = (TextView) findViewById(R.id.selfdg_mesg);
        selfTtile = (TextView)findViewById(R.id.selfdg_title);
        yes = (TextView) findViewById(R.id.selfdg_yes);
        no = (TextView)findViewById(R.id.selfdg_no);

        // LinkMovementMethod is what lets the click spans in versonMSG receive taps; without it
        // the links are drawn but do nothing.
        selfMSG.setMovementMethod(LinkMovementMethod.getInstance());
        selfMSG.setText(versonMSG);
        selfTtile.setText(titleMSG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_agreement);
        initView();
        // With cancelling off, a back press or an outside touch cannot close the dialog, so the
        // user must answer through one of the two buttons.
        setCancelable(false);
        initEvent();
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        yes.setText(str);
        // A null str still clears the visible button text above, but the previous yesStr is kept.
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        no.setText(str);
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

}
