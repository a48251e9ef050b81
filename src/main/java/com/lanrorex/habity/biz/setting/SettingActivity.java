/*
 * Builds the settings screen. It finds the row views by id, sets their titles, and attaches
 * handlers for phone binding, WeChat login, bind and unbind, the about page, logout, cache
 * clearing and update checks. Account state lives in the AccountManager singleton. reFreshUI reads
 * it to redraw the phone row, the WeChat row and the cache size, once at startup and again on
 * every account event observed from AccountManager. Login and binding go through a UserModel, and
 * update checks through an UpdateModel, both scoped to this activity. initView has to run before
 * initData and initListener because both use the fields it fills.
 */
package com.lanrorex.habity.biz.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.dialog.CommonDialog;
import com.lanrorex.basebiz.utils.CleanDataUtils;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.biz.user.UserModel;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.dialog.MsgDialog;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.sharelib.platform.PlatformConstants;

public class SettingActivity extends BaseActivity {

    /**
     * Description text of the WeChat row: the bound nickname, or the bind prompt.
     */
    private TextView mWeChatDesTv;
    /**
     * Description text of the phone row: the bound mobile number, or the bind prompt.
     */
    private TextView mPhoneDesTv;
    private TextView mLogout;
    /**
     * Created in initData after reFreshUI, and used only by click handlers and
     * tryWeixinLoginOrBind.
     */
    private UserModel userModel;

    private View mWeChatContainer;


    private View mClearMemoryContainer;

    private TextView mWeChatTitleTv;


    private TextView mPhoneTitleTv;


    private TextView mAboutUsTitleTv;


    private TextView mClearMemoryTitleTv;


    private TextView mUpdateTitleTv;


    /**
     * Description text of the check-update row, which shows the app version.
     */
    private TextView mVersionTv;


    private TitleBar mTitleBar;

    private View mUpdateContainer;

    private View mAboutContainer;

