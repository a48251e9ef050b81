/*
 * ViewModel that sends an SMS verification code for a phone number and type, and reports the
 * outcome through its shared mainData LiveData.
 */
package cn.torsavex.habity.biz.setting;

import androidx.lifecycle.MutableLiveData;

import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.basebiz.api.CommonApi;
import cn.torsavex.basebiz.verify.bean.SmsInfo;
import cn.torsavex.basebiz.vm.BaseViewModel;

public class CheckCodeModel extends BaseViewModel<SmsInfo> {
    @Override
    protected void doLoadData() {

    }

    /**
     * Returns mainData at once, and the result arrives later. A call made while a request is still
     * loading starts nothing and returns the same LiveData, so repeated taps during a send make
     * only one request.
     */
    public MutableLiveData<SmsInfo> sendCheckCode(String phone, String type) {
        if(isLoading()) return mainData;
        this.setLoading();
        CommonApi.sendSms(phone,type)
                .subscribe(new ApiResultObserver<ApiResponse<SmsInfo>>(CheckCodeModel.this) {
                    @Override
                    protected void onResult(ApiResponse<SmsInfo> response) {
                        // A succeeded response moves the model to idle with the SMS info. Any
                        // other response sets an error state with no exception attached.
                        if (response.isSucceed()) {
                            CheckCodeModel.this.setIdle(response.getData());
                        } else {
                            CheckCodeModel.this.setError(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
        return mainData;
    }

}
