package com.lanrorex.habity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.dialog.AppDialogManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.splash.SplashActivity;
import com.lanrorex.habity.dialog.AgreePrivacyDialog;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.stats.applog.logger.AppOnlineLogger;
import com.lanrorex.sharelib.ui.ShareDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.json.JSONObject;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Drives the program the way its host does: the launcher intent from the manifest, the splash's
 * hand-off to home, the main looper's clock.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Launches the manifest's launcher activity (with the replacement server up) and returns the
     * activity that it hands on to.
     */
    public static ActivityController<HomeActivity> launch() {
        TestServer.get();
        // a new process has no log upload under way (an earlier test's may never have answered)
        AppActLogger.mIsUploading = false;
        AppOnlineLogger.mIsUploading = false;
        // nor an earlier test's queue of start dialogs
        AppDialogManager.sInstance = new AppDialogManager();
        android.content.Context app = RuntimeEnvironment.getApplication();
        if (AppSPHolder.StatSp.getString("android_id", null) == null) {
            // each test is a device of its own, so its visitor account is its own
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                    "test" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    /**
     * Launches, agrees to the privacy terms when they are asked for, and lets the splash finish.
     */
    public static ActivityController<HomeActivity> launchToHome() {
        ActivityController<HomeActivity> home = launch();
        idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AgreePrivacyDialog && dialog.isShowing()) {
            ((AgreePrivacyDialog) dialog).yes.performClick();
        }
        idle(4000);
        return home;
    }

    /**
     * Runs the main looper's tasks for the given time, in small steps.
     */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Ends the dialogs and activities the test started and empties the app's stores and account
     * that outlive it (cached statically), so that the next test starts like a fresh install. Call it from each test
     * class's @After.
     */
    public static void endTheRun() {
        closeDialogs();
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : ActivityUtils.getActivityList()) {
            try {
                host.callActivityOnPause(activity);
                host.callActivityOnStop(activity);
            } catch (RuntimeException notResumed) {
                // only created: nothing to pause
            }
            host.callActivityOnDestroy(activity);
        }
        for (SPUtils store : new SPUtils[]{AppSPHolder.AccountSp, AppSPHolder.AppInfoSp, AppSPHolder.StatSp,
                AppSPHolder.AdvSp, AppSPHolder.AdvConfig, AppSPHolder.TempSp}) {
            store.clear(true);
        }
        AccountManager.manager = null;
    }

    /** Closes the dialogs that the test's run has shown. */
    public static void closeDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    /** The text of the QR code on the poster that a share dialog shows (drawn under native graphics). */
    public static String posterQrText(ShareDialog<?> dialog) throws Exception {
        Bitmap poster = ((BitmapDrawable) ((ImageView) dialog.binding.topContainer.getChildAt(0)).getDrawable()).getBitmap();
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels)));
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    /** Calls a bridge method the way a page does (window._dsbridge.call), on the web view's bridge thread. */
    public static JSONObject call(WebView view, String method, Object data, String callback) throws Exception {
        JSONObject args = new JSONObject().put("data", data == null ? JSONObject.NULL : data);
        if (callback != null) {
            args.put("_dscbstub", callback);
        }
        Object bridge = Shadows.shadowOf(view).getJavascriptInterface("_dsbridge");
        HandlerThread javaBridge = new HandlerThread("JavaBridge");
        javaBridge.start();
        FutureTask<Object> task = new FutureTask<>(() -> bridge.getClass().getMethod("call", String.class, String.class)
                .invoke(bridge, method, args.toString()));
        new Handler(javaBridge.getLooper()).post(task);
        String answer = (String) task.get(10, TimeUnit.SECONDS);
        javaBridge.quitSafely();
        idle(100);
        return new JSONObject(answer);
    }

    /** Waits for the asynchronous answer that the bridge sends to the page's callback. */
    public static Object answer(WebView view, String callback) throws Exception {
        for (int i = 0; i < 100 && !String.valueOf(Shadows.shadowOf(view).getLastEvaluatedJavascript()).contains("window[\"" + callback + "\"]"); i++) {
            Thread.sleep(30);
            idle(100);
        }
        String js = Shadows.shadowOf(view).getLastEvaluatedJavascript();
        return new JSONObject(js.substring(js.indexOf("f((") + 3, js.indexOf(").data)"))).opt("data");
    }
}
