/*
 * ViewModel that can build and keep the home adapter and its tab fragments. It rebuilds them when
 * a different activity asks. It also wraps the new-member prize request in LiveData for the
 * activity. findPageIndex searches this model's own fragment list. doLoadData does nothing.
 */
package com.lanrorex.habity.biz.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.account.bean.NewPrizeBean;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.habity.api.HabityApiUrl;
import com.lanrorex.habity.biz.home.activity.H5Fragment;
import com.lanrorex.habity.biz.home.goal.GoalFragment;
import com.lanrorex.habity.biz.home.my.MyFragment;
import com.lanrorex.habity.biz.home.task.TaskSignFragment;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.core.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeModel extends BaseViewModel<Object> {
    public List<BaseFragment> homeTabFragments;
    public HomeAdapter homeAdapter;
    /**
     * A weak reference, so the retained model does not keep a destroyed activity reachable. It
     * only serves to spot a change of activity.
     */
    private WeakReference<FragmentActivity> adapterActivity;

    @Override
    public void doLoadData() {

    }

    /**
     * Built once per activity; a different activity, such as a recreated one, gets a new adapter
     * and new fragments.
     */
    public HomeAdapter getHomeAdapter(FragmentActivity fragmentActivity) {
        // Rebuilds when there is no adapter, the old activity was collected, or the caller is a
        // different activity instance.
        if (ObjectUtils.isEmpty(homeAdapter) || adapterActivity == null
                || adapterActivity.get() != fragmentActivity) {
            // Cleared first so getHomeFragments makes new fragments rather than passing the
            // previous activity's instances to the new adapter.
            homeTabFragments = null;
            homeAdapter = new HomeAdapter(fragmentActivity);
            adapterActivity = new WeakReference<>(fragmentActivity);
            homeAdapter.setFragmentList(getHomeFragments());
        }
        return homeAdapter;
    }

    public int findPageIndex(String pageKey) {
        int pageIndex = 0;
        // Returns 0 until getHomeFragments has filled the list. The first tab with a matching
        // route name wins.
        if (ObjectUtils.isNotEmpty(pageKey) && ObjectUtils.isNotEmpty(homeTabFragments)) {
            for (int i = 0; i < homeTabFragments.size(); i++) {
                if (pageKey.equals(homeTabFragments.get(i).getRouteName())) {
                    pageIndex = i;
                    break;
                }
            }
        }

        return pageIndex;
    }

    public List<BaseFragment> getHomeFragments() {
        // Built only when the list is null or empty; otherwise the same instances are returned.
        // CloudControl is therefore read only at build time.
        if (ObjectUtils.isEmpty(homeTabFragments)) {
            homeTabFragments = new ArrayList<>();

            //首页 目标
            homeTabFragments.add(new GoalFragment());

            // With the flag set the two H5 tabs are left out. For example, 5 tabs become 3.
            if (!CloudControl.getCloudControl()) {
                //活动 tab
                BaseFragment activityFragment = H5Fragment.create(HabityApiUrl.sActivityUrl, "H5Activity");
                activityFragment.setRouteName("activity");
                homeTabFragments.add(activityFragment);

                //挑战 tab
                BaseFragment fragment = H5Fragment.create(HabityApiUrl.sChallengeUrl, "H5Target");
                fragment.setRouteName("main");
                homeTabFragments.add(fragment);
            }

            //补签 tab
            homeTabFragments.add(new TaskSignFragment());

            //我的 tab
            homeTabFragments.add(new MyFragment());
        }
        return homeTabFragments;
    }

    /**
     * 检测新人奖励请求
     */
    public LiveData<ApiResponse<NewPrizeBean>> getNewMemberPrize() {
        // A new LiveData for each call, so each caller receives just this request's result.
        MutableLiveData<ApiResponse<NewPrizeBean>> liveData = new MutableLiveData<>();
        CommonApi.getNewMemberPrize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<NewPrizeBean>>(null) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        // Errors post null, which HomeActivity treats as no prize. postValue
                        // delivers on a later main-thread pass, even from the main thread.
                        liveData.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<NewPrizeBean> response) {
                        // The response is posted as received. The caller checks isSucceedWithData
                        // itself.
                        liveData.postValue(response);
                    }
                });
        return liveData;
    }
}
