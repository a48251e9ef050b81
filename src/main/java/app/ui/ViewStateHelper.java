/*
 * Switches a shared recycler layout between its loading view and its refresh layout according to a
 * view model's state. It also fetches the wallet balance and posts it on an event bus.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.habity.biz.setting.bean.WalletBean;

import app.api.service.HabityApi;
import app.databinding.CommonRecyclerBinding;
import base.net.ApiObserver;
import d.d.a.a.s;

public class ViewStateHelper {

    /**
     * Shows the list and hides the loading view; r(true) is called only when refreshLayout.w() is
     * true.
     */
    public static void showContent(@NonNull CommonRecyclerBinding binding) {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);
        if (binding.refreshLayout.w()) {
            binding.refreshLayout.r(true);
        }
    }

    /**
     * Checks run in order. Loading with s.d(adapter.B()) true shows the loading view and returns
     * false; idle shows the content; error keeps visibility and passes false to r. Only the idle
     * and error branches return true; every other state returns false, including loading when s.d
     * is false.
     */
    public static boolean updateLoadingState(@NonNull CommonRecyclerBinding binding,
                                             @NonNull BaseViewModel model,
                                             @NonNull BaseQuickAdapter adapter) {
        if (model.isLoading() && s.d(adapter.B())) {
            binding.refreshLayout.setVisibility(View.INVISIBLE);
            binding.loadingView.setVisibility(View.VISIBLE);
            return false;
        }

        if (model.isIdle()) {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
            if (binding.refreshLayout.w()) {
                binding.refreshLayout.r(true);
            }
        } else if (model.isError()) {
            if (binding.refreshLayout.w()) {
                binding.refreshLayout.r(false);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only a successful response is used: its balance is posted under "WITHDRAW_MONEY". Errors are
     * ignored, so subscribers get nothing on failure.
     */
    public static void fetchWalletBalance() {
        HabityApi.getWallet()
                .t(f.a.a.a.b.b.b())
                .subscribe(new ApiObserver<ApiResponse<WalletBean>>(null) {
                    @Override
                    public void onError(@NonNull ApiException e) {

                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse<WalletBean> walletBeanApiResponse) {
                        LiveEventBus.get("WITHDRAW_MONEY").post(walletBeanApiResponse.getData().getBalance());
                    }
                });
    }
}
