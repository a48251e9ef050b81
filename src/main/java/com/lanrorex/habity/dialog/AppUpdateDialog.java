/*
 * Update prompt that shows the version name, a scrollable description, and confirm and close
 * buttons. The five-argument constructor stores the text and whether the dialog may be cancelled.
 * onCreate inflates the layout, initView fills the views from those fields, and initEvent forwards
 * button clicks to the listeners. The setters work before or after the dialog is created: before,
 * the views are still null and only yesStr and noStr are kept for initView; after, the button text
 * changes at once. Neither button closes the dialog; the listeners must.
 */
package com.lanrorex.habity.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.habity.R;

/**
 * app更新dialog
 */
public class AppUpdateDialog extends BaseDialog {

    public TextView selfMSG;      //更新描述
    public TextView newVersionName; //版本号
    public TextView yes;
    public Button no;
    /**
     * With these empty defaults, a button shows no text when no setter ran before the dialog was
     * created.
     */
    public String yesStr = "";
    public String noStr = "";
    public String versonMSG;       //版本升级描述
    public String versionTitle;   // 版本name
    /**
     * Defaults to false, so dialogs built with the one- or two-argument constructors cannot be
     * cancelled and hide their close button.
     */
    public boolean canCancel;   // 是否可取消

    public AppUpdateDialog.onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    public AppUpdateDialog.onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器

    public AppUpdateDialog(Context context) {
        super(context);
    }

    public AppUpdateDialog(Context context, int theme) {
        super(context, theme);
    }


    public AppUpdateDialog(Context context, int theme,
                           String versionMessage, String versionTitle, boolean cancelable) {
        super(context, theme);
        this.versonMSG = versionMessage;
        this.versionTitle = versionTitle;
        this.canCancel = cancelable;
    }

    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnclickListener(String str, AppUpdateDialog.onYesOnclickListener onYesOnclickListener) {
        if (yes != null) {
            yes.setText(str);
        }
        // A null str still clears the visible button text when the view exists, but the earlier
        // yesStr is kept for initView.
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, AppUpdateDialog.onNoOnclickListener onNoOnclickListener) {
        if (no != null) {
            no.setText(str);
        }
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }


    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 初始化界面控件的显示数据
     */
    private void initView() {
        newVersionName = (TextView) findViewById(R.id.new_version_name_tv);
        selfMSG = (TextView) findViewById(R.id.update_des_tv);
        yes = (TextView) findViewById(R.id.update_bt);
        yes.setText(yesStr);
        no = (Button) findViewById(R.id.iv_close);
        no.setText(noStr);
        newVersionName.setText("趣养成  " + versionTitle);
        // ScrollingMovementMethod lets a long description scroll inside its own text view.
        selfMSG.setMovementMethod(ScrollingMovementMethod.getInstance());
        selfMSG.setText(versonMSG);
        // The close button is hidden when cancelling is not allowed, matching setCancelable in
        // onCreate, so such a dialog can be left only through the confirm button's listener.
        if (!canCancel) {
            no.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        //初始化界面控件
        initView();
        //是否可取消
        setCancelable(canCancel);
        //初始化界面控件的事件
        initEvent();
    }

    /**
     * 设置确定按钮的回调
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    /**
     * 设置取消按钮的回调
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }

}
