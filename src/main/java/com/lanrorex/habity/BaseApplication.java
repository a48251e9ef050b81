/*
 * Application entry point that loads through Tinker, naming its delegate and loader classes as
 * strings in the constructor. onCreate runs the superclass first, then analytics, suppression of
 * the system hidden-API warning, one-tap login, app bootstrap and two ad SDKs, in that order. It
 * also serves as WorkManager's configuration provider, so WorkManager is initialized on demand
 * with the job id range set here.
 */
package com.lanrorex.habity;

import androidx.appcompat.widget.shadow.xmanager.TTAdManagerHolder;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.androidquery.callback.AbstractAjaxCallback;
import com.blankj.utilcode.util.LogUtils;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import com.lanrorex.basebiz.AppManager;
import app.bootstrap.AppBootstrap;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseApplication extends TinkerApplication implements Configuration.Provider {
    public boolean isTest = false;

    public BaseApplication() {
        // Tinker loads these classes by name, so the delegate's fully qualified name has to match
        // its real class.
        super(15, "com.lanrorex.habity.BaseApplicationLike"
                , "com.tencent.tinker.loader.TinkerLoader", false);
    }

    /**
     * 隐藏系统-反射弹框提示
     */
    private void disableAPIDialog() {
        // Each block catches and prints its own exceptions, so a failure in the first does not
        // stop the second, and neither stops startup.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Marks the hidden-API warning as already shown on the current ActivityThread, so the
            // system does not display that dialog.
            mHiddenApiWarningShown.setBoolean(activityThread, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激光一键登录sdk
     */
    private void initJVerifica() {
        JVerificationInterface.setDebugMode(false);
        // Debug logging is turned off before init.
        JVerificationInterface.init(this);
    }

    /**
     * Passes Umeng the channel from AppManager, the phone device type and a null push secret, then
     * sets automatic page collection and turns Umeng logging off.
     */
    private void initUmeng() {
        //1.首先在Application中调用初始化接口，
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppManager.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, null);
        //2.设置统计场景
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);

        //4.设置是否开启日志
    }

    /**
     * Initializes the GDT ad SDK with its app id, then sets its channel, enables its mediation
     * tool and tags AQuery requests with an agent string that carries the integrated SDK version.
     */
    private void initYlhAd() {
        //优量汇
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
        GlobalSetting.setChannel(1);
        GlobalSetting.setEnableMediationTool(true);
        AbstractAjaxCallback.setAgent("GDTMobSDK-AQuery-" + SDKStatus.getIntegrationSDKVersion());

    }


    @Override
    public void onCreate() {
        // Calls into Tinker and the delegate's onCreate first, so that setup finishes before the
        // SDKs below.
        super.onCreate();
        LogUtils.dTag("splash", "app create");
        initUmeng();
        disableAPIDialog();
        initJVerifica();
        AppBootstrap.init(this);
        TTAdManagerHolder.init(this);
        initYlhAd();
    }

    /**
     * WorkManager starts on demand with its default configuration. Its JobScheduler ids start above
     * the app's own periodic job (id 1, AppTaskHelper.jobSchedulerStart), which they would replace.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setJobSchedulerJobIdRange(1000, 20000).build();
    }
}
