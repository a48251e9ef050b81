/*
 * View model for the goal home screen. doLoadData fetches the user's goals into the base class
 * state through setLoading, setIdle and setError. collectGoals returns a fresh LiveData per call,
 * holding the server reply or null. getBubbleInfo and receiveGoldBubble both publish into one
 * shared bubble LiveData, so a screen observing it sees the list after a fetch and after claiming
 * a bubble. postValue lets the network callbacks deliver on the main thread.
 */
package cn.torsavex.habity.biz.home.goal.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.basebiz.api.bean.EmptyData;
import cn.torsavex.basebiz.vm.BaseViewModel;
import cn.torsavex.habity.api.HabityApi;
import cn.torsavex.habity.biz.home.goal.bean.BubbleInfo;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;
import cn.torsavex.habity.biz.home.goal.bean.UserGoals;

import java.util.List;

public class GoalModel extends BaseViewModel<UserGoals> {
    private MutableLiveData<List<BubbleInfo>> bubbleData = new MutableLiveData<>();
    /**
     * Set while a bubble fetch is in flight and cleared only in onComplete; volatile so that the
     * reset made on the callback thread is seen by later callers.
     */
    private volatile boolean isLoadingBubble = false;

    @Override
    protected void doLoadData() {
        setLoading();
        HabityApi.getUserGoals()
                .subscribe(new ApiResultObserver<ApiResponse<UserGoals>>(this) {
                    @Override
                    protected void onResult(ApiResponse<UserGoals> userGoalsApiResponse) {
                        // A reply that is not a success becomes an error state without data.
                        if (userGoalsApiResponse.isSucceed()) {
                            setIdle(userGoalsApiResponse.getData());
                        } else {
                            setError(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }
                });
    }

    public LiveData<ApiResponse> collectGoals(List<GoalItem> goalItemList) {
        MutableLiveData<ApiResponse> data = new MutableLiveData<>();
        HabityApi.collectGoals(goalItemList)
                .subscribe(new ApiResultObserver<ApiResponse<EmptyData>>(this) {
                    @Override
                    protected void onResult(ApiResponse<EmptyData> serializableApiResponse) {
                        // The whole response is posted whether or not it succeeded, so callers
                        // must check isSucceed themselves; null means the request itself failed.
                        data.postValue(serializableApiResponse);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        data.postValue(null);
                    }
                });
        return data;
    }

    public LiveData<List<BubbleInfo>> getBubbleInfo() {
        // A repeat call while a fetch runs returns the same LiveData instead of starting another
        // request, and that LiveData receives the running fetch's result.
        if (isLoadingBubble) {
            return bubbleData;
        }
        isLoadingBubble = true;
        HabityApi.getHomeBubble()
                .subscribe(new ApiResultObserver<ApiResponse<List<BubbleInfo>>>(GoalModel.this) {
                    @Override
                    protected void onResult(ApiResponse<List<BubbleInfo>> bubbleListResponse) {
                        if (bubbleListResponse.isSucceed()) {
                            // If several values are posted before the main thread dispatches,
                            // observers get only the last one.
                            bubbleData.postValue(bubbleListResponse.getData());
                        } else {
                            // Null tells observers the fetch failed, the same signal onError
                            // sends.
                            bubbleData.postValue(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        bubbleData.postValue(null);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        isLoadingBubble = false;
                    }
                });
        return bubbleData;
    }

    public LiveData<List<BubbleInfo>> receiveGoldBubble(BubbleInfo bubbleInfo, int type) {
        // The reply carries the updated bubble list and is posted into the shared bubbleData, so
        // getBubbleInfo's observers refresh too; the returned LiveData is that same object.
        HabityApi.receiveGoldBubble(bubbleInfo.getNo(), type)
                .subscribe(new ApiResultObserver<ApiResponse<List<BubbleInfo>>>(GoalModel.this) {
                    @Override
                    protected void onResult(ApiResponse<List<BubbleInfo>> bubbleListResponse) {
                        if (bubbleListResponse.isSucceed()) {
                            bubbleData.postValue(bubbleListResponse.getData());
                        } else {
                            bubbleData.postValue(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }

                });
        return bubbleData;
    }

}