    /**
     * Description text of the cache row; it shows the total cache size and is updated after a
     * clear.
     */
    private TextView mClearMemoryDescTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a show event each time the page comes to the front, including on return from pages
        // opened here.
        AppActLogger.portActionLog("10000026", "", AppActConstants.ACT_ID, "","","show");
    }

    /**
     * Each row is an included layout with item_title_tv and item_des_tv children. The same child
     * ids repeat across rows, so each lookup first finds the row container and then searches
     * inside it.
     */
    private void initView(){
        mWeChatContainer = findViewById(R.id.wechat_container);
        mWeChatTitleTv = mWeChatContainer.findViewById(R.id.item_title_tv);
        // The phone row container is not kept in a field; it is found again by id wherever it is
        // needed.
        mPhoneTitleTv = findViewById(R.id.phone_container).findViewById(R.id.item_title_tv);
        mAboutContainer = findViewById(R.id.aboutus_container);
        mAboutUsTitleTv = mAboutContainer.findViewById(R.id.item_title_tv);

        mClearMemoryContainer = findViewById(R.id.clear_memory_container);
        mClearMemoryTitleTv = mClearMemoryContainer.findViewById(R.id.item_title_tv);
        mClearMemoryDescTv = mClearMemoryContainer.findViewById(R.id.item_des_tv);

        mUpdateContainer = findViewById(R.id.check_update_container);
        mUpdateTitleTv = mUpdateContainer.findViewById(R.id.item_title_tv);

        mTitleBar = findViewById(R.id.topbar);

        mVersionTv = mUpdateContainer.findViewById(R.id.item_des_tv);

        mWeChatDesTv = mWeChatContainer.findViewById(R.id.item_des_tv);
        mPhoneDesTv = findViewById(R.id.phone_container).findViewById(R.id.item_des_tv);

        mLogout = findViewById(R.id.logout);
    }

    private void initData(){

        mWeChatTitleTv.setText(R.string.str_wxh);
        mPhoneTitleTv.setText(R.string.str_phone_number);
        mAboutUsTitleTv.setText(R.string.str_gywm);
        mClearMemoryTitleTv.setText(R.string.str_qchc);
        mUpdateTitleTv.setText(R.string.str_jcgx);
        // A version name of "1.2.0", for example, is shown as "v1.2.0".
        mVersionTv.setText(String.format("v%s", AppManager.getAppVersionName()));
        // This runs before userModel is set, which is fine because reFreshUI reads only
        // AccountManager and the views.
        reFreshUI();
        userModel = new ViewModelProvider(this).get(UserModel.class);
    }

    private void initListener(){
        findViewById(R.id.phone_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged in without a mobile, the tap opens the bind-phone page. Logged in with a
                // mobile, it does nothing. Logged out, it opens one-key login.
                AppActLogger.portActionLog("10000026", "", AppActConstants.ACT_ID, "","2","click");
                if (AccountManager.getInstance().isUserLogin()){
                    if (ObjectUtils.isEmpty(AccountManager.getInstance().getAccountInfo().getMobile())){
                        Navigator.gotoBindPhoneActivity();
                    }
                }else {
                    Navigator.gotoOnKeyLoginActivity();
                }
            }
        });

        mWeChatContainer.setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View v) {
                AppActLogger.portActionLog("10000026", "", AppActConstants.ACT_ID, "","1","click");
                if (AccountManager.getInstance().isUserLogin()){
                    // Unbinding is offered only when both a mobile and a WeChat binding exist, so
                    // the account still has a phone number after WeChat is removed.
                    if (ObjectUtils.isNotEmpty(AccountManager.getInstance().getAccountInfo().getMobile())
                            && ObjectUtils.isNotEmpty(AccountManager.getInstance().findPlatformInfo(AccountInfo.TYPE_WEI_XIN))){
                        CommonDialog commonDialog = new CommonDialog(SettingActivity.this, R.layout.calendar_dialog_new);
                        commonDialog.setContent(StringUtils.getString(R.string.dialog_unbind_wx));
                        commonDialog.setLeftButton("取消");
                        commonDialog.setRightButton("确认");
                        commonDialog.setCancelableOnTouchOutside(false);
                        commonDialog.setOnClickListener(new CommonDialog.DialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // The observer registered below handles a TYPE_UNBIND_THIRD event
                                // with a toast and a redraw.
                                userModel.unbindThirdBind(AccountInfo.TYPE_WEI_XIN);
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onClose() {
                            }
                        });
                        commonDialog.show();
                    }else {
                        // When logged in with WeChat already bound but no mobile, the tap is
                        // ignored.
                        if (ObjectUtils.isNotEmpty(AccountManager.getInstance().findPlatformInfo(AccountInfo.TYPE_WEI_XIN))){
                            return;
                        }
                        tryWeixinLoginOrBind();
                    }
                }else {
                    // When logged out, tryWeixinLoginOrBind takes its login branch.
                    tryWeixinLoginOrBind();
                }
            }
        });

        mAboutContainer.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   AppActLogger.portActionLog("10000026", "", AppActConstants.ACT_ID, "","3","click");
                                                   Navigator.gotoAboutusActivity();
                                               }
                                           }
        );

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

        mLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppActLogger.portActionLog("10000026", "", AppActConstants.ACT_ID, "","6","click");
                // Confirming logs out through AccountManager, then closes the dialog and this
                // page; the left button gets no listener.
                new MsgDialog(SettingActivity.this)
                        .builder()
                        .setTitle(SettingActivity.this.getString(R.string.str_tcdl))
                        .setContent(SettingActivity.this.getString(R.string.str_qdtcdl)).setRightText(null,  (dialog, which) -> {
                            AccountManager.getInstance().logOut();
                            dialog.dismiss();
                            finish();
                        })
                        .setLeftText(null,null)
                        .show();
            }
        });

        // This observer is tied to the activity's lifecycle. A login event shows the success
        // toast; other events show a toast chosen by event type, and unlisted types show none.
        // Every event ends with reFreshUI so that the phone and WeChat rows match the new account
        // state.
        AccountManager.getInstance().observeAccountEvent(this, new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                if (userAccountEvent.isLoginEvent()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.login_success));
                } else {
                    switch (userAccountEvent.eventType) {
                        case AccountManager.TYPE_BIND_PHONE:
                            ToastUtils.showShort("手机绑定成功！");
                            break;
                        case AccountManager.TYPE_BIND_THIRD:
                            ToastUtils.showShort("绑定成功！");
                            break;
                        case AccountManager.TYPE_UNBIND_THIRD:
                            ToastUtils.showShort("解绑成功！");
                            break;
                    }
                }
                //重新刷新UI
                reFreshUI();
            }
        });

        mClearMemoryContainer.setOnClickListener(new HabbitClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                AppActLogger.portActionLog("10000026", "", AppActConstants.ACT_ID, "","4","click");
                //点击清理缓存
                CleanDataUtils.clearAllCache(SettingActivity.this.getBaseContext());
                ToastUtils.showLong(R.string.clean_data_tip);
                mClearMemoryDescTv.setText(CleanDataUtils.getTotalCacheSize(getApplicationContext()));
            }
        });

        mUpdateContainer.setOnClickListener(new HabbitClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                AppActLogger.portActionLog("10000026", "", AppActConstants.ACT_ID, "","5","click");
                // ViewModelProvider returns the same UpdateModel for this activity on every tap,
                // so its progress dialog field is shared across taps.
                UpdateModel updateModel = new ViewModelProvider(SettingActivity.this).get(UpdateModel.class);
                // Passing true shows a progress dialog during the check and the up-to-date toast
                // when a response carries no update.
                updateModel.checkUpdateAuto(true);
            }
        });
    }

    @Override
    public String getPageName() {
        return "SettingActivity";
    }

    /**
     * Redraws the rows that depend on state: cache size, phone and WeChat. A bound value is shown
     * in the gray resource color; otherwise the bind prompt is shown in the literal color.
     */
    public void reFreshUI() {
        mClearMemoryDescTv.setText(CleanDataUtils.getTotalCacheSize(getApplicationContext()));

        // Null account info and an empty mobile both fall back to the bind prompt.
        if (AccountManager.getInstance().getAccountInfo() != null && ObjectUtils.isNotEmpty(AccountManager.getInstance().getAccountInfo().getMobile())) {
            mPhoneDesTv.setText(AccountManager.getInstance().getAccountInfo().getMobile());
            mPhoneDesTv.setTextColor(ColorUtils.getColor(R.color.color_FFBABABA));
        } else {
            mPhoneDesTv.setText("去绑定");
            mPhoneDesTv.setTextColor(Color.parseColor("#4FA6F8"));
        }

        // A non-null WeChat platform entry means WeChat is bound, and its nickname is shown.
        AccountInfo.PlatformInfoBean platformInfoBean = AccountManager.getInstance().findPlatformInfo(AccountInfo.TYPE_WEI_XIN);
        if (platformInfoBean != null) {
            mWeChatDesTv.setText(platformInfoBean.getNickname());
            mWeChatDesTv.setTextColor(ColorUtils.getColor(R.color.color_FFBABABA));
        } else {
            mWeChatDesTv.setText("去绑定");
            mWeChatDesTv.setTextColor(Color.parseColor("#4FA6F8"));
        }
    }

    /**
     * Logged in without a WeChat entry, it requests binding; logged in and already bound, it does
     * nothing; logged out, it starts a WeChat login. Both requests go through UserModel with the
     * WeChat platform constant.
     */
    private void tryWeixinLoginOrBind(){
        AccountInfo.PlatformInfoBean platformInfoBean = AccountManager.getInstance().findPlatformInfo(AccountInfo.TYPE_WEI_XIN);
        if (AccountManager.getInstance().isUserLogin()){
            if (platformInfoBean == null)
                userModel.bindThird(PlatformConstants.WeChat);
        }else {
            userModel.thirdLogin(PlatformConstants.WeChat);
        }
    }
}
