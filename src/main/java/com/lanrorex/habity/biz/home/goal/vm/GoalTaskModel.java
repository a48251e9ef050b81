/*
 * Drives the task list of a single goal. loadGoalDetail fills the base view model's main state
 * with the goal detail, and the start, progress, bonus and amend methods each return a new
 * LiveData for one server call. After each response, refreshGoalProgress writes successful detail
 * data into the goal's provider from GoalInfoDataProviderFactory, which keeps the locally held
 * goal value in step with the server. Failures raised as ApiException post null, and other
 * responses are posted as received, except in amendCard.
 */
package com.lanrorex.habity.biz.home.goal.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.GoalTask;
import com.lanrorex.habity.biz.home.goal.info.GoalInfoDataProviderFactory;
import com.lanrorex.habity.util.AppViewHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * 目标项目 任务列表 viewModel
 */
public class GoalTaskModel extends BaseViewModel<ApiResponse<GoalDetail>> {


    /**
     * 更新目标进度
     */
    private void refreshGoalProgress(@NonNull ApiResponse<GoalDetail> data, @NonNull GoalItem goalItem) {
        // Responses that failed or carry no data leave the provider's current value unchanged.
        if (data.isSucceedWithData()) {
            GoalInfoDataProviderFactory.get().getProvider(goalItem).setCurrentValue(data.getData());
        }
    }

    public LiveData<ApiResponse<GoalDetail>> loadGoalDetail(@NonNull GoalItem goalItem) {
        setLoading();
        // The provider's current real value is sent with the request, and the same provider is
        // updated from the response, so one round trip reports the local value and then refreshes
        // it.
        HabityApi.getTaskDetail(goalItem.getId(), GoalInfoDataProviderFactory.get().getProvider(goalItem).getCurrentRealValue())
                .subscribe(new ApiResultObserver<ApiResponse<GoalDetail>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        setError(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<GoalDetail> entity) {
                        if (entity.isSucceedWithData()) {
                            // The state goes idle before the provider update; a failed response
                            // still reaches observers through setError(entity), keeping its code.
                            setIdle(entity);
                            refreshGoalProgress(entity, goalItem);
                        } else {
                            setError(entity);
                        }
                    }
                });
        // mainData is the state LiveData inherited from the base class, so every call returns the
        // same object.
        return mainData;
    }


    /**
     * 开始任务
     */
    public LiveData<ApiResponse<GoalDetail>> startTask(@NonNull GoalItem goalItem, GoalTask goalTask) {
        MutableLiveData<ApiResponse<GoalDetail>> data = new MutableLiveData<>();
        HabityApi.startTask(goalItem.getId(), goalTask.getId())
                .subscribe(new ApiResultObserver<ApiResponse<GoalDetail>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        data.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<GoalDetail> result) {
                        // The response is posted even when it is not a success, so the caller has
                        // to check it.
                        data.postValue(result);
                        // For count-down goals the provider is set from the response data
                        // directly, before the success check inside refreshGoalProgress.
                        if (goalItem.isCountDownTask()) {
                            GoalInfoDataProviderFactory.get().getProvider(goalItem).setCurrentValue(result.getData());
                        }
                        refreshGoalProgress(result, goalItem);
                    }
                });
        return data;
    }

    /**
     * Reports the task's countdown through the start-task endpoint.
     */
    public LiveData<ApiResponse<GoalDetail>> updateTaskProgress(@NonNull GoalItem goalItem, GoalTask goalTask) {
        MutableLiveData<ApiResponse<GoalDetail>> data = new MutableLiveData<>();
        // getCutdown() fills the second argument, which startTask uses for the task id.
        HabityApi.startTask(goalItem.getId(), goalTask.getCutdown())
                .subscribe(new ApiResultObserver<ApiResponse<GoalDetail>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        data.postValue(null);

                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<GoalDetail> result) {
                        data.postValue(result);
                        refreshGoalProgress(result, goalItem);
                    }
                });
        return data;
    }

    /**
     * 领取奖励
     */
    public LiveData<ApiResponse<GoalDetail>> getTaskBonus(@NonNull GoalItem goalItem,
                                                          GoalDetail goalDetail, int currentCoinValue) {
        MutableLiveData<ApiResponse<GoalDetail>> data = new MutableLiveData<>();
        // Sends the detail's task_num with the caller's coin value; the response is posted
        // unchanged, and sendNotifiMePrice runs for each delivered response.
        HabityApi.getGoalTaskBonus(goalItem.getId(), goalDetail.getTask_num(), currentCoinValue)
                .subscribe(new ApiResultObserver<ApiResponse<GoalDetail>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        data.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<GoalDetail> result) {
                        data.postValue(result);
                        refreshGoalProgress(result, goalItem);
                        AppViewHelper.sendNotifiMePrice();
                    }
                });
        return data;
    }

    public LiveData<ApiResponse<GoalDetail>> amendCard(@NonNull GoalItem goalItem,
                                                       GoalDetail goalDetail) {
        MutableLiveData<ApiResponse<GoalDetail>> data = new MutableLiveData<>();
        // Chains two calls: the amend request for push_in_task_num, then, on success, a bonus
        // claim for the same task number with a coin value of 1.
        HabityApi.amendCard(goalItem.getId(), goalDetail.getPush_in_task_num())
                .flatMap(new Function<ApiResponse<EmptyData>, ObservableSource<ApiResponse<GoalDetail>>>() {
                    @Override
                    public ObservableSource<ApiResponse<GoalDetail>> apply(ApiResponse<EmptyData> response) throws Throwable {
                        if (!response.isSucceed()) {
                            // A failed amend response is retyped through a wildcard cast, so it
                            // flows to the same observer without a second call and its failed
                            // status leads to null being posted.
                            return Observable.just((ApiResponse<GoalDetail>) (ApiResponse<?>) response);
                        }
                        return HabityApi.getGoalTaskBonus(goalItem.getId(), goalDetail.getPush_in_task_num(), 1);

                    }
                })

                .subscribe(new ApiResultObserver<ApiResponse<GoalDetail>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        data.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<GoalDetail> result) {
                        // Only successful results reach the caller; a failure from either step
                        // posts null.
                        if (result.isSucceed()) {
                            data.postValue(result);
                            refreshGoalProgress(result, goalItem);
                            AppViewHelper.sendNotifiMePrice();
                        } else {
                            data.postValue(null);
                        }
                    }
                });
        return data;
    }


}
