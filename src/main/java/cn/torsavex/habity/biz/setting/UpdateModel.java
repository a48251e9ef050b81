/*
 * ViewModel that fetches update info and shows an update dialog over the top activity when the
 * response succeeds with data. checkUpdateAuto adds a self-removing forever-observer to
 * updateResponseData, then getUpdateInfo starts the request and posts the server response into
 * that same LiveData. The observer removes itself on its first value and passes the data to
 * handleUpdateInfo. pendingUpdateObserver keeps the latest observer so the next check can remove
 * it if it never fired.
 */
package cn.torsavex.habity.biz.setting;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.basebiz.vm.BaseViewModel;
import cn.torsavex.habity.R;
import cn.torsavex.habity.api.HabityApi;
import cn.torsavex.habity.biz.update.SelfUpdateDialog;
import cn.torsavex.habity.biz.update.UpdateBean;
import cn.torsavex.habity.biz.update.UpdateManager;

import com.blankj.utilcode.util.ActivityUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UpdateModel extends BaseViewModel<UpdateBean> {

    /**
     * One instance is shared by every getUpdateInfo call. It keeps the last posted response, and
     * each new request posts into it.
     */
    MutableLiveData<ApiResponse<UpdateBean>> updateResponseData = new MutableLiveData<>();

    /**
     * The observer added by the latest checkUpdateAuto call. It is kept so the next call can
     * remove it if it is still registered.
     */
    private Observer<ApiResponse<UpdateBean>> pendingUpdateObserver;

    @Override
    protected void doLoadData() {

    }

    public void checkUpdateAuto(boolean showLoadingDialog) {
        if (pendingUpdateObserver != null) {
            updateResponseData.removeObserver(pendingUpdateObserver);
        }
        // observeForever needs no lifecycle owner, so the observer stays until it removes itself
        // or the next check removes it.
        getUpdateInfo().observeForever(pendingUpdateObserver = new Observer<ApiResponse<UpdateBean>>() {
            @Override
            public void onChanged(ApiResponse<UpdateBean> response) {
                // one-shot observer
                updateResponseData.removeObserver(this);
                // A failed response, or one with no data, shows nothing, and the observer is
                // already gone.
                if (response.isSucceedWithData()) {
                    handleUpdateInfo(response.getData());
                }
            }
        });
    }


    public LiveData<ApiResponse<UpdateBean>> getUpdateInfo() {
        // Sets loading, then posts every response that reaches onResult, success or not. Failures
        // that reach onError only set an error state and post nothing, so the observer from
        // checkUpdateAuto stays registered.
        setLoading();
        HabityApi.getUpdate().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<UpdateBean>>(UpdateModel.this) {
                    @Override
                    protected void onResult(ApiResponse<UpdateBean> response) {
                        updateResponseData.postValue(response);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        setError(null);
                    }
                });
        // Returns the shared LiveData at once, and its value is set when the response arrives.
        return updateResponseData;
    }

    private void handleUpdateInfo(UpdateBean info) {

        // The dialog needs an activity. With none on top, the update info is dropped.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        handleUpdateInfo(activity, info);
    }


    private void handleUpdateInfo(Activity activity, UpdateBean info) {
        // No info, or info without an update, shows nothing. Types 1 and 2 build the same dialog
        // and listeners and differ only in the last constructor argument: true for 1, false for 2.
        // Any other type shows nothing.
        if (info == null || !info.hasUpdate()) {
        } else if (info.getUpType() == 1) {
            SelfUpdateDialog selfDialog = new SelfUpdateDialog(activity, R.style.dialog, info.getDesc(), info.getUpVersion(), true);
            selfDialog.show();
            // The yes button creates an UpdateManager with the download address, then closes the
            // dialog.
            selfDialog.setYesOnclickListener("立即更新", new SelfUpdateDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    new UpdateManager(AppManager.getApp(), activity, info.getDownAddress());
                    selfDialog.dismiss();

                }
            });
            // The no button gets an empty label, and tapping it only closes the dialog.
            selfDialog.setNoOnclickListener("", new SelfUpdateDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        } else if (info.getUpType() == 2) {
            SelfUpdateDialog selfDialog = new SelfUpdateDialog(activity, R.style.dialog, info.getDesc(), info.getUpVersion(), false);
            selfDialog.show();
            selfDialog.setYesOnclickListener("立即更新", new SelfUpdateDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    new UpdateManager(AppManager.getApp(), activity, info.getDownAddress());
                    selfDialog.dismiss();
                }
            });
            selfDialog.setNoOnclickListener("", new SelfUpdateDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    selfDialog.dismiss();
                }
            });
        }
    }

}
