/*
 * Shows the user's profile rows (avatar, nickname, WeChat, phone) and lets the user log in or bind
 * a phone or WeChat account. onCreate sets up the fixed row titles and hints, then reFreshUI fills
 * the rows from AccountManager's current state. initListener connects the phone and WeChat rows
 * and subscribes to account events. Each event may show a toast and always calls reFreshUI again,
 * so a login or binding that finishes while this screen is open is shown without reopening it.
 * WeChat actions go through UserModel.
 */
package com.lanrorex.habity.biz.home.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.biz.user.UserModel;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.databinding.ActivityMeInfoBinding;
import com.lanrorex.sharelib.platform.PlatformConstants;

public class MeInfoActivity extends BaseActivity {

    ActivityMeInfoBinding viewDataBinding;
    UserModel userModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the listeners that call bindThird and thirdLogin on it.
        userModel = new ViewModelProvider(this).get(UserModel.class);
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_me_info);
        viewDataBinding.svHead
                .setTitle(getString(R.string.str_head))
                .setHead(R.drawable.my_photo)
                .setOnClickListener(v -> {

                });
        viewDataBinding.svName
                .setTitle(getString(R.string.str_nc))
                .setRightArrow(true)
                .setTopLine(true);
        viewDataBinding.svWx
                .setTitle(getString(R.string.str_wxh))
                .setHint(getString(R.string.str_tobinding))
                .setHintColor(R.color.color_FF4FA6F8)
                .setRightArrow(true)
                .setTopLine(true);
        viewDataBinding.svPhone
                .setTitle(getString(R.string.str_phone_number))
                .setHint(getString(R.string.str_tobinding))
                .setHintColor(R.color.color_FF4FA6F8)
                .setRightArrow(true)
                .setTopLine(true);
        viewDataBinding.topbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // reFreshUI needs viewDataBinding, which is assigned above, and it overwrites the default
        // hints set in the row setup.
        reFreshUI();
        initListener();

    }

    private void initListener() {
        // Phone row cases: if logged in with a mobile set, it returns without navigating or
        // closing; if logged in with no mobile, it opens phone binding; if logged out, it opens
        // one-key login.
        viewDataBinding.svPhone.setOnClickListener(v -> {
            if (AccountManager.getInstance().isUserLogin()) {
                String acountPhone = AccountManager.getInstance().getAccountInfo().getMobile();
                if (!ObjectUtils.isEmpty(acountPhone)) {
                    return;
                }
                //手机号绑定
                Navigator.gotoBindPhoneActivity();
            } else {
                //手机号登录
                Navigator.gotoOnKeyLoginActivity();
            }
            // Reached only after one of the two navigations, so this screen closes when another
            // one opens.
            finish();
        });

        viewDataBinding.svWx.setOnClickListener(v -> {
            tryWeixinLoginOrBind();
        });

        // Observed against this activity's lifecycle. A login event shows login_success; among
        // other event types, only the two bind types and the unbind type show a toast.
        AccountManager.getInstance().observeAccountEvent(this, new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                String toastStr = "";
                if (userAccountEvent.isLoginEvent()) {
                    toastStr = StringUtils.getString(R.string.login_success);
                    ToastUtils.showShort(toastStr);
                } else {
                    switch (userAccountEvent.eventType) {
                        case AccountManager.TYPE_BIND_PHONE:
                            toastStr = "手机绑定成功！";
                            ToastUtils.showShort(toastStr);
                            break;
                        case AccountManager.TYPE_BIND_THIRD:
                            toastStr = "绑定成功！";
                            ToastUtils.showShort(toastStr);
                            break;
                        case AccountManager.TYPE_UNBIND_THIRD:
                            toastStr = "解绑成功！";
                            ToastUtils.showShort(toastStr);
                            break;
                    }
                }
                // Runs for every event, including types without a toast, so the rows always follow
                // the account state.
                reFreshUI();
            }
        });
    }

    /**
     * Reads AccountManager again on every call, so it can safely be run any number of times, for
     * example after each account event.
     */
    public void reFreshUI() {
        // 2: 微信平台
        AccountInfo.PlatformInfoBean weiXinBean = AccountManager.getInstance().findPlatformInfo(2);
        // The phone and name rows are only set when data is present, else they stay as they were.
        // The WeChat row goes back to the "to bind" hint and arrow when no binding is found.
        if (weiXinBean != null) {
            viewDataBinding.svWx.setHint(weiXinBean.getNickname()).setHintColor(R.color.color_bababa).setRightArrow(false);
        } else {
            viewDataBinding.svWx.setHint(getString(R.string.str_tobinding)).setHintColor(R.color.color_FF4FA6F8).setRightArrow(true);
        }

        // Guards the mobile and nickname reads when no account info is present.
        if (AccountManager.getInstance().getAccountInfo() != null) {
            String phoneStr = AccountManager.getInstance().getAccountInfo().getMobile();
            if (!TextUtils.isEmpty(phoneStr)) {
                viewDataBinding.svPhone.setHint(phoneStr).setHintColor(R.color.color_bababa).setRightArrow(false);
            }
            String nickName = AccountManager.getInstance().getAccountInfo().getNickName();
            if(!TextUtils.isEmpty(nickName)){
                viewDataBinding.svName.setHint(nickName).setRightArrow(false);
            }
        }

        // The avatar loads only when logged in; my_photo shows while loading, and it stays when
        // logged out because onCreate set it as the head.
        if (AccountManager.getInstance().isUserLogin()) {
            AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
            Glide.with(this)
                    .load(accountInfo.getAvatar())
                    .placeholder(R.drawable.my_photo)     //设置占位图
                    .into(viewDataBinding.svHead.getHeadImageView());
        }
    }

    @Override
    public String getPageName() {
        return MeInfoActivity.class.getSimpleName();
    }

    /**
     * Looks up platform 2. When logged in and not yet bound, it starts a WeChat bind. When logged
     * in and already bound, it does nothing. When logged out, it starts a WeChat login instead.
     */
    private void tryWeixinLoginOrBind() {
        AccountInfo.PlatformInfoBean weiXinBean = AccountManager.getInstance().findPlatformInfo(2);
        if (AccountManager.getInstance().isUserLogin()) {
            if (weiXinBean == null) {
                userModel.bindThird(PlatformConstants.WeChat);
            }
        } else {
            userModel.thirdLogin(PlatformConstants.WeChat);
        }

    }
}
