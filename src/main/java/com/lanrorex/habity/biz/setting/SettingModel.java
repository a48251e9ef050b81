/*
 * Wraps the customer service info request. Each call to getCustomerSericeInfo creates a new
 * LiveData, starts the HabityApi request, and posts either the raw response or null on error.
 * Success checks are left to the caller.
 */
package com.lanrorex.habity.biz.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.my.bean.CustomerSericeInfo;

public class SettingModel extends BaseViewModel {

    public LiveData<ApiResponse<CustomerSericeInfo>> getCustomerSericeInfo() {
        // Because each call gets a new LiveData, a value from an earlier request never reaches a
        // later observer.
        MutableLiveData<ApiResponse<CustomerSericeInfo>> data = new MutableLiveData<>();
        HabityApi.getCustomerSericeInfo().subscribe(new ApiResultObserver<ApiResponse<CustomerSericeInfo>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                data.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<CustomerSericeInfo> customerSericeInfoApiResponse) {
                data.postValue(customerSericeInfoApiResponse);
            }
        });
        return data;
    }

}
