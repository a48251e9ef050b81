package com.lanrorex.habity.biz.setting;

import static com.lanrorex.habity.biz.home.my.MyFragmentTest.await;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.forgetStarted;
import static com.lanrorex.habity.biz.home.my.MyFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.my.MyFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The about page (AboutUsActivity), opened from the settings of the me tab. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @After
    public void closeActivities() {
        new MyFragmentTest().closeActivities();
    }

    @Test
    public void aboutShowsTheVersionOpensTheTermsAndJoinsTheQqGroup() {
        SettingActivity settings = SettingActivityTest.openSettings();
        settings.findViewById(R.id.aboutus_container).performClick();
        AboutUsActivity about = started(AboutUsActivity.class);
        assertEquals("版本 " + AppManager.getAppVersionName(), ((TextView) about.findViewById(R.id.version_tv)).getText().toString());

        forgetStarted();
        about.findViewById(R.id.aboutus_container).performClick();
        WebPageActivity policy = started(WebPageActivity.class);
        assertEquals("用户协议", policy.getIntent().getStringExtra("title"));
        assertTrue(policy.getIntent().getStringExtra("url").endsWith("/policy.html"));
        about.findViewById(R.id.clear_memory_container).performClick();
        WebPageActivity privacy = started(WebPageActivity.class);
        assertEquals("隐私政策", privacy.getIntent().getStringExtra("title"));
        assertTrue(privacy.getIntent().getStringExtra("url").endsWith("/privacy.html"));

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        about.findViewById(R.id.wechat_container1).performClick();
        await("QQ is asked to join the group", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent join = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(join.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?"));
        assertTrue(join.getDataString().endsWith("k%3Dhabity-android"));
    }
}
