/*
 * Shows the user's medals as a four-column grid of section headers and medal items, with a line
 * giving earned and claimable counts. getData fetches the list and hands it to the adapter, which
 * diffs it against the current items using the callback set in initView. Tapping a claimable medal
 * shows a video ad, and after the ad closes getMedal asks the server to claim it. A successful
 * claim calls getData again, so the counts and statuses refresh. The app bar's collapse state
 * controls whether the small title text is visible.
 */
package com.lanrorex.habity.biz.home.my;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.baselib.view.appbar.AppBarStateChangeListener;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.my.adapter.MedalListAdapter;
import com.lanrorex.habity.biz.home.my.bean.ChildMedalBean;
import com.lanrorex.habity.biz.home.my.bean.MedalBean;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.databinding.ActivityMedalBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MedalActivity extends BaseActivity {

    private ActivityMedalBinding binding;
    MedalListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medal);

        initView();

        // Runs after initView because onResult uses adapter, which initView creates.
        getData();
    }

    private void getData() {
        // Results are observed on the main thread so the callbacks can touch views; errors are
        // ignored and the screen keeps its last data.
        HabityApi.getMedalList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiResultObserver<ApiResponse<MedalBean>>(null) {
                @Override
                public void onError(@NonNull ApiException e) {

                }

                @Override
                public void onResult(@NonNull ApiResponse<MedalBean> response) {
                    if (response.isSucceedWithData()) {

                        // For example, draw_count 3 and can_count 2 give "已获得3个勋章 2个待领取".
                        binding.textItemMedalNum.setText("已获得" + response.getData().getDraw_count()+"个勋章 "+response.getData().getCan_count()+"个待领取");
                        adapter.setShade(response.getData().getShade());
                        // setDiffNewData diffs the new list against the old one with the callback
                        // from initView, instead of rebinding everything.
                        adapter.setDiffNewData(response.getData().getQuickSectionData());
                    }
                }
            });
    }

    private void initView() {
        binding.imgMedalBack.setOnClickListener(new HabbitClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });

        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The title text is visible only when fully collapsed; it is hidden both when
                // expanded and in any state in between.
                if (state == State.EXPANDED) {
                    //展开状态
                    binding.textMedalTitleBar.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    binding.textMedalTitleBar.setVisibility(View.VISIBLE);
                } else {
                    //中间状态
                    binding.textMedalTitleBar.setVisibility(View.GONE);
                }
            }
        });

        adapter = new MedalListAdapter(R.layout.item_medal_child, R.layout.item_medal_header);
        // The lambda's adapter parameter shadows the field. Only ChildMedalBean items with
        // STATUS_CAN react; taps on headers or medals with other statuses do nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Object obj = adapter.getItem(position);
            if (obj instanceof ChildMedalBean) {
                ChildMedalBean bean =  (ChildMedalBean) obj;

                if(bean.getStatus() == ChildMedalBean.STATUS_CAN){

                    // The loading dialog covers the wait for the ad; showOnError dismisses it if
                    // the ad fails.
                    showLoadingDialog(5000);
                    AdvManager.showVideo(ADPosDefine.ADV_VIDEO_GET_MEDAL, new AdShowListener() {
                        @Override
                        public void showOnError() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onADClose() {
                            // The claim is sent only after the ad closes, using the pid and id
                            // captured from the tapped item.
                            getMedal(bean.getPid(), bean.getId());
                        }
                    });
                }
            }
        });

        adapter.setDiffCallback(new DiffUtil.ItemCallback<ChildMedalBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull ChildMedalBean oldItem, @NonNull ChildMedalBean newItem) {
                // Headers match by title, and medals match by id and status together, so a status
                // change counts as a different item, not an update. A header never matches a
                // medal.
                if (oldItem.isHeader() && newItem.isHeader()) {
                    return ObjectUtils.equals(oldItem.getTitle(), newItem.getTitle());
                } else if (!oldItem.isHeader() && !newItem.isHeader()) {
                    return oldItem.getId() == newItem.getId() && oldItem.getStatus() == newItem.getStatus();
                } else {
                    return false;
                }
            }

            @Override
            public boolean areContentsTheSame(@NonNull ChildMedalBean oldItem, @NonNull ChildMedalBean newItem) {
                if (oldItem.isHeader() && newItem.isHeader()) {
                    return ObjectUtils.equals(oldItem.getTitle(), newItem.getTitle());
                } else if (!oldItem.isHeader() && !newItem.isHeader()) {
                    // Used only for items already matched, so status is equal here in practice;
                    // the real checks are title, description, picture and current.
                    return ObjectUtils.equals(oldItem.getStatus(), newItem.getStatus()) &&
                            ObjectUtils.equals(oldItem.getTitle(), newItem.getTitle()) &&
                            ObjectUtils.equals(oldItem.getDesc(), newItem.getDesc()) &&
                            ObjectUtils.equals(oldItem.getPic(), newItem.getPic()) &&
                            ObjectUtils.equals(oldItem.getCurrent(), newItem.getCurrent());
                } else {
                    return false;
                }
            }
        });
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Claims one medal. On success it shows a toast and reloads the whole list with getData; on
     * failure it does nothing, so the medal stays claimable.
     */
    final void getMedal(int pid, int id) {

        HabityApi.getMedal(pid, id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiResultObserver<ApiResponse<Object>>(null) {
                @Override
                public void onError(@NonNull ApiException e) {

                }

                @Override
                public void onResult(@NonNull ApiResponse<Object> response) {
                    if (response.isSucceed()) {
                        ToastUtils.showShort("勋章领取成功！");
                        getData();
                    }
                }
            });
    }

    @Override
    public String getPageName() {
        return MedalActivity.class.getSimpleName();
    }
}
