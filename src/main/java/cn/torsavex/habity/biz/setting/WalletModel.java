/*
 * ViewModel with two independent fetches, wallet info and coin detail. Each call returns a new
 * LiveData that receives the raw server response.
 */
package cn.torsavex.habity.biz.setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.basebiz.vm.BaseViewModel;
import cn.torsavex.habity.api.HabityApi;
import cn.torsavex.habity.biz.setting.bean.WalletBean;
import cn.torsavex.habity.biz.setting.bean.WalletCoinDetailBean;

public class WalletModel extends BaseViewModel<WalletBean> {
    @Override
    protected void doLoadData() {

    }

    /**
     * Each call makes a fresh LiveData and request, so observers of an earlier call never see
     * later results. Any response that reaches onResult is posted, success or not. Errors that
     * reach onError only set the model's error state, and the returned LiveData then gets no
     * value.
     */
    public LiveData<ApiResponse<WalletBean>> getWalletInfo() {
        MutableLiveData<ApiResponse<WalletBean>> data = new MutableLiveData<>();
        HabityApi.getWallet().subscribe(new ApiResultObserver<ApiResponse<WalletBean>>(WalletModel.this) {
            @Override
            protected void onResult(ApiResponse<WalletBean> response) {
                // postValue hands the value to the main thread, so this works without observeOn.
                data.postValue(response);
            }

            @Override
            protected void onError(ApiException e) {
                setError(null);
            }
        });
        return data;
    }

    /**
     * Works like getWalletInfo but for coin detail. Neither fetch sets a loading state before its
     * request.
     */
    public LiveData<ApiResponse<WalletCoinDetailBean>> getWalletDetailInfo() {
        MutableLiveData<ApiResponse<WalletCoinDetailBean>> data = new MutableLiveData<>();
        HabityApi.getWalletCoinDetail().subscribe(new ApiResultObserver<ApiResponse<WalletCoinDetailBean>>(WalletModel.this) {
            @Override
            protected void onResult(ApiResponse<WalletCoinDetailBean> response) {
                data.postValue(response);
            }

            @Override
            protected void onError(ApiException e) {
                setError(null);
            }
        });
        return data;
    }
}
