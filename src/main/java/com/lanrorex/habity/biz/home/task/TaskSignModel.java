/*
 * Loads the task screen's data from HabityApi and exposes it through LiveData. getTasks zips the
 * new-member and daily task requests into one list posted on taskListData. loadSignInRecords
 * drives the inherited loading, idle and error states with the sign-in record list. signIn sends
 * one sign-in request and answers through a fresh LiveData returned per call. When
 * CloudControl.getCloudControl() is true, the invite task and the daily task with id 5 are dropped
 * before the lists are published.
 */
package com.lanrorex.habity.biz.home.task;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;
import com.lanrorex.habity.biz.home.task.bean.SignInResult;
import com.lanrorex.habity.biz.home.task.bean.TaskEveryDayBean;
import com.lanrorex.habity.biz.home.task.bean.TaskItemNewMemberBean;
import com.lanrorex.habity.biz.home.task.bean.TaskNewMemberBean;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class TaskSignModel extends BaseViewModel<List<SignInItemBean>> {

    /**
     * Receives either a list of at most two beans, new-member first and daily second, or null when
     * the combined request fails, so observers must handle both.
     */
    public MutableLiveData<List<Object>> taskListData = new MutableLiveData();

    /**
     * 获取新用户任务列表和每日任务列表，合并处理
     * <br> ApiResponse<TaskItemNewMember>
     * <br> ApiResponse<TaskItemEveryDay>
     * */
    @SuppressWarnings("ConstantConditions")
    public void getTasks() {
        // zip waits for both requests and calls apply once with the pair, so the list is posted
        // only after both return; an error in either stream skips apply and ends in onError.
        Observable.zip(HabityApi.getNewMemberTask(), HabityApi.getEveryDayTask(),
                new BiFunction<ApiResponse<TaskNewMemberBean>, ApiResponse<TaskEveryDayBean>, List<Object>>() {

                    @Override
                    public List<Object> apply(ApiResponse<TaskNewMemberBean> newMemberBeanApiResponse, ApiResponse<TaskEveryDayBean> taskEveryDayBeanApiResponse) {
                        List<Object> items = new ArrayList<>();
                        // A response without success data is left out rather than failing the
                        // whole list, so the result may hold zero, one or two entries.
                        if (newMemberBeanApiResponse.isSucceedWithData()) {
                            TaskNewMemberBean data = newMemberBeanApiResponse.getData();
                            if(CloudControl.getCloudControl()){
                                // The list inside the response bean is edited in place, so the
                                // bean added below no longer contains the invite task.
                                ListIterator<TaskItemNewMemberBean> it = data.getList().listIterator();  // 使用iterator.remove,不会抛出 ConcurrentModificationException异常
                                while (it.hasNext()) {
                                    if (it.next().getId() == TaskItemNewMemberBean.TASK_ID_INVITE) {  // 删除邀请好友
                                        it.remove();
                                    }
                                }
                            }
                            items.add(data);
                        }
                        if (taskEveryDayBeanApiResponse.isSucceedWithData()) {
                            if(CloudControl.getCloudControl()){
                                // Unlike the in-place removal above, this builds a filtered copy
                                // and sets it back on the bean.
                                taskEveryDayBeanApiResponse.getData().setLists(Stream.of(taskEveryDayBeanApiResponse.getData().getLists()).filterNot(e -> e.getId() == 5).toList()); // 删除 视频领金币
                            }
                            items.add(taskEveryDayBeanApiResponse.getData());
                        }
                        return items;
                    }
                })
                .subscribe(new ApiResultObserver<List<Object>>(this) {
                    @Override
                    public void onResult(@NonNull List<Object> items) {
                        taskListData.postValue(items);
                    }
                    @Override
                    public void onError(@NonNull ApiException t) {
                        taskListData.postValue(null);
                    }
                });
    }

    /**
     * Moves the inherited state to loading, then to idle with the records on success, or to error
     * when the response has no data or the request fails.
     */
    public void loadSignInRecords() {
        setLoading();
        HabityApi.getUserSignTask()
                .subscribe(new ApiResultObserver<ApiResponse<List<SignInItemBean>>>(TaskSignModel.this) {
                    @Override
                    public void onResult(@NonNull ApiResponse<List<SignInItemBean>> response) {
                        if (response.isSucceedWithData()) {
                            setIdle(response.getData());
                        } else {
                            setError(null);
                        }
                    }
                    @Override
                    public void onError(ApiException t) {
                        setError(null);
                    }
                });
    }

    /**
     * 签到
     * */
    public LiveData<SignInResult> signIn(SignInItemBean signInItemBean,  int type) {
        // Together with the next line this makes isAmend true only for a non-null item whose
        // status is not STATUS_TODAY: a null item gives false, a today item gives false, any other
        // status gives true.
        boolean isAmend = !(signInItemBean != null && signInItemBean.getStatus() == SignInItemBean.STATUS_TODAY);  // 状态不为1的日子签到意味着补签
        isAmend = signInItemBean != null && isAmend;  // null值意味着是今日签到（用Null值是为了区分补签和常规签到）
        MutableLiveData<SignInResult> data = new MutableLiveData<>();

        int day = signInItemBean != null?signInItemBean.getDay():0; // 日期，今日签到时为0
        // 打日志 签到         2签到   3补签
        AppActLogger.portActionLog("10000018", "" ,AppActConstants.ACT_ID, "", isAmend? "3":"2", "click");
        // A final copy is needed because the anonymous observer below can only capture effectively
        // final locals, and isAmend is reassigned above.
        boolean finalIsAmend = isAmend;
        // The amend flag is sent as 1 or 0 next to the day, so a today sign-in with a null item
        // goes out as (type, 0, 0).
        HabityApi.signIn(type, isAmend?1:0, day)
                .subscribe(new ApiResultObserver<ApiResponse<SignInResult>>(this, false) {
                    @Override
                    public void onError(@NonNull ApiException t) {
                        data.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<SignInResult> response) {
                        if (response.isSucceedWithData()) {
                            SignInResult signInResult = response.getData();
                            // The result carries the amend flag, the source item and the type, so
                            // observers of the returned LiveData can tell which sign-in it
                            // answers.
                            signInResult.setComplete(finalIsAmend);
                            signInResult.setSignInItemBean(signInItemBean);
                            signInResult.setType(type);
                            data.postValue(signInResult);
                        } else {
                            // Failure posts null just like a request error; the message toast is
                            // only shown for sign-ins made from an item.
                            data.postValue(null);
                            if(signInItemBean != null) {  //   null值意味着是今日签到
                                ToastUtils.showShort(response.getMessage()); // 签到失败，显示失败原因
                            }
                        }
                    }
                });
        // The LiveData is returned before the request completes; callers must observe it to
        // receive the single posted value.
        return data;
    }
}
