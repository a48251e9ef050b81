/*
 * View model for the wallet screen that fetches menus, wallet coin details and wallet info from
 * the app's API, each through the same pattern. Every call creates a fresh MutableLiveData and
 * subscribes the API observable with an ApiResultObserver bound to this model. A successful
 * response is posted to that LiveData. Failures are never posted; they go to the model through
 * setError(null), so a caller watching only the returned LiveData sees nothing on error.
 * doLoadData is empty, so nothing loads until one of the getters is called.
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
import com.lanrorex.habity.biz.home.my.bean.MenuBean;
import com.lanrorex.habity.biz.setting.bean.WalletBean;
import com.lanrorex.habity.biz.setting.bean.WalletCoinDetailBean;

public class WalletModel extends BaseViewModel<WalletBean> {

    @Override
    public void doLoadData() {

    }

    /**
     * Each call starts a new request and returns a new LiveData, so repeated calls share no result
     * and each caller must observe its own returned instance.
     */
    public LiveData<ApiResponse<MenuBean>> getMenus() {
        MutableLiveData<ApiResponse<MenuBean>> data = new MutableLiveData<>();

        HabityApi.getMenus().subscribe(new ApiResultObserver<ApiResponse<MenuBean>>(this, false) {
            @Override
            public void onError(@NonNull ApiException e) {
                // The ApiException is dropped here; only a null error reaches the model, so the
                // failure's detail is not passed on.
                WalletModel.this.setError(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<MenuBean> response) {
                // postValue lets the result arrive from a background thread; observers still
                // receive it on the main thread.
                data.postValue(response);
            }
        });
        return data;
    }


    public LiveData<ApiResponse<WalletCoinDetailBean>> getWalletDetailInfo() {
        MutableLiveData<ApiResponse<WalletCoinDetailBean>> data = new MutableLiveData<>();

        HabityApi.getWalletCoinDetail().subscribe(new ApiResultObserver<ApiResponse<WalletCoinDetailBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                WalletModel.this.setError(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<WalletCoinDetailBean> response) {
                data.postValue(response);
            }
        });
        return data;
    }


    public LiveData<ApiResponse<WalletBean>> getWalletInfo() {
        MutableLiveData<ApiResponse<WalletBean>> data = new MutableLiveData<>();

        HabityApi.getWallet().subscribe(new ApiResultObserver<ApiResponse<WalletBean>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                WalletModel.this.setError(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<WalletBean> response) {
                data.postValue(response);
            }
        });
        return data;
    }
}
