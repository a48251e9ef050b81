package com.lanrorex.habity.biz.h5;

import static com.lanrorex.habity.AppDriver.answer;
import static com.lanrorex.habity.AppDriver.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.activity.H5Fragment;
import com.lanrorex.habity.biz.home.bribe.bean.BaseQuickItemBean;
import com.lanrorex.habity.biz.user.BindPhoneActivity;
import com.lanrorex.habity.dialog.ChargeAwardDialog;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.habity.dialog.LotteryDrawDialog;
import com.lanrorex.habity.dialog.RedPackRainAwardDialog;
import com.lanrorex.habity.stats.applog.bean.AppActBean;
import com.lanrorex.habity.stats.applog.db.AppActLogDao;
import com.lanrorex.sharelib.ui.ShareDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

// native graphics: the share poster is drawn, so that its QR code can be read (one sandbox for all
// the class's tests, which share the replacement server)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppH5JsApiTest {
    private static final String ORIGIN = "http://127.0.0.1:18080";

    private ActivityController<HomeActivity> home;
    private ActivityController<BindPhoneActivity> bindScreen;

    /** Ends the screens, so that their observers of the app-wide event bus and windows go with them. */
    @After
    public void closeScreens() {
        if (bindScreen != null) {
            bindScreen.pause().stop().destroy();
        }
        home.pause().stop().destroy();
    }

    /** The page's api(): an encrypted POST to the server through the `request` bridge. */
    static JSONObject api(WebView view, String path, JSONObject data, String callback) throws Exception {
        call(view, "request", new JSONObject().put("url", ORIGIN + path).put("method", "post")
                .put("encryption", 1).put("data", data), callback);
        return (JSONObject) answer(view, callback);
    }

    WebView activityTab() {
        home = AppDriver.launchToHome();
        home.get().bottomNavigation.getBottomNavigationItemView(1).performClick();
        AppDriver.idle(500);
        return ((H5Fragment) home.get().homeAdapter.getFragmentList().get(1)).binding.h5Webview;
    }

    /** Runs the main looper (and lets the network threads answer) until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(30);
            AppDriver.idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void activityTabDrawsAPrizeAndDoublesItAfterAVideo() throws Exception {
        WebView page = activityTab();
        assertEquals(ORIGIN + "/h5/lottery.html", shadowOf(page).getLastLoadedUrl());

        call(page, "zz.log", new JSONObject().put("type", "click").put("actentryid", "20000003").put("materialid", "draw1"), null);
        until(() -> logged("20000003", "draw1"));
        JSONObject draw = api(page, "/lottery/user_info/draw", new JSONObject().put("count", 1), "dscb1");
        assertEquals(0, draw.getInt("code"));
        JSONObject prize = draw.getJSONObject("data");
        call(page, "zz.showPrizeDialog", new JSONObject().put("prizeType", prize.get("prizeType"))
                .put("prizeLog", prize.get("prizeLog")).put("manyCount", prize.get("manyCount")), "dscb2");
        AppDriver.idle(300);
        GoldPrizeDialog dialog = (GoldPrizeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dialogGoldPrizeBinding.rlReceive.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof GoldPrizeDialog && ShadowDialog.getLatestDialog() != dialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        JSONArray ledger = api(page, "/wallet/detail_bonus", new JSONObject(), "dscb3")
                .getJSONObject("data").getJSONArray("detail");
        assertEquals("幸运大转盘翻倍", ledger.getJSONObject(0).getString("memo1"));
        assertEquals(prize.getJSONObject("prizeLog").getInt("value"), ledger.getJSONObject(0).getInt("chgbonus"));
    }

    static boolean logged(String entry, String material) {
        for (AppActBean row : AppActLogDao.getInstance(RuntimeEnvironment.getApplication()).queryLog(1000)) {
            if (entry.equals(row.getActentryid()) && material.equals(row.getMaterialid())) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static List<BaseQuickItemBean> shown(LotteryDrawDialog dialog) {
        return ((BaseQuickAdapter<BaseQuickItemBean, ?>) dialog.rv_10lc.getAdapter()).getData();
    }

    @Test
    public void tenDrawsListTheirPrizesAndDoubleThemAllWhileChipsAndUnknownPrizesCannotDouble() throws Exception {
        WebView page = activityTab();
        JSONObject prize = api(page, "/lottery/user_info/draw", new JSONObject().put("count", 10), "dscb1").getJSONObject("data");
        call(page, "zz.showPrizeDialog", new JSONObject().put("prizeType", prize.get("prizeType"))
                .put("prizeLog", prize.get("prizeLog")).put("manyCount", prize.get("manyCount")), "dscb2");
        AppDriver.idle(500);
        LotteryDrawDialog list = (LotteryDrawDialog) ShadowDialog.getLatestDialog();
        assertEquals(10, shown(list).size());
        int first = shown(list).get(0).value;
        list.rl_receive.performClick();
        until(() -> shown(list).get(0).value == 2 * first);
        assertEquals(View.GONE, list.rl_receive.getVisibility());

        call(page, "zz.showPrizeDialog", new JSONObject("{prizeType:1,prizeLog:{name:'手机碎片',value:1,sign:'chest-chip',icon:''}}"), "dscb3");
        AppDriver.idle(300);
        GoldPrizeDialog chip = (GoldPrizeDialog) ShadowDialog.getLatestDialog();
        assertTrue(chip.isShowing());
        assertTrue(chip.dialogGoldPrizeBinding.tvTitle.getText().toString().endsWith("手机碎片"));
        assertEquals(View.GONE, chip.dialogGoldPrizeBinding.rlReceive.getVisibility());
        chip.dismiss();

        call(page, "zz.showPrizeDialog", new JSONObject("{prizeType:1,prizeLog:{name:'?',value:1,sign:'other',icon:''}}"), "dscb4");
        AppDriver.idle(300);
        assertTrue(ShadowDialog.getLatestDialog() == chip);
    }

    @Test
    public void redPocketShowsTheRainOrChargeAwardAndAnswersWhichButtonWasTapped() throws Exception {
        WebView page = activityTab();
        call(page, "zz.redPocket", new JSONObject("{type:1,title:'88',subTitle:'红包雨',message:'恭喜',button:'去提现',bannerId:'q1y2c300000031',"
                + "redirectTo:'" + ORIGIN + "/h5/cashout.html'}"), "dscb1");
        AppDriver.idle(300);
        RedPackRainAwardDialog rain = (RedPackRainAwardDialog) ShadowDialog.getLatestDialog();
        assertEquals("88", rain.getDialogBinding().textRedpackRainNum.getText().toString());
        rain.getDialogBinding().btnRedpackRain.performClick();
        assertEquals("confirm", new JSONObject((String) answer(page, "dscb1")).getString("type"));
        assertEquals(ORIGIN + "/h5/cashout.html", shadowOf(page).getLastLoadedUrl());
        assertFalse(rain.isShowing());

        call(page, "zz.redPocket", new JSONObject("{type:2,amount:0.5,subTitle:'今日收益（元）',button:'去提现',bannerId:'q1y2c300000031',"
                + "redirectTo:'" + ORIGIN + "/h5/details.html'}"), "dscb2");
        AppDriver.idle(300);
        ChargeAwardDialog charge = (ChargeAwardDialog) ShadowDialog.getLatestDialog();
        assertEquals("¥0.5", charge.getDialogBinding().textChargeNum.getText().toString());
        charge.getDialogBinding().imgChargeClose.performClick();
        assertEquals("close", new JSONObject((String) answer(page, "dscb2")).getString("type"));
        assertEquals(ORIGIN + "/h5/cashout.html", shadowOf(page).getLastLoadedUrl());

        call(page, "zz.redPocket", new JSONObject("{type:3}"), "dscb3");
        AppDriver.idle(300);
        assertTrue(ShadowDialog.getLatestDialog() == charge);
    }

    @Test
    public void bindPhoneOpensTheBindScreenAndAnswersOnceThePhoneIsBound() throws Exception {
        WebView page = activityTab();
        call(page, "zz.bindPhone", new JSONObject(), "dscb1");
        AppDriver.idle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        bindScreen = Robolectric.buildActivity(BindPhoneActivity.class, next).setup();
        BindPhoneActivity bind = bindScreen.get();
        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        bind.mPhoneEt.setText(mobile);
        bind.mSendCodeTv.performClick();
        until(() -> TestServer.get().lastSmsCode(mobile) != null);
        bind.mCheckCodeET.setText(TestServer.get().lastSmsCode(mobile));
        bind.mBindTv.performClick();
        assertEquals(0, ((JSONObject) answer(page, "dscb1")).getInt("code"));
        assertEquals(mobile, AccountManager.getInstance().getMobile());
    }

    @Test
    public void bindWechatAnswersOnceTheServerHasBoundTheAccount() throws Exception {
        WebView page = activityTab();
        call(page, "zz.bindWechat", new JSONObject(), "dscb1");
        assertEquals(0, ((JSONObject) answer(page, "dscb1")).getInt("code"));
        boolean wechat = false;
        for (AccountInfo.PlatformInfoBean info : AccountManager.getInstance().getAccountInfo().getInfo()) {
            wechat |= "2".equals(info.getUser_type());
        }
        assertTrue(wechat);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void shareShowsTheInvitePosterDialogWithTheInviteCodeOnceInItsQrCode() throws Exception {
        WebView page = activityTab();
        call(page, "zz.share", new JSONObject().put("style", "invite").put("qrUrl", ORIGIN + "/h5/target.html")
                .put("poster", ORIGIN + "/h5/img/poster.png"), null);
        until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ORIGIN + "/h5/target.html#" + AccountManager.getInstance().getAccountInfo().getInvite_code(),
                AppDriver.posterQrText((ShareDialog<?>) ShadowDialog.getLatestDialog()));
    }
}
