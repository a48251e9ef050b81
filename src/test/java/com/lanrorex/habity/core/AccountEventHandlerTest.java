package com.lanrorex.habity.core;

import static com.lanrorex.habity.biz.user.OneKeyLoginTest.logOutInSettings;
import static com.lanrorex.habity.biz.user.OneKeyLoginTest.open;
import static com.lanrorex.habity.biz.user.OneKeyLoginTest.simNumber;
import static com.lanrorex.habity.biz.user.OneKeyLoginTest.started;
import static com.lanrorex.habity.biz.user.OneKeyLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.bun.miitmdid.content.ContextKeeper;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.biz.user.OneKeyLoginActivity;
import com.lanrorex.habity.biz.user.OneKeyLoginTest;
import com.lanrorex.habity.storage.AppSPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountEventHandlerTest {

    /** How many open logs the replacement server has taken. */
    @SuppressWarnings("unchecked")
    static int openLogs() throws Exception {
        Object store = field(TestServer.get(), "store");
        Object data = field(store, "data");
        Integer n = ((Map<String, Integer>) field(data, "logs")).get("/log/app/start/add");
        return n == null ? 0 : n;
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static boolean openLogsAbove(int n) {
        try {
            return openLogs() > n;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The alias the push service holds for this device (kept where the program handed it over). */
    static String pushAlias() {
        return ContextKeeper.getApplicationContext().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("alias", null);
    }

    @Before
    public void setUp() {
        OneKeyLoginTest.freshInstall();
    }

    @After
    public void tearDown() {
        OneKeyLoginTest.freshInstall();
    }

    @Test
    public void logOutClearsTheLocalDataAndOpensOneKeyLogin() {
        OneKeyLoginTest.launchToHome();
        AppSPHelper.setSaveTask(true);
        AppSPHelper.setKeyRookieAwardDate("2024-05-01");

        logOutInSettings();

        assertFalse(AccountManager.getInstance().isUserLogin());
        assertEquals("", AppSPHolder.AccountSp.getString(AccountManager.KEY_ACCOUNT));
        assertFalse(AppSPHelper.isSaveTask());
        assertEquals("", AppSPHelper.getRookieAwardDate());
        assertNotNull(started(OneKeyLoginActivity.class));
    }

    @Test
    public void aLogOutWhileEveryScreenIsClosingStillClearsTheLocalData() {
        OneKeyLoginTest.launchToHome();
        AppSPHelper.setSaveTask(true);
        for (Activity activity : ActivityUtils.getActivityList()) {
            activity.finish();
        }
        started(OneKeyLoginActivity.class);

        // the server has ended the session, as a -10001 answer does
        AccountManager.getInstance().logOut();
        AppDriver.idle(300);

        assertFalse(AppSPHelper.isSaveTask());
        assertNotNull(started(OneKeyLoginActivity.class));
    }

    @Test
    public void logInSendsTheOpenLogAndSetsThePushAliasOfTheAccount() throws Exception {
        simNumber("13900230001");
        OneKeyLoginTest.launchToHome();
        logOutInSettings();
        int logs = openLogs();

        OneKeyLoginActivity oneKey = open(OneKeyLoginActivity.class);
        waitFor(oneKey::isFinishing);
        String alias = EncryptUtils.encryptMD5ToString(AccountManager.getInstance().getUid());
        waitFor(() -> alias.equals(pushAlias()) && openLogsAbove(logs));

        assertEquals(alias, pushAlias());
        assertTrue(openLogsAbove(logs));
    }
}
