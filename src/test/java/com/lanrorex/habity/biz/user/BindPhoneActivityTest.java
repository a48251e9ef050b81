package com.lanrorex.habity.biz.user;

import static com.lanrorex.habity.biz.user.OneKeyLoginTest.open;
import static com.lanrorex.habity.biz.user.OneKeyLoginTest.openSettings;
import static com.lanrorex.habity.biz.user.OneKeyLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.habity.R;
import com.lanrorex.habity.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /** Someone logs in with this number on another phone (one-key login there); returns that account's uid. */
    static String accountElsewhere(String mobile) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + TestServer.get().port() + "/login/quick").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"loginToken\":\"jv-" + mobile + "-elsewhere\",\"from_visitor\":\"0\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.getAsJsonObject("data").getAsJsonObject("userinfo").get("uid").getAsString();
        }
    }

    /** From the start, the visitor taps the phone row in the settings and asks for a bind code. */
    static BindPhoneActivity bindScreenWithCode(String mobile) {
        OneKeyLoginTest.launchToHome();
        openSettings().findViewById(R.id.phone_container).performClick();
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        bind.mPhoneEt.setText(mobile);
        bind.mSendCodeTv.performClick();
        waitFor(() -> TestServer.get().lastSmsCode(mobile) != null);
        bind.mCheckCodeET.setText(TestServer.get().lastSmsCode(mobile));
        return bind;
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
    public void aVisitorBindsANewNumberToTheSameAccount() {
        BindPhoneActivity bind = bindScreenWithCode("13900150001");
        String visitor = AccountManager.getInstance().getUid();
        bind.mBindTv.performClick();
        waitFor(bind::isFinishing);

        assertEquals("13900150001", AccountManager.getInstance().getMobile());
        assertEquals(visitor, AccountManager.getInstance().getUid());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aVisitorBindingTheNumberOfAnotherAccountConfirmsAndLogsInToIt() throws Exception {
        String other = accountElsewhere("13900150002");
        BindPhoneActivity bind = bindScreenWithCode("13900150002");
        bind.mBindTv.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(bind.getString(R.string.visitor_bind_tip), ((TextView) confirm.findViewById(R.id.content_tv)).getText().toString());
        confirm.findViewById(R.id.st_right_confirm).performClick();
        waitFor(bind::isFinishing);

        assertEquals(other, AccountManager.getInstance().getUid());
        assertEquals("13900150002", AccountManager.getInstance().getMobile());
        assertTrue(bind.isFinishing());
    }
}
