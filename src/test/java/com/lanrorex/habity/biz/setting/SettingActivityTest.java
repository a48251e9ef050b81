package com.lanrorex.habity.biz.setting;

import static com.lanrorex.habity.biz.home.my.MyFragmentTest.await;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.bindAPhone;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.forgetStarted;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.lastToast;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.launch;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.openMeTab;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.my.MyFragmentTest;
import com.lanrorex.habity.biz.user.BindPhoneActivity;
import com.lanrorex.habity.biz.user.OneKeyLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The settings screen (SettingActivity), opened from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void closeActivities() {
        new MyFragmentTest().closeActivities();
    }

    static SettingActivity openSettings() {
        openMeTab(launch()).fragmentMeBinding.mySettingIv.performClick();
        return started(SettingActivity.class);
    }

    static String rowText(SettingActivity settings, int row) {
        return ((TextView) settings.findViewById(row).findViewById(R.id.item_des_tv)).getText().toString();
    }

    @Test
    public void loggingOutReturnsToTheLoginScreen() {
        SettingActivity settings = openSettings();
        forgetStarted();
        settings.findViewById(R.id.logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());

        dialog.findViewById(R.id.tv_right).performClick();
        AppDriver.idle(500);
        assertFalse(AccountManager.getInstance().isUserLogin());
        assertFalse(dialog.isShowing());
        assertTrue(settings.isFinishing());
        started(OneKeyLoginActivity.class);
    }

    @Test
    public void cancellingTheLogOutDialogKeepsTheAccount() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_left).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AccountManager.getInstance().isUserLogin());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void weChatIsBoundAndOnlyWithAPhoneUnbound() {
        SettingActivity settings = openSettings();
        assertEquals("去绑定", rowText(settings, R.id.wechat_container));
        assertEquals("去绑定", rowText(settings, R.id.phone_container));

        settings.findViewById(R.id.wechat_container).performClick();
        await("WeChat is bound", () -> AccountManager.getInstance().findPlatformInfo(2) != null
                && !"去绑定".equals(rowText(settings, R.id.wechat_container)));
        assertEquals(AccountManager.getInstance().findPlatformInfo(2).getNickname(), rowText(settings, R.id.wechat_container));
        assertEquals("绑定成功！", lastToast());

        // without a phone number WeChat cannot be unbound: the tap does nothing
        Dialog before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.wechat_container).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        String mobile = bindAPhone();
        await("the phone number is shown", () -> mobile.equals(rowText(settings, R.id.phone_container)));
        settings.findViewById(R.id.wechat_container).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要解除微信绑定吗？", ((TextView) confirm.findViewById(R.id.content_tv)).getText().toString());
        confirm.findViewById(R.id.st_right_confirm).performClick();
        await("WeChat is unbound", () -> "去绑定".equals(rowText(settings, R.id.wechat_container)));
        assertEquals(null, AccountManager.getInstance().findPlatformInfo(2));
        assertEquals("解绑成功！", lastToast());
    }

    @Test
    public void thePhoneRowOpensBindingOnlyWithoutAPhone() {
        SettingActivity settings = openSettings();
        forgetStarted();
        settings.findViewById(R.id.phone_container).performClick();
        started(BindPhoneActivity.class);

        bindAPhone();
        AppDriver.idle(200);
        forgetStarted();
        settings.findViewById(R.id.phone_container).performClick();
        assertEquals(null, org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = openSettings();
        assertNotEquals("0.00B", rowText(settings, R.id.clear_memory_container));

        settings.findViewById(R.id.clear_memory_container).performClick();
        assertFalse(cached.exists());
        assertEquals("0.00B", rowText(settings, R.id.clear_memory_container));
        assertEquals("缓存已清除", lastToast());
    }

    @Test
    public void checkingForAnUpdateSaysTheAppIsUpToDateAndAboutOpens() {
        SettingActivity settings = openSettings();
        assertEquals("v" + com.lanrorex.basebiz.AppManager.getAppVersionName(), rowText(settings, R.id.check_update_container));
        settings.findViewById(R.id.check_update_container).performClick();
        await("the answer is told", () -> "已是最新版本".equals(lastToast()));

        forgetStarted();
        settings.findViewById(R.id.aboutus_container).performClick();
        started(AboutUsActivity.class);
    }
}
