package com.lanrorex.habity.jg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void endTheRun() {
        AppDriver.endTheRun();
    }

    @Test
    public void openingAPushMessageOpensItsRoute() throws Exception {
        ActivityController<HomeActivity> controller = AppDriver.launchToHome();
        HomeActivity home = controller.get();

        NotificationMessage message = new NotificationMessage();
        message.msgId = "1001";
        message.notificationTitle = "今日目标";
        message.notificationExtras = "{\"id\":\"7\",\"style\":1,\"content\":\"看看你的金币\",\"is_h5\":0,\"active_url\":\"me\"}";
        pushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        controller.newIntent(next);
        AppDriver.idle(500);
        int meTab = home.findPageIndex("me");
        assertEquals(home.homeAdapter.getItemCount() - 1, meTab);
        assertEquals(meTab, home.viewPager.getCurrentItem());
    }

    @Test
    public void aPushMessageWithoutARouteOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.msgId = "1002";
        message.notificationExtras = "not a message";
        pushReceiver().onNotifyMessageOpened(app, message);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The receiver the push SDK hands notifications to: the one the manifest declares for its action. */
    private static JPushMessageReceiver pushReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent action = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryBroadcastReceivers(action, 0).get(0);
        return (JPushMessageReceiver) Class.forName(info.activityInfo.name).newInstance();
    }
}
