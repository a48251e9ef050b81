package com.lanrorex.basebiz.hybird.api;

import static com.lanrorex.habity.AppDriver.answer;
import static com.lanrorex.habity.AppDriver.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.webkit.WebView;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.dialog.CommonDialog;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.biz.home.HomeActivity;
import com.lanrorex.habity.biz.home.activity.H5Fragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class H5JsApiTest {
    private static final String ORIGIN = "http://127.0.0.1:18080";
    private ActivityController<HomeActivity> home;

    /** Ends the screens, so that their observers of the app-wide event bus and windows go with them. */
    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    /** Runs the main looper (and lets the network threads answer) until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(30);
            AppDriver.idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    WebView challengeTab() {
        home = AppDriver.launchToHome();
        home.get().bottomNavigation.getBottomNavigationItemView(2).performClick();
        AppDriver.idle(500);
        return ((H5Fragment) home.get().homeAdapter.getFragmentList().get(2)).binding.h5Webview;
    }

    @Test
    public void pageGetsTheUserAndTheSystemAtOnce() throws Exception {
        WebView page = challengeTab();
        assertEquals(ORIGIN + "/h5/target.html", shadowOf(page).getLastLoadedUrl());
        JSONObject user = call(page, "getUserInfo", new JSONObject(), null).getJSONObject("data");
        assertEquals(AccountManager.getInstance().getUid(), user.getString("uid"));
        assertEquals(AccountManager.getInstance().getAccountInfo().getNickName(), user.getString("nickname"));
        assertEquals(AccountManager.getInstance().getAccountInfo().getInvite_code(),
                user.getJSONObject("userinfo").getString("invite_code"));
        JSONObject system = call(page, "getSystemInfo", new JSONObject(), null).getJSONObject("data");
        assertEquals(AppManager.getAppVersionName(), system.getString("version"));
        assertEquals("android", system.getString("platform"));
    }

    @Test
    public void requestAnswersWithTheServersRefusalOrTheConnectionError() throws Exception {
        WebView page = challengeTab();
        call(page, "request", new JSONObject().put("url", ORIGIN + "/lottery/user_info/double_get").put("method", "post")
                .put("data", new JSONObject().put("manycount", 999999)), "dscb1");
        JSONObject refused = (JSONObject) answer(page, "dscb1");
        assertTrue(refused.getInt("code") != 0);
        assertEquals("没有这次抽奖", refused.getString("message"));

        for (String method : new String[]{"get", "post"}) {
            call(page, "request", new JSONObject().put("url", "http://127.0.0.1:1/user_info/get").put("method", method)
                    .put("data", new JSONObject()), "dscb_" + method);
            assertEquals(1002, ((JSONObject) answer(page, "dscb_" + method)).getInt("code"));
        }
    }

    @Test
    public void showAdsAnswersOnceTheVideoHasClosed() throws Exception {
        WebView page = challengeTab();
        call(page, "showAds", new JSONObject().put("videoId", "q1y2c300000011"), "dscb1");
        assertEquals(0, new JSONObject((String) answer(page, "dscb1")).getInt("code"));
    }

    @Test
    public void showToastShowsTheTitleOnlyWhenThereIsOneAndHideToastTakesItDown() throws Exception {
        WebView page = challengeTab();
        int before = ShadowToast.shownToastCount();
        call(page, "showToast", new JSONObject().put("duration", 2000), null);
        assertEquals(before, ShadowToast.shownToastCount());
        call(page, "showToast", new JSONObject().put("title", "抽奖中…").put("duration", 2000), null);
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        assertEquals(0, call(page, "hideToast", new JSONObject(), null).getInt("code"));
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }

    /** The phone's calendar: one calendar (id 3); events and reminders get the next row id. */
    public static class CalendarProvider extends ContentProvider {
        private long rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            if (uri.getPath().startsWith("/calendars")) {
                cursor.addRow(new Object[]{3});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void settingRemindAsksFirstWhenToldToAndThenWritesTheCalendarEvent() throws Exception {
        WebView page = challengeTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver.registerProviderInternal("com.android.calendar", new CalendarProvider());
        ShadowContentResolver calendar = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());

        call(page, "settingRemind", new JSONObject("{isShow:'1',title:'习惯打卡',body:'今天的目标完成了吗？',remindId:1,"
                + "timeString:'2030-01-02 08:00'}"), "dscb1");
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(calendar.getInsertStatements().isEmpty());
        ask.rightTv.performClick();
        assertEquals(0, ((JSONObject) answer(page, "dscb1")).getInt("code"));
        ContentValues event = calendar.getInsertStatements().get(0).getContentValues();
        assertEquals("习惯打卡", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(3, (int) event.getAsInteger(CalendarContract.Events.CALENDAR_ID));
        ContentValues reminder = calendar.getInsertStatements().get(1).getContentValues();
        assertEquals(-480, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));

        call(page, "settingRemind", new JSONObject("{title:'喝水',body:'',timeString:'2030-01-02 09:30'}"), "dscb2");
        assertTrue(ShadowDialog.getLatestDialog() == ask);
        assertEquals("喝水", calendar.getInsertStatements().get(2).getContentValues().getAsString(CalendarContract.Events.TITLE));
        // a call without data writes nothing and leaves the page running
        int writes = calendar.getInsertStatements().size();
        call(page, "settingRemind", null, "dscb3");
        assertEquals(writes, calendar.getInsertStatements().size());
    }

    @Test
    public void unknownMethodsAnswerMinusOneAndCallsIntoThePageWaitUntilItIsReady() throws Exception {
        WebView page = challengeTab();
        assertEquals(-1, call(page, "noSuchMethod", new JSONObject(), null).getInt("code"));

        String before = shadowOf(page).getLastEvaluatedJavascript();
        home.pause();
        AppDriver.idle(100);
        assertEquals(before, shadowOf(page).getLastEvaluatedJavascript());
        call(page, "_dsb.dsinit", new JSONObject(), null);
        String hide = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(hide.startsWith("window._handleMessageFromNative(") && hide.contains("\"method\":\"onHide\""));
        home.resume();
        AppDriver.idle(100);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"method\":\"onShow\""));
    }
}
