/*
 * Fetches the three task page sections and merges them into one ordered list for the task
 * fragment. doLoadData stores the sign-in data and reports it through the base model's loading,
 * idle and error calls. getNewMemberTasks and getEveryDayList each store their bean and post a
 * fresh merged list on the shared mainData, so the last response to arrive carries every section
 * cached so far. signIn instead returns a separate LiveData for each call, holding the result or
 * null.
 */
package cn.torsavex.habity.biz.home.task;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.basebiz.vm.BaseViewModel;
import cn.torsavex.habity.api.HabityApi;
import cn.torsavex.habity.biz.home.task.bean.SignInData;
import cn.torsavex.habity.biz.home.task.bean.SignInResult;
import cn.torsavex.habity.biz.home.task.bean.TaskEveryDayBean;
import cn.torsavex.habity.biz.home.task.bean.TaskNewMemberBean;

import java.util.ArrayList;
import java.util.List;

public class TaskSignModel extends BaseViewModel<List<Object>>{

    /**
     * These fields are written from API callbacks and read when the list is rebuilt. A null field
     * means that section has not loaded yet, and it is left out of the list.
     */
    private volatile SignInData signInData;
    private volatile TaskNewMemberBean newMemberTask;
    private volatile TaskEveryDayBean everyDayTask;

    /**
     * Builds a new list on every call in the fixed order sign-in, new-member, daily, skipping null
     * sections. For example, with only the daily bean loaded the result holds one element. It is
     * synchronized so that a rebuild reads the three fields under this model's lock.
     */
    private synchronized List<Object> getDataList(){
        List<Object> list = new ArrayList<>();
        if(signInData != null){
            list.add(signInData);
        }

        if(newMemberTask != null){
            list.add(newMemberTask);
        }

        if(everyDayTask != null){
            list.add(everyDayTask);
        }
        return list;
    }

    @Override
    protected void doLoadData() {
        // Loading is set before the request. On success, the idle list also includes any task
        // sections that were already cached.
        setLoading();
        HabityApi.getUserSignTask().subscribe(new ApiResultObserver<ApiResponse<SignInData>>(this) {
            @Override
            protected void onResult(ApiResponse<SignInData> userTaskApiResponse) {
                if(userTaskApiResponse.isSucceedWithData()){
                    signInData = userTaskApiResponse.getData();
                    setIdle(getDataList());
                } else {
                    // A response without data sets the error state and leaves the previous
                    // signInData in place.
                    setError(null);
                }
            }

            @Override
            protected void onError(ApiException ex) {

            }
        });
    }

    public LiveData<SignInResult> signIn(int signType, int shareTask){
        // A new LiveData is made for each call, so each caller sees only its own sign-in outcome.
        MutableLiveData<SignInResult> liveData = new MutableLiveData<>();
        HabityApi.signIn(signType, shareTask)
                .subscribe(new ApiResultObserver<ApiResponse<SignInResult>>(this, false
                ) {
            @Override
            protected void onResult(ApiResponse<SignInResult> signInResultApiResponse) {
                if(signInResultApiResponse.isSucceedWithData()){
                    liveData.postValue(signInResultApiResponse.getData());
                } else {
                    // A response without data and an error are reported the same way, as null,
                    // which the fragment treats as no success.
                    liveData.postValue(null);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                liveData.postValue(null);
            }
        });

        return liveData;
    }

    public LiveData<List<Object>> getNewMemberTasks(){
        HabityApi.getNewMemberTask().subscribe(new ApiResultObserver<ApiResponse<TaskNewMemberBean>>(this) {
            @Override
            protected void onResult(ApiResponse<TaskNewMemberBean> serializableApiResponse) {
                if(serializableApiResponse.isSucceedWithData()){
                    newMemberTask = serializableApiResponse.getData();
                    // The whole merged list is posted rather than this bean alone, because the
                    // fragment's setList replaces all items and would otherwise drop the other
                    // sections. On failure nothing is posted, so the last list stays.
                    mainData.postValue(getDataList());
                }
            }

            @Override
            protected void onError(ApiException ex) {

            }
        });
        // The value arrives later through postValue, so callers must observe the returned
        // LiveData, which is the same object getEveryDayList returns.
        return mainData;
    }

    public LiveData<List<Object>> getEveryDayList(){
        HabityApi.getEveryDayTask().subscribe(new ApiResultObserver<ApiResponse<TaskEveryDayBean>>(this) {
            @Override
            protected void onResult(ApiResponse<TaskEveryDayBean> serializableApiResponse) {
                if(serializableApiResponse.isSucceedWithData()){
                    everyDayTask = serializableApiResponse.getData();
                    // Posts the whole merged list for the same reason as the new-member callback.
                    mainData.postValue(getDataList());
                }
            }

            @Override
            protected void onError(ApiException ex) {
                
            }
        });

        return mainData;
    }

}
