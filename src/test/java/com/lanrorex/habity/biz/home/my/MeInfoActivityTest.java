package com.lanrorex.habity.biz.home.my;

import static com.lanrorex.habity.biz.home.my.MyFragmentTest.await;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.forgetStarted;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.lastToast;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.launch;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.openMeTab;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.habity.biz.user.BindPhoneActivity;
import com.lanrorex.habity.view.SettingItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The profile page (MeInfoActivity), opened by the avatar of the me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeInfoActivityTest {

    @After
    public void closeActivities() {
        new MyFragmentTest().closeActivities();
    }

    static MeInfoActivity openMeInfo() {
        openMeTab(launch()).fragmentMeBinding.userHeadIv.performClick();
        return started(MeInfoActivity.class);
    }

    static String hint(SettingItemView row) {
        return row.itemSettingBinding.tvHint.getText().toString();
    }

    @Test
    public void theProfileShowsTheAccountAndBindsWeChat() {
        MeInfoActivity info = openMeInfo();
        assertEquals(AccountManager.getInstance().getAccountInfo().getNickName(), hint(info.viewDataBinding.svName));
        assertEquals("去绑定", hint(info.viewDataBinding.svWx));
        assertEquals("去绑定", hint(info.viewDataBinding.svPhone));

        info.viewDataBinding.svWx.performClick();
        await("WeChat is bound", () -> !"去绑定".equals(hint(info.viewDataBinding.svWx)));
        assertEquals(AccountManager.getInstance().findPlatformInfo(2).getNickname(), hint(info.viewDataBinding.svWx));
        assertEquals("绑定成功！", lastToast());
    }

    @Test
    public void thePhoneRowBindsAPhoneOnlyWhenNoneIsBound() {
        MyFragment me = openMeTab(launch());
        me.fragmentMeBinding.userHeadIv.performClick();
        MeInfoActivity info = started(MeInfoActivity.class);
        forgetStarted();
        info.viewDataBinding.svPhone.performClick();
        started(BindPhoneActivity.class);
        assertTrue(info.isFinishing());

        String mobile = MyFragmentTest.bindAPhone();
        me.fragmentMeBinding.userHeadIv.performClick();
        MeInfoActivity again = started(MeInfoActivity.class);
        assertEquals(mobile, hint(again.viewDataBinding.svPhone));
        forgetStarted();
        again.viewDataBinding.svPhone.performClick();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(again.isFinishing());
    }
}
