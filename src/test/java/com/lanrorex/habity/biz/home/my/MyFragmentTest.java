package com.lanrorex.habity.biz.home.my;

import static androidx.appcompat.widget.shadow.xmanager.AdvManagerTest.plan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.basebiz.utils.FormatCommonUtils;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.route.RouteBean;
import com.lanrorex.habity.biz.setting.SettingActivity;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.cloud.DfAdvManager;
import com.lanrorex.habity.databinding.FragmentMeBinding;
import com.lanrorex.habity.storage.AppSPHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** The me tab (MyFragment) of the running program: wallet, header, menu and its entries, ads. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    public static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Launches to home on a device of its own, so that the visitor login gives a fresh account. */
    public static HomeActivity launch() {
        return launchController().get();
    }

    public static ActivityController<HomeActivity> launchController() {
        // A fresh install holds no account; the account singleton and utilcode's cached
        // preferences outlive a Robolectric test, so the saved account is cleared.
        AccountManager.getInstance().refreshAccountInfo(null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(Long.MIN_VALUE | new Random().nextLong()));
        ActivityController<HomeActivity> home = AppDriver.launchToHome();
        opened.add(home);
        return home;
    }

    /**
     * Runs the main looper until the condition holds: the app's requests answer on OkHttp's
     * threads, so real time has to pass too.
     */
    public static void await(String what, BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            AppDriver.idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Forgets the activities the program started so far. */
    public static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Creates the activity of this class that the program started first among those not yet taken. */
    public static <T extends Activity> T started(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, startedIntent(cls)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The intent of the first activity of this class that the program started and no one took yet. */
    public static Intent startedIntent(Class<? extends Activity> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** Binds a phone number of its own to the account, the way the bind-phone screen does. */
    public static String bindAPhone() {
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
        assertTrue(CommonApi.sendSms(mobile, "bind").blockingFirst().isSucceed());
        String code = TestServer.get().lastSmsCode(mobile);
        assertTrue(CommonApi.bindPhone(mobile, code, "1").blockingFirst().isSucceed());
        return mobile;
    }

    /** Taps the me tab of the bottom bar and waits for its menu from the server. */
    public static MyFragment openMeTab(HomeActivity home) {
        int index = home.findPageIndex("me");
        home.bottomNavigation.getBottomNavigationItemView(index).performClick();
        MyFragment me = (MyFragment) home.homeAdapter.getFragmentList().get(index);
        await("the menu is shown", () -> me.fragmentMeBinding != null
                && me.fragmentMeBinding.recycleMenus.getChildCount() > 0);
        return me;
    }

    /** Taps the menu entry whose active_url is this. */
    public static void tapMenu(MyFragment me, String activeUrl) {
        RecyclerView menus = me.fragmentMeBinding.recycleMenus;
        List<?> entries = ((BaseQuickAdapter<?, ?>) menus.getAdapter()).getData();
        for (int i = 0; i < entries.size(); i++) {
            if (activeUrl.equals(((RouteBean) entries.get(i)).getActive_url())) {
                menus.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        fail("no menu entry " + activeUrl);
    }

    /** The text of the last toast (utilcode's ToastUtils shows it in a view of its own). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() != null ? toast.getView().findViewById(android.R.id.message) : null;
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static List<String> menuNames(MyFragment me) {
        List<String> names = new ArrayList<>();
        for (Object entry : ((BaseQuickAdapter<?, ?>) me.fragmentMeBinding.recycleMenus.getAdapter()).getData()) {
            names.add(((RouteBean) entry).getName());
        }
        return names;
    }

    @After
    public void closeActivities() {
        // Later answers of this test's requests must find no live screen of it.
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the program
            }
        }
        opened.clear();
    }

    @Test
    public void meTabShowsTheWalletAndTheAccountTheServerHolds() {
        HomeActivity home = launch();
        // today's sign-in credits the wallet (refused if the sign-in tab already did it)
        HabityApi.signIn(1, 0, 0).blockingFirst();
        long balance = HabityApi.getWallet().blockingFirst().getData().getBalance();
        assertTrue(balance > 0);

        MyFragment me = openMeTab(home);
        await("the balance is shown", () -> me.fragmentMeBinding.showMoneyTv.getText().toString().equals("当前金币：" + balance));
        assertEquals(" ≈ " + FormatCommonUtils.formatGoldBalance(balance) + "元", me.fragmentMeBinding.showMoneyTv2.getText().toString());
        assertEquals(balance, AppSPHelper.getGoldNumber());
        AccountInfo account = AccountManager.getInstance().getAccountInfo();
        assertEquals(account.getNickName(), me.fragmentMeBinding.nickNameTv.getText().toString());
        assertEquals("邀请码：" + account.getInvite_code(), me.fragmentMeBinding.inviteCodeTv.getText().toString());
    }

    @Test
    public void menuEntriesAndHeaderOpenTheirScreens() {
        MyFragment me = openMeTab(launch());
        assertEquals(List.of("消息", "勋章", "提现", "奖品", "客服"), menuNames(me));

        tapMenu(me, "mine_tool_msg");
        started(MessageActivity.class);
        tapMenu(me, "mine_tool_medal");
        started(MedalActivity.class);
        RouteBean cashOut = (RouteBean) ((BaseQuickAdapter<?, ?>) me.fragmentMeBinding.recycleMenus.getAdapter()).getItem(2);
        tapMenu(me, cashOut.getActive_url());
        WebPageActivity web = started(WebPageActivity.class);
        assertEquals(cashOut.getActive_url(), web.getIntent().getStringExtra("url"));
        assertEquals("提现", web.getIntent().getStringExtra("title"));

        me.fragmentMeBinding.mySettingIv.performClick();
        started(SettingActivity.class);
        me.fragmentMeBinding.userHeadIv.performClick();
        started(MeInfoActivity.class);
        me.fragmentMeBinding.rlItem1.performClick();
        assertTrue(started(WebPageActivity.class).getIntent().getStringExtra("url").endsWith("details.html"));
    }

    /** Waits for a customer-service dialog (InfoDialog) other than the given one. */
    public static Dialog serviceDialog(Dialog before) {
        await("the customer-service dialog is shown", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest != before && latest.isShowing() && latest.findViewById(R.id.tv_desc) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void customerServiceShowsTheQqGroupAndJoinsIt() {
        MyFragment me = openMeTab(launch());
        tapMenu(me, "mine_tool_service");
        Dialog dialog = serviceDialog(null);
        TextView number = dialog.findViewById(R.id.tv_desc);
        assertEquals("或添加QQ交流群100000001", number.getText().toString());

        // without QQ the user is told to install it
        number.performClick();
        AppDriver.idle(100);
        assertFalse(dialog.isShowing());
        assertEquals("请先安装QQ", lastToast());

        // with QQ the group's android key goes to QQ
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        tapMenu(me, "mine_tool_service");
        serviceDialog(dialog).findViewById(R.id.tv_desc).performClick();
        Intent join = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(join.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?"));
        assertTrue(join.getDataString().endsWith("k%3Dhabity-android"));
    }

    @Test
    public void adsShowWithoutCloudControlAndTheImageBannerWithIt() {
        // one plan each on a platform that has the style (by the default weights the banner may
        // fall to OneWay, which has no banner and shows nothing)
        TestServer.get().setAdvPosition(ADPosDefine.ADV_BUTTON_CENTRE, true, List.of(plan(AdvManager.ADV_PLAT_TYPE_BXM, "me-bxm", 100)));
        TestServer.get().setAdvPosition(ADPosDefine.ADV_BANNER_ME, true, List.of(plan(AdvManager.ADV_PLAT_TYPE_GDT, "me-gdt", 100)));
        MyFragment me = openMeTab(launch());
        assertEquals(View.VISIBLE, me.fragmentMeBinding.flAdCentreMy.getVisibility());
        FragmentMeBinding shown = me.fragmentMeBinding;
        await("the ads are shown", () -> shown.flAdCentreMy.getChildCount() > 0
                && shown.badv.binding.flAdImg.getChildCount() > 0);
        assertEquals(View.GONE, me.fragmentMeBinding.banner.getVisibility());
        closeActivities();

        TestServer.get().setCloudFlag(CloudControl.QYC_REVIEW, true);
        try {
            me = openMeTab(launch());
            assertEquals(View.GONE, me.fragmentMeBinding.flAdCentreMy.getVisibility());
            assertEquals(View.VISIBLE, me.fragmentMeBinding.banner.getVisibility());
            assertEquals(View.GONE, me.fragmentMeBinding.showMoneyTv2.getVisibility());
            // no banner ad is asked for: the house ad stands in its place
            assertEquals(0, me.fragmentMeBinding.badv.binding.flAdImg.getChildCount());
            assertEquals(DfAdvManager.getInstance().ACTION_TITLE, me.fragmentMeBinding.badv.binding.tvAdTitle.getText().toString());
            // cash-out (3), prizes (4) and medals (8) are left out of the menu
            assertEquals(List.of("消息", "客服"), menuNames(me));
        } finally {
            TestServer.get().setCloudFlag(CloudControl.QYC_REVIEW, false);
            CloudControl.setCloudControl(HabityApi.cloudControl().blockingFirst().getData());
        }
    }
}
