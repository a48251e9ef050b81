package com.lanrorex.basebiz.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.utils.EncryptUtil;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.UserGoals;
import com.lanrorex.habity.biz.home.task.bean.SignInResult;
import com.lanrorex.habity.biz.setting.bean.WalletBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import okio.Buffer;

/**
 * The API layer (ApiRequest, EncryptUtil, ApiEncryptInterceptor, ServiceGenerator,
 * MixedConverterFactory, CommonApi, HabityApi) against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    private static void visitorLogin() {
        ApiResponse<UserInfoData> response = CommonApi.loginVisit().blockingFirst();
        assertTrue(response.getMessage(), response.isSucceedWithData());
        AccountManager.getInstance().saveAccountInfo(response.getData(), AccountInfo.TYPE_VISITOR);
    }

    @Test
    public void encryptedBodyCarriesTheParamsUnderTheRequestKey() throws Exception {
        ApiRequest request = new ApiRequest(EncryptUtil.ENCRYPT_TYPE_COMMON).put("mobile", "13800000000");
        Buffer buffer = new Buffer();
        request.writeTo(buffer);
        String body = buffer.readUtf8();
        assertTrue(body.startsWith("params="));
        String json = EncryptUtil.get(EncryptUtil.ENCRYPT_TYPE_COMMON).decryptParams(body.substring("params=".length()));
        assertEquals("13800000000", new JSONObject(json).getString("mobile"));
        assertEquals(ApiRequest.MEDIA_TYPE_FORM_DATA, request.contentType());
    }

    @Test
    public void visitorLoginGivesAnAccountWithAToken() {
        visitorLogin();
        assertTrue(AccountManager.getInstance().isUserLogin());
        assertNotNull(AccountManager.getInstance().getLoginToken());
    }

    @Test
    public void savedGoalsAreReadBack() {
        visitorLogin();
        UserGoals goals = HabityApi.getUserGoals().blockingFirst().getData();
        GoalItem first = goals.getCultivate().get(0);
        GoalItem second = goals.getCultivate().get(1);
        assertTrue(HabityApi.collectGoals(Arrays.asList(first, second)).blockingFirst().isSucceed());
        UserGoals again = HabityApi.getUserGoals().blockingFirst().getData();
        assertEquals(Arrays.asList(String.valueOf(first.getId()), String.valueOf(second.getId())), again.joinCultivate);
    }

    @Test
    public void signInIsAcceptedOnceAndCreditsTheWallet() {
        visitorLogin();
        WalletBean before = HabityApi.getWallet().blockingFirst().getData();
        ApiResponse<SignInResult> first = HabityApi.signIn(1, 1, 0).blockingFirst();
        assertTrue(first.getMessage(), first.isSucceedWithData());
        WalletBean after = HabityApi.getWallet().blockingFirst().getData();
        assertEquals(before.getBalance() + first.getData().getMoney(), after.getBalance());

        ApiResponse<SignInResult> second = HabityApi.signIn(1, 1, 0).blockingFirst();
        assertNotEquals(0, second.getCode());
        assertEquals(after.getBalance(), HabityApi.getWallet().blockingFirst().getData().getBalance());
    }
}
