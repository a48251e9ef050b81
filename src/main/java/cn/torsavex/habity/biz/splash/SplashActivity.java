/*
 * Splash screen that makes startup wait on the privacy agreement, then waits three seconds before
 * logging in and routing to the next screen. onCreate shows the agreement dialog unless the
 * PRIVATE preference already holds a value; agreeing stores "ok", and both paths meet in
 * delayToInit. initData picks autoLogin when a login token exists and visitLogin otherwise. Each
 * of these observes UserModel LiveData and ends in onSplashFinish, which opens either the one-key
 * login screen or home, finishes this activity and runs the delayed startup tasks.
 */
package cn.torsavex.habity.biz.splash;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.torsavex.basebiz.account.AccountManager;
import cn.torsavex.basebiz.account.bean.UserAccountEvent;
import cn.torsavex.basebiz.account.bean.UserInfoData;
import cn.torsavex.basebiz.storage.sp.AppSPHolder;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.Navigator;
import cn.torsavex.habity.biz.setting.SelfDialogprivateagreement;
import cn.torsavex.habity.biz.user.UserModel;
import cn.torsavex.habity.core.BaseActivity;
import cn.torsavex.habity.task.AppTaskHelper;

import com.blankj.utilcode.util.ToastUtils;

public class SplashActivity extends BaseActivity {
    private UserModel userModel;
    private SelfDialogprivateagreement privateagreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Scoped to this activity through ViewModelProvider, so the same UserModel is returned
        // across configuration changes while the activity lives.
        userModel = new ViewModelProvider(this).get(UserModel.class);
        AccountManager.getInstance().observeAccountEvent(this, new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent account) {
                AccountManager.getInstance().isUserLogin();
            }
        });
        checkPrivateAgreement();
    }

    protected void initData() {
        if (AccountManager.getInstance().getLoginToken() != null) {
            autoLogin();
        } else {
            visitLogin();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The runnable is posted on the decor view, so initData runs on the main thread about 3000 ms
     * later.
     */
    private void delayToInit() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 3000);
    }

    /**
     * true sends the user to the one-key login screen and false goes home; the activity is
     * finished before the startup delay tasks are run.
     */
    private void onSplashFinish(boolean isOnKeyLogin) {
        if (isOnKeyLogin) {
            Navigator.gotoOnKeyLoginActivity();
        } else {
            Navigator.gotoHomeActivity();
        }
        finish();
        AppTaskHelper.executeStartupDelayTask();
    }

    private void visitLogin() {
        userModel.visitLogin().observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Only the idle and error states of the model end the splash; any other state
                // leaves the observer waiting for the next emission.
                if (userModel.isIdle()) {
                    ToastUtils.showShort(getString(R.string.login_success));
                    onSplashFinish(false);
                } else if (userModel.isError()) {
                    onSplashFinish(true);
                }
            }
        });
    }

    private void autoLogin() {
        userModel.autoLogin().observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // A null user means auto login gave no account, so the user is sent to the one-key
                // login screen instead of home.
                if (userInfoData != null) {
                    ToastUtils.showShort(getString(R.string.login_success));
                    onSplashFinish(false);
                } else {
                    onSplashFinish(true);
                }
            }
        });
    }

    private void checkPrivateAgreement() {
        if (AppSPHolder.AppInfoSp.getString("PRIVATE").equals("")) {
            privateagreementDialog = new SelfDialogprivateagreement(this, R.style.dialog, "用户协议和隐私政策");
            privateagreementDialog.show();
            privateagreementDialog.setYesOnclickListener("同意", new SelfDialogprivateagreement.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    privateagreementDialog.dismiss();
                    // Saving a non-empty value makes later launches skip the dialog and go
                    // straight to delayToInit.
                    AppSPHolder.AppInfoSp.put("PRIVATE", "ok");
                    delayToInit();
                }
            });
            privateagreementDialog.setNoOnclickListener("不同意", new SelfDialogprivateagreement.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    privateagreementDialog.dismiss();
                    finish();
                }
            });
        } else {
            delayToInit();
        }
    }
}
