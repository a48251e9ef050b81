/*
 * Sends an SMS verification code through CommonApi and reports the outcome through the
 * BaseViewModel loading, idle and error states. It returns the shared mainData so callers can
 * observe that outcome.
 */
package com.lanrorex.habity.biz.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.basebiz.verify.bean.SmsInfo;
import com.lanrorex.basebiz.vm.BaseViewModel;

public class CheckCodeModel extends BaseViewModel<SmsInfo> {
    @Override
    public void doLoadData() {
    }

    public MutableLiveData<SmsInfo> sendCheckCode(String phone, String type) {
        // While a request is in flight, a second call starts nothing and returns the same
        // mainData, so repeated taps do not send another SMS.
        if (isLoading()) return mainData;
        setLoading();

        CommonApi.sendSms(phone, type)
                .subscribe(new ApiResultObserver<ApiResponse<SmsInfo>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        setError(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<SmsInfo> smsInfoApiResponse) {
                        // A response not marked as succeeded is handled like a network error, and
                        // the error carries no message.
                        if (smsInfoApiResponse.isSucceed()) {
                            setIdle(smsInfoApiResponse.getData());
                        } else {
                            setError(null);
                        }
                    }
                });
        return mainData;
    }
}
