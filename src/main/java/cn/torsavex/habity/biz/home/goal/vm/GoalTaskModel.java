/*
 * View model for one goal's task list. loadGoalDetail, startTask, updateTaskProgress and
 * getTaskBonus each send the goal id to the server and hand back the returned task list. After
 * each reply, refreshGoalProgress turns the finished tasks into a progress number and pushes it
 * into the goal's cached provider, so the home card bound to that provider updates without a
 * request of its own. Only types 2 and 4 are scored; for other types the provider is left
 * untouched.
 */
package cn.torsavex.habity.biz.home.goal.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.basebiz.vm.BaseViewModel;
import cn.torsavex.habity.api.HabityApi;
import cn.torsavex.habity.biz.home.goal.bean.GoalDetail;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;
import cn.torsavex.habity.biz.home.goal.bean.GoalTask;
import cn.torsavex.habity.biz.home.goal.info.GoalInfoDataProvider;
import cn.torsavex.habity.biz.home.goal.info.GoalInfoDataProviderFactory;
import cn.torsavex.habity.biz.stepcount.StepCountManager;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class GoalTaskModel extends BaseViewModel<List> {
    @Override
    protected void doLoadData() {

    }

    public LiveData<List> loadGoalDetail(GoalItem goalItem) {
        setLoading();
        // Today's count from the step counter travels with the request.
        HabityApi.getTaskDetail(goalItem.getId(), StepCountManager.getInstance(ActivityUtils.getTopActivity()).getTodaySteps())
                .subscribe(new ApiResultObserver<ApiResponse<GoalDetail>>(this) {
                    @Override
                    protected void onResult(ApiResponse<GoalDetail> goalDetailApiResponse) {
                        if (goalDetailApiResponse.isSucceedWithData()) {
                            setIdle(goalDetailApiResponse.getData().getLists());

                            refreshGoalProgress(goalDetailApiResponse, goalItem);
                        } else {
                            // A reply that fails but still carries data exposes its list through
                            // the error state.
                            setError(goalDetailApiResponse.getData() != null ? goalDetailApiResponse.getData().getLists() : null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        setError(null);
                    }
                });
        // Returns the base class mainData rather than a fresh LiveData, so callers observe the
        // shared loading, idle and error results.
        return mainData;
    }

    public LiveData<List<GoalTask>> startTask(GoalItem goalItem, GoalTask goalTask) {
        MutableLiveData<List<GoalTask>> liveData = new MutableLiveData<>();
        HabityApi.startTask(goalItem.getId(), goalTask.getCutdown())
                .subscribe(new ApiResultObserver<ApiResponse<GoalDetail>>(this) {
                    @Override
                    protected void onResult(ApiResponse<GoalDetail> goalDetailApiResponse) {
                        // The task list is posted even when the status is not a success;
                        // refreshGoalProgress then updates progress only for successful replies
                        // that carry data.
                        liveData.postValue(goalDetailApiResponse.getData() != null ? goalDetailApiResponse.getData().getLists() : null);
                        refreshGoalProgress(goalDetailApiResponse, goalItem);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        liveData.postValue(null);
                    }
                });
        return liveData;
    }

    public LiveData<List> updateTaskProgress(GoalItem goalItem, GoalTask goalTask) {
        MutableLiveData<List> liveData = new MutableLiveData<>();
        // Sends the same startTask request with the task's countdown value; only the element type
        // of the returned LiveData differs from startTask.
        HabityApi.startTask(goalItem.getId(), goalTask.getCutdown())
                .subscribe(new ApiResultObserver<ApiResponse<GoalDetail>>(this) {
                    @Override
                    protected void onResult(ApiResponse<GoalDetail> goalDetailApiResponse) {
                        liveData.postValue(goalDetailApiResponse.getData() != null ? goalDetailApiResponse.getData().getLists() : null);
                        refreshGoalProgress(goalDetailApiResponse, goalItem);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        liveData.postValue(null);
                    }
                });
        return liveData;
    }

    public LiveData<List<GoalTask>> getTaskBonus(GoalItem goalItem, GoalTask goalTask, int type) {
        MutableLiveData<List<GoalTask>> liveData = new MutableLiveData<>();
        // The type argument is passed to the bonus request unchanged.
        HabityApi.getGoalTaskBonus(goalItem.getId(), goalTask.getId(), type)
                .subscribe(new ApiResultObserver<ApiResponse<GoalDetail>>(this) {
                    @Override
                    protected void onResult(ApiResponse<GoalDetail> goalDetailApiResponse) {
                        liveData.postValue(goalDetailApiResponse.getData() != null ? goalDetailApiResponse.getData().getLists() : null);
                        refreshGoalProgress(goalDetailApiResponse, goalItem);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        liveData.postValue(null);
                    }
                });
        return liveData;
    }

    private void refreshGoalProgress(ApiResponse<GoalDetail> goalDetailApiResponse, GoalItem goalItem) {
        if (goalDetailApiResponse.isSucceedWithData()) {
            int current = calcCurrent(goalItem, goalDetailApiResponse.getData());
            // A negative result means the goal type is not scored, so no provider is created or
            // touched.
            if (current >= 0) {
                // The factory returns the provider cached for this goal item, or creates one;
                // setCurrentValue then notifies its listener on the main thread.
                GoalInfoDataProvider provider = GoalInfoDataProviderFactory.get().getProvider(goalItem);
                provider.setCurrentValue(current);
            }
        }
    }

    /**
     * Scores a goal from which tasks in the list the user finished; any type other than 2 or 4
     * gets -1.
     */
    private int calcCurrent(GoalItem goalItem, GoalDetail goalDetail) {
        int current = -1;
        if (goalItem.getType() == 2) {
            int temp = 0;
            // Type 2: finishing the first task adds 2, and finishing the second or third adds 3
            // each; later tasks add nothing, so the top score is 8. Example: if the first and
            // third tasks are finished, the score is 2 + 3 = 5.
            for (int i = 0; i < goalDetail.getLists().size(); i++) {
                // The list is raw, so each element is cast to GoalTask.
                GoalTask goalTask = (GoalTask) goalDetail.getLists().get(i);
                if (goalTask.isFinishedByMe()) {
                    if (i == 0) {
                        temp += 2;
                    } else if (i == 1 || i == 2) {
                        temp += 3;
                    }
                }
            }
            current = temp;
        } else if (goalItem.getType() == 4) {
            int temp = 0;
            // Type 4: each of the first two tasks adds 1 when finished, so the score is at most 2.
            for (int i = 0; i < goalDetail.getLists().size(); i++) {
                GoalTask goalTask = (GoalTask) goalDetail.getLists().get(i);
                if (goalTask.isFinishedByMe()) {
                    if (i == 0 || i == 1) {
                        temp++;
                    }
                }
            }

            current = temp;
        }
        return current;
    }
}
