/*
 * Launch activity that starts app-wide startup work and then immediately hands off to the home
 * screen. onCreate creates a UserModel and runs initFirst, which starts login, polling, skin
 * setup, the deep-link scene listener, async startup tasks, cloud control, account events and ad
 * config. It then forwards its own launch intent to HomeActivity and finishes itself. Only after
 * that does it run actionsAfter for the dialog order, the title bar style and ad config events.
 * The login and cloud-control requests use observeForever observers that remove themselves after
 * the first value, so they keep working after the activity is gone.
 */
package com.lanrorex.habity.biz.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.polling.PollingManager;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.hjq.bar.TitleBar;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.cloud.bean.CloudControlBean;
import com.lanrorex.basebiz.dialog.AppDialogManager;
import com.lanrorex.basebiz.utils.LaunchTimer;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.user.UserModel;
import com.lanrorex.habity.core.AccountEventHandler;
import com.lanrorex.habity.core.AppTitleBarStyle;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.link.SceneListener;
import com.lanrorex.habity.skin.SkinManager;
import com.lanrorex.habity.task.AppTaskHelper;
import com.lanrorex.habity.util.AdvConfigEventBus;
import com.mob.moblink.MobLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SplashActivity extends BaseActivity {


    public UserModel userModel;

    @Override
    public String getPageName() {
        return "SplashActivity";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LaunchTimer.addRecord("SplashActivity onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Created directly rather than through ViewModelProvider, so it is not tied to this
        // activity's lifecycle; login and cloudControl both depend on it being set before
        // initFirst.
        userModel = new UserModel();
        initFirst();

        // Reusing the launch intent carries its extras and data over to HomeActivity;
        // overridePendingTransition(0, 0) removes the transition animation.
        Intent intent = getIntent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();

        // finish() only schedules destruction, so these setup calls still run inside this
        // onCreate.
        actionsAfter();
    }

    @Override
    public void onResume() {
        super.onResume();
        LaunchTimer.addRecord("SplashActivity onResume");
    }

    private void actionsAfter() {
        setupDialogConfig();

        TitleBar.initStyle(new AppTitleBarStyle(getApplicationContext()));

        AdvConfigEventBus.init();

        AppTaskHelper.disableAPIDialog();
    }


    public void initFirst() {
        login();
        PollingManager.pollStart();

        SkinManager.get().init();

        MobLink.setRestoreSceneListener(new SceneListener());

        AppTaskHelper.initJVerify();
        AppTaskHelper.executeAsyncStartupTask();

        cloudControl();

        AccountEventHandler.get().start();

        AdvManager.isUploadVideoShow = true;
        ADPosDefine.initLocalAdConfig();
    }

    private void login() {
        LaunchTimer.addRecord("splashActivity，尝试登录");

        // A stored login token selects auto login; without one a visitor login is used.
        LiveData<UserInfoData> loginLive = AccountManager.getInstance().getLoginToken() != null ?
                userModel.autoLogin() :
                userModel.visitLogin();

        loginLive.observeForever(new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Removing the observer on the first value keeps observeForever from holding on;
                // later emissions are not observed.
                loginLive.removeObserver(this);

                LaunchTimer.addRecord("splashActivity，登录完成");
            }
        });
    }

    private void setupDialogConfig() {
        // The resulting order is update, new_member, eleven, then battery, red_sign and daily
        // shuffled, e.g. update, new_member, eleven, daily, battery, red_sign.
        List<String> dialogIdListHighPriority = new ArrayList<>();
        dialogIdListHighPriority.add("update");
        dialogIdListHighPriority.add("new_member");
        dialogIdListHighPriority.add("eleven");

        // these dialogs come after the fixed ones in random order
        List<String> dialogIdList = new ArrayList<>();
        dialogIdList.add("battery");
        dialogIdList.add("red_sign");
        dialogIdList.add("daily");
        Collections.shuffle(dialogIdList);
        dialogIdListHighPriority.addAll(dialogIdList);

        // Only update and new_member are passed as ids that skip the login check.
        List<String> notCheckLoginIds = new ArrayList<>();
        notCheckLoginIds.add("update");
        notCheckLoginIds.add("new_member");

        AppDialogManager.get().clear();
        AppDialogManager.get().setDialogList(dialogIdListHighPriority, notCheckLoginIds);
    }

    public void cloudControl() {
        // Only the first cloud-control value is observed, and it is used just to record timing;
        // its content is ignored here.
        MutableLiveData<CloudControlBean> cloudData = userModel.cloudControl();
        cloudData.observeForever(new Observer<CloudControlBean>() {
            @Override
            public void onChanged(CloudControlBean s) {
                LaunchTimer.addRecord("云控加载结束");
                cloudData.removeObserver(this);
            }
        });
    }
}
