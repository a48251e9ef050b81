/*
 * Helpers shared by list screens and by the wallet balance. handleRefreshState maps a
 * BaseViewModel's load state onto a pull-to-refresh list and its loading view, and tells the
 * caller whether loading has ended; its two overloads run the same steps on two binding types.
 * handleRefreshFinish applies the finished layout without checking any state. sendNotifiMePrice
 * fetches the wallet and broadcasts the balance on an event channel.
 */
package com.lanrorex.habity.util;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.setting.bean.WalletBean;
import com.lanrorex.habity.databinding.CommonRecyclerBinding;
import com.lanrorex.habity.databinding.CommonRecyclerTitleBarBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AppViewHelper {

    /**
     * check next page data load state
     * @param binding binding
     * @param vm vm
     * @param adapter adapter
     * @return whether loading has finished (idle or error)
     */
    public static boolean handleRefreshState(@NonNull CommonRecyclerBinding binding,
                                             @NonNull BaseViewModel vm, @NonNull BaseQuickAdapter adapter){

        // Only the first page gets the full-screen loading view, and INVISIBLE keeps the list's
        // place in the layout while it is hidden. Once the adapter holds items, a load matches
        // none of these branches unless the view model also reports idle or error, so the method
        // returns false.
        if(vm.isLoading() && ObjectUtils.isEmpty(adapter.getData())){
            //first page
            binding.refreshLayout.setVisibility(View.INVISIBLE);
            binding.loadingView.setVisibility(View.VISIBLE);
            return false;
        }else if(vm.isIdle()){
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);

            if(binding.refreshLayout.isRefreshing()){
                binding.refreshLayout.finishRefresh(true);
            }

            return true;
        }else if(vm.isError()){

            // On error the list and the loading view keep whatever visibility they had, and only a
            // running pull-to-refresh is ended, flagged as failed. The caller still gets true
            // because loading is over.
            if(binding.refreshLayout.isRefreshing()){
                binding.refreshLayout.finishRefresh(false);
            }

            return true;
        }

        return false;
    }

    /**
     * check next page data load state
     * @param binding binding
     * @param vm vm
     * @param adapter adapter
     * @return whether loading has finished (idle or error)
     */
    public static boolean handleRefreshState(@NonNull CommonRecyclerTitleBarBinding binding,
                                             @NonNull BaseViewModel vm, @NonNull BaseQuickAdapter adapter){

        // Same checks and results as the other overload, applied to the title-bar binding's views.
        if(vm.isLoading() && ObjectUtils.isEmpty(adapter.getData())){
            //first page
            binding.refreshLayout.setVisibility(View.INVISIBLE);
            binding.loadingView.setVisibility(View.VISIBLE);
            return false;
        }else if(vm.isIdle()){
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);

            if(binding.refreshLayout.isRefreshing()){
                binding.refreshLayout.finishRefresh(true);
            }

            return true;
        }else if(vm.isError()){

            if(binding.refreshLayout.isRefreshing()){
                binding.refreshLayout.finishRefresh(false);
            }

            return true;
        }

        return false;
    }

    /**
     * show the list and finish a running refresh
     * @param binding binding
     */
    public static void handleRefreshFinish(@NonNull CommonRecyclerBinding binding){

        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);

        if(binding.refreshLayout.isRefreshing()){
            binding.refreshLayout.finishRefresh(true);
        }
    }

    /**
     * 发送钱的变化
     */
    public static void sendNotifiMePrice() {
        // Results are handled on the main thread. Failures are dropped silently, and a response
        // without data posts nothing, so listeners on WITHDRAW_MONEY only receive a balance from a
        // successful call.
        HabityApi.getWallet().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<WalletBean>>(null,false) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<WalletBean> response) {
                        if (response.isSucceedWithData()) {
                            LiveEventBus.get("WITHDRAW_MONEY").post(response.getData().getBalance());
                        }
                    }
                });
    }

}
