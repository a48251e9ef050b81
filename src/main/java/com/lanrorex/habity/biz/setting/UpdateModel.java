/*
 * Checks the server for a new app version and, if there is one, shows an update dialog on the
 * current top activity through AppDialogManager under the "update" key. checkUpdateAuto can show a
 * progress dialog, then calls getUpdateInfo for a one-shot LiveData and reacts to its first value.
 * handleUpdateInfo picks the dialog variant by upType. When there is no update or the response
 * failed, showDialog gets null for the same key. mProgressDialog is the only state kept between
 * calls, and dismissDialog clears it.
 */
package com.lanrorex.habity.biz.setting;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.dialog.AppDialogManager;
import com.lanrorex.basebiz.dialog.WProgressDialogFactory;
import com.lanrorex.basebiz.dialog.WProgressDialogWithNoBg;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.habity.R;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.update.UpdateBean;
import com.lanrorex.habity.biz.update.UpdateManager;
import com.lanrorex.habity.dialog.AppUpdateDialog;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UpdateModel extends BaseViewModel<UpdateBean> {

    /**
     * Progress dialog for the running check; it is null when none is open.
     */
    private WProgressDialogWithNoBg mProgressDialog;

    @Override
    public void doLoadData() {

    }

    private void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void checkUpdateAuto(boolean hasLoadingDialog) {
        // Closes any dialog left from an earlier check so it is not left open behind the new one.
        dismissDialog();
        if (hasLoadingDialog) {
            // Created for whichever activity is on top, which may not be the caller, and set
            // non-cancelable so the user cannot dismiss it while the request runs.
            mProgressDialog = WProgressDialogFactory.create(ActivityUtils.getTopActivity());
            mProgressDialog.setCancelable(false);
        }

        LiveData<ApiResponse<UpdateBean>> responseLiveData = getUpdateInfo();
        // observeForever has no lifecycle owner, so the observer has to remove itself, which it
        // does on the first value. Each request gets a LiveData of its own.
        responseLiveData.observeForever(new Observer<ApiResponse<UpdateBean>>() {
            @Override
            public void onChanged(ApiResponse<UpdateBean> updateBeanApiResponse) {
                responseLiveData.removeObserver(this);
                dismissDialog();
                // An update is handled only when the response succeeded with data and hasUpdate is
                // true. A null response from an error, or a response with no update, goes to the
                // else branch.
                if (updateBeanApiResponse != null && updateBeanApiResponse.isSucceedWithData() && updateBeanApiResponse.getData().hasUpdate()){
                    handleUpdateInfo(updateBeanApiResponse.getData());
                }else {
                    // Every no-update case passes null for the "update" key.
                    AppDialogManager.get().showDialog("update", null);
                    // The toast appears only for checks that show a loading dialog and received a
                    // response. A failed request, which delivers null, stays silent. For example,
                    // checkUpdateAuto(false) with no update shows no toast.
                    if (hasLoadingDialog && updateBeanApiResponse != null) {
                        ToastUtils.showLong("已是最新版本");
                    }
                }
            }
        });
    }

    private void handleUpdateInfo(UpdateBean updateInfo){
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity, no dialog is shown and showDialog is not called.
        if (activity != null){
            handleUpdateInfo(activity, updateInfo);
        }
    }

    private void handleUpdateInfo(Activity activity, UpdateBean update){
        if (update != null && update.hasUpdate()) {
            AppUpdateDialog.onYesOnclickListener onYesOnclickListener;
            AppUpdateDialog.onNoOnclickListener onNoOnclickListener;
            // upType 1 builds the dialog with true as its last argument and logs show, confirm and
            // cancel. upType 2 passes false and logs show and confirm only. Any other upType
            // passes null to showDialog.
            if (update.getUpType() == 1) {
                AppUpdateDialog updateDialog = new AppUpdateDialog(activity, R.style.dialog, update.getDesc(), update.getUpVersion(), true);
                AppActLogger.portActionLog("10000027","",AppActConstants.ACT_ID,
                        "","","show");
                onYesOnclickListener = new AppUpdateDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        AppActLogger.portActionLog("10000027", "", AppActConstants.ACT_ID, "","1","click");
                        // Built from the application context, this activity and the download
                        // address from the response; the dialog is dismissed afterwards.
                        UpdateManager manager = new UpdateManager(AppManager.getApp(), activity, update.getDownAddress());
                        updateDialog.dismiss();
                    }
                };
                updateDialog.setYesOnclickListener("立即更新", onYesOnclickListener);

                onNoOnclickListener = new AppUpdateDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        AppActLogger.portActionLog("10000027", "", AppActConstants.ACT_ID, "","2","click");
                        updateDialog.dismiss();
                    }
                };
                updateDialog.setNoOnclickListener("", onNoOnclickListener);

                // The dialog is handed to AppDialogManager under the "update" key rather than
                // shown directly.
                AppDialogManager.get().showDialog("update", updateDialog);
            } else if (update.getUpType() == 2) {
                AppUpdateDialog updateDialog = new AppUpdateDialog(activity, R.style.dialog, update.getDesc(), update.getUpVersion(), false);
                AppActLogger.portActionLog("10000028","",AppActConstants.ACT_ID,
                        "","","show");
                onYesOnclickListener = new AppUpdateDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        AppActLogger.portActionLog("10000028","",AppActConstants.ACT_ID,
                                "","1","click");
                        UpdateManager manager = new UpdateManager(AppManager.getApp(), activity, update.getDownAddress());
                        updateDialog.dismiss();
                    }
                };
                updateDialog.setYesOnclickListener("立即更新", onYesOnclickListener);

                onNoOnclickListener = new AppUpdateDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        updateDialog.dismiss();
                    }
                };
                updateDialog.setNoOnclickListener("", onNoOnclickListener);

                AppDialogManager.get().showDialog("update", updateDialog);
            } else {
                AppDialogManager.get().showDialog("update", null);
            }
        } else {
            AppDialogManager.get().showDialog("update", null);
        }
    }

    public LiveData<ApiResponse<UpdateBean>> getUpdateInfo() {
        setLoading();
        // Each call creates a new LiveData, so the results of separate checks never mix.
        MutableLiveData<ApiResponse<UpdateBean>> responseData = new MutableLiveData<>();
        // Results are delivered on the main thread, where checkUpdateAuto's callback touches
        // dialogs.
        HabityApi.getUpdate().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<UpdateBean>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        // Errors set the error state and post null to this request's LiveData.
                        setError(null);
                        responseData.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UpdateBean> userInfoApiResponse) {
                        // The response is passed through as is; checkUpdateAuto decides on success
                        // and hasUpdate.
                        responseData.postValue(userInfoApiResponse);
                    }
                });
        return responseData;
    }
}
