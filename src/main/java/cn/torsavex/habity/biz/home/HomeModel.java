/*
 * View model for the home screen whose only work is the new-member prize request; doLoadData does
 * nothing. Each call to getNewMemberPrize starts a fresh CommonApi request and returns its own
 * LiveData. That LiveData receives the response on success or null on error, so observers must
 * treat null as failure.
 */
package cn.torsavex.habity.biz.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.basebiz.account.bean.NewPrizeBean;
import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.basebiz.api.CommonApi;
import cn.torsavex.basebiz.vm.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class HomeModel extends BaseViewModel<Object> {
    @Override
    protected void doLoadData() {

    }

    public LiveData<ApiResponse<NewPrizeBean>> getNewMemberPrize() {
        MutableLiveData<ApiResponse<NewPrizeBean>> prizeData = new MutableLiveData<>();

        CommonApi.getNewMemberPrize().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<NewPrizeBean>>(null) {
                    @Override
                    protected void onResult(ApiResponse<NewPrizeBean> newPrizeBeanApiResponse) {
                        prizeData.postValue(newPrizeBeanApiResponse);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Posting null rather than leaving the value unset means HomeActivity's
                        // observer always runs, dismisses the dialog and removes itself.
                        prizeData.postValue(null);
                    }
                });
        return prizeData;
    }

}
