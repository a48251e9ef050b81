/*
 * Handles a customer-service info response for AboutUsActivity: it hides the loading indicator,
 * then opens the QQ group QR code with the group's Android key.
 */
package app.about.service;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.biz.home.my.bean.CustomerSericeInfo;
import com.lanrorex.habity.biz.setting.AboutUsActivity;

import app.ui.QqShareHelper;

public class CustomerServiceObserver implements Observer<ApiResponse<CustomerSericeInfo>> {
    public final  AboutUsActivity activity;
    public CustomerServiceObserver(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ApiResponse<CustomerSericeInfo> response) {
        // Runs before the null checks, so loading ends even when the response carries no QQ group.
        activity.dismissLoading();
        if (response != null && response.getData() != null && response.getData().getQq_group() != null) {
            CustomerSericeInfo customerSericeInfo = response.getData();
            QqShareHelper.openQqQrCode(activity, customerSericeInfo.getQq_group().getAndroid_key());
        }
    }
}
