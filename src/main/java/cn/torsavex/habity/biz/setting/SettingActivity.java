/*
 * Settings screen with rows for phone, a third-party account, cache size, update check and about,
 * plus a logout button. onCreate sets the layout, finds views, fills text from AccountManager and
 * CleanDataUtils, then wires listeners. initView must run first because the other two steps use
 * its fields. Account changes, cache clearing and logins all go through AccountManager. reFreshUI
 * redraws the cache size and phone text after clearing or after any account event.
 */
package cn.torsavex.habity.biz.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.torsavex.basebiz.account.AccountManager;
import cn.torsavex.basebiz.account.bean.AccountInfo;
import cn.torsavex.basebiz.account.bean.UserAccountEvent;
import cn.torsavex.basebiz.account.bean.UserInfoData;
import cn.torsavex.basebiz.utils.CleanDataUtils;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.Navigator;
import cn.torsavex.habity.biz.user.UserModel;
import cn.torsavex.habity.core.BaseActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class SettingActivity extends BaseActivity {
    private TextView mWeChatTitleTv;
    private TextView mPhoneTitleTv;
    private TextView mAboutUsTitleTv;
    private View mClearMemoryContainer;
    private View mUpdateContainer;
    private TextView mClearMemoryTitleTv;
    private TextView mUpdateTitleTv;
    private View mWeChatContainer;
    private View mAboutContainer;
    private TitleBar mTitleBar;
    private TextView mWeChatDesTv;
    private TextView mPhoneDesTv;
    private TextView mClearMemoryDescTv;
    private TextView mLogout;
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initData();
        initListener();
    }

    private void initView() {

        // Each row reuses a shared item layout, so its title and description are found inside that
        // row's container and not on the whole window.
        mWeChatTitleTv = findViewById(R.id.wechat_container).findViewById(R.id.item_title_tv);
        mPhoneTitleTv = findViewById(R.id.phone_container).findViewById(R.id.item_title_tv);
        mAboutUsTitleTv = findViewById(R.id.aboutus_container).findViewById(R.id.item_title_tv);
        mClearMemoryContainer = findViewById(R.id.clear_memory_container);
        mClearMemoryTitleTv = mClearMemoryContainer.findViewById(R.id.item_title_tv);
        mClearMemoryDescTv = mClearMemoryContainer.findViewById(R.id.item_des_tv);
        mUpdateContainer = findViewById(R.id.check_update_container);
        mUpdateTitleTv = mUpdateContainer.findViewById(R.id.item_title_tv);
        mAboutContainer = findViewById(R.id.aboutus_container);
        mWeChatContainer = findViewById(R.id.wechat_container);
        mTitleBar = findViewById(R.id.topbar);
        mWeChatDesTv = findViewById(R.id.wechat_container).findViewById(R.id.item_des_tv);
        mPhoneDesTv = findViewById(R.id.phone_container).findViewById(R.id.item_des_tv);
        mLogout = findViewById(R.id.logout);
    }

    private void initData() {
        mWeChatTitleTv.setText("微信号");
        mPhoneTitleTv.setText("手机号");
        mAboutUsTitleTv.setText("关于我们");
        mClearMemoryTitleTv.setText("清除缓存");
        mUpdateTitleTv.setText("检查更新");
        // The cache row's description shows the total cache size as text from CleanDataUtils.
        mClearMemoryDescTv.setText(CleanDataUtils.getTotalCacheSize(getApplicationContext()));
        // 2 = WeChat platform
        AccountInfo.PlatformInfoBean wxPlatformInfo = AccountManager.getInstance().findPlatformInfo(2);
        // The nickname is shown only when platform 2 is bound. Otherwise the description keeps its
        // layout text.
        if (wxPlatformInfo != null) {
            mWeChatDesTv.setText(wxPlatformInfo.getNickname());
        }
        // Both the account info and its mobile are checked for null before the number is shown.
        if (AccountManager.getInstance().getAccountInfo() != null
                && AccountManager.getInstance().getAccountInfo().getMobile() != null) {
            mPhoneDesTv.setText(AccountManager.getInstance().getAccountInfo().getMobile());
        }

        // Scoped to this activity, so every get with this owner returns the same UserModel, which
        // is also the one tryWeixinLoginOrBind uses.
        userModel = new ViewModelProvider(this).get(UserModel.class);
    }

    private void initListener() {
        findViewById(R.id.phone_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged in with no phone opens phone binding and closes this screen. Logged in
                // with a phone does nothing. Logged out opens one-key login and closes this
                // screen.
                if (AccountManager.getInstance().isUserLogin()) {
                    if (ObjectUtils.isEmpty(AccountManager.getInstance().getAccountInfo().getMobile())) {
                        Navigator.gotoBindPhoneActivity();
                        finish();
                    }
                } else {
                    Navigator.gotoOnKeyLoginActivity();
                    finish();
                }
            }
        });
        mWeChatContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryWeixinLoginOrBind();
            }
        });

        mAboutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoAboutusActivity();
            }
        });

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
        // Logout clears the account through AccountManager, then closes this screen.
        mLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().logOut();
                SettingActivity.this.finish();
            }
        });
        // This observer is tied to this activity's lifecycle. Every account event redraws the
        // cache size and phone text.
        AccountManager.getInstance().observeAccountEvent(this, new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent accountEvent) {
                reFreshUI();
            }
        });

        mClearMemoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache is cleared before refreshing, so the size shown is recomputed after
                // the clear.
                CleanDataUtils.clearAllCache(getBaseContext());
                ToastUtils.showLong(R.string.clean_data_tip);
                reFreshUI();
            }
        });

        mUpdateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scoped to the activity, so repeated taps reuse one UpdateModel. Its
                // checkUpdateAuto removes the previous pending observer before adding a new one.
                UpdateModel updateModel = new ViewModelProvider(SettingActivity.this).get(UpdateModel.class);
                updateModel.checkUpdateAuto(true);
            }
        });
    }


    /**
     * If logged in without platform 2 bound, this binds it. If logged in with it bound, this does
     * nothing. If logged out, this logs in through it. Either request is observed with this
     * activity as owner, so delivery stops when the screen is destroyed.
     */
    private void tryWeixinLoginOrBind() {
        AccountInfo.PlatformInfoBean platform = AccountManager.getInstance().findPlatformInfo(2);
        Observer<UserInfoData> observer = new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // The delivered value is not read. The toast shows only when userModel reports
                // idle at that moment.
                if(userModel.isIdle()) {
                    ToastUtils.showShort(getString(R.string.login_success));
                }
            }
        };
        if (AccountManager.getInstance().isUserLogin()) {
            if (platform == null) {
                userModel.bindThird("weixin_login").observe(SettingActivity.this,observer);
            }
        } else {
            userModel.thirdLogin("weixin_login").observe(SettingActivity.this,observer);
        }
    }

    /**
     * Runs after cache clearing and on every account event, and rewrites only what those can
     * change: the cache size and the phone from AccountManager.getMobile.
     */
    public void reFreshUI(){
        mClearMemoryDescTv.setText(CleanDataUtils.getTotalCacheSize(getApplicationContext()));
        AccountManager.getInstance().isUserLogin();
        mPhoneDesTv.setText(AccountManager.getInstance().getMobile());
    }

}
