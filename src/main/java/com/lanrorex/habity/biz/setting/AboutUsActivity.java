/*
 * Shows an info page: it fills two row titles, the contact text and the version line, then wires
 * the clicks. The first clickable row asks SettingModel for customer service info and, when the
 * response is usable, passes its Android group key to CommunicationUtils. The other two rows open
 * the policy and privacy pages through Navigator, and the title bar's left button closes the page.
 * initData and initListener run only after the binding and the ViewModel exist, because both read
 * those fields.
 */
package com.lanrorex.habity.biz.setting;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.my.bean.CustomerSericeInfo;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.databinding.ActivityAboutusBinding;
import com.lanrorex.habity.util.CommunicationUtils;

public class AboutUsActivity extends BaseActivity {
    /**
     * Data binding for activity_aboutus; the included rows expose itemTitleTv and a root view that
     * takes the click.
     */
    ActivityAboutusBinding activityAboutusBinding;
    private SettingModel settingModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAboutusBinding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus);
        // The ViewModel is scoped to this activity, so repeated clicks reuse the same
        // SettingModel.
        settingModel = new ViewModelProvider(this).get(SettingModel.class);

        initData();
        initListener();
    }

    private void initData() {
        activityAboutusBinding.aboutusContainer.itemTitleTv.setText(R.string.str_yhxy);
        activityAboutusBinding.clearMemoryContainer.itemTitleTv.setText(R.string.str_ysxy);
        activityAboutusBinding.itemDesTv.setText(getString(R.string.contact_email));
        // version_info is a format string, and the app version name fills its argument.
        activityAboutusBinding.versionTv.setText(getString(R.string.version_info, AppManager.getAppVersionName()));
    }

    private void initListener() {
        activityAboutusBinding.wechatContainer1.setOnClickListener(v -> {
            // Each click starts a new request and adds a new observer; the loading dialog stays up
            // until that request's LiveData delivers a value.
            showLoadingDialog();
            // With this activity as the owner, the callback runs only while the page is at least
            // started, and it is removed when the page is destroyed.
            settingModel.getCustomerSericeInfo().observe(this, new Observer<ApiResponse<CustomerSericeInfo>>() {
                @Override
                public void onChanged(ApiResponse<CustomerSericeInfo> customerSericeInfoApiResponse) {
                    // The dialog is dismissed before the checks so that it closes on failure as
                    // well as on success.
                    dismissLoadingDialog();
                    // A null response or one without data means the request failed, and no join
                    // is attempted.
                    if (customerSericeInfoApiResponse != null && customerSericeInfoApiResponse.isSucceedWithData()) {
                        CommunicationUtils.joinQQGroup(AboutUsActivity.this, customerSericeInfoApiResponse.getData().getQq_group().getAndroid_key());
                    }
                }
            });

        });

        activityAboutusBinding.aboutusContainer.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoPolicyPage();
            }
        });

        activityAboutusBinding.clearMemoryContainer.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoPrivacyPage();
            }
        });

        // Only the left button acts; title and right clicks are ignored.
        activityAboutusBinding.topbar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    public String getPageName() {
        return "AboutUsActivity";
    }
}
