package com.lanrorex.habity.biz.user;

import static com.lanrorex.habity.biz.user.OneKeyLoginTest.lastToast;
import static com.lanrorex.habity.biz.user.OneKeyLoginTest.logOutInSettings;
import static com.lanrorex.habity.biz.user.OneKeyLoginTest.open;
import static com.lanrorex.habity.biz.user.OneKeyLoginTest.simNumber;
import static com.lanrorex.habity.biz.user.OneKeyLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.habity.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** From the start, a visitor logs out on a phone without a SIM number: one-key login falls back to SMS login. */
    static LoginActivity smsLoginScreen() {
        simNumber(null);
        OneKeyLoginTest.launchToHome();
        logOutInSettings();
        open(OneKeyLoginActivity.class);
        return open(LoginActivity.class);
    }

    static void sendCode(LoginActivity login, String mobile) {
        login.mPhoneEt.setText(mobile);
        login.mSendCodeTv.performClick();
        waitFor(() -> TestServer.get().lastSmsCode(mobile) != null);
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
    public void theSmsCodeTheServerSentLogsInToThePhoneAccount() {
        LoginActivity login = smsLoginScreen();
        sendCode(login, "13900140001");
        login.mCheckCodeET.setText(TestServer.get().lastSmsCode("13900140001"));
        login.mLoginTv.performClick();
        waitFor(login::isFinishing);

        assertEquals("13900140001", AccountManager.getInstance().getMobile());
        assertNotNull(AccountManager.getInstance().findPlatformInfo(1));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongSmsCodeShowsTheServersMessageAndStaysLoggedOut() {
        LoginActivity login = smsLoginScreen();
        sendCode(login, "13900140002");
        String code = TestServer.get().lastSmsCode("13900140002");
        login.mCheckCodeET.setText(code.equals("0000") ? "1111" : "0000");
        login.mLoginTv.performClick();
        waitFor(() -> "验证码错误或已过期".equals(lastToast()));

        assertEquals("验证码错误或已过期", lastToast());
        assertFalse(AccountManager.getInstance().isUserLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginEndsInTheWeChatAccount() {
        LoginActivity login = smsLoginScreen();
        login.mWeixinIv.performClick();
        waitFor(login::isFinishing);

        assertNotNull(AccountManager.getInstance().findPlatformInfo(2));
        assertFalse(AccountManager.getInstance().isVisitor());
        assertTrue(login.isFinishing());
    }
}
