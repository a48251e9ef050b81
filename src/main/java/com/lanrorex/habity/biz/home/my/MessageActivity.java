/*
 * Shows the message center: a vertical list of push messages loaded from HabityApi.getMessages,
 * with pull-to-refresh and an empty placeholder. initUI builds the adapter, the diff rules and the
 * refresh wiring, and then initData makes the first request. Each pull calls initData again. Every
 * response, success or error, ends the refresh animation, and a success with data replaces the
 * list through a diff.
 */
package com.lanrorex.habity.biz.home.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.habity.R;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.my.adapter.MessageAdapter;
import com.lanrorex.habity.biz.home.my.bean.MsgBean;
import com.lanrorex.habity.biz.route.PushBean;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.databinding.CommonRecyclerTitleBarBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MessageActivity extends BaseActivity {

    private CommonRecyclerTitleBarBinding binding;
    private MessageAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_title_bar);
        // initUI runs after this and sets a new background on refreshLayout, so color_me_info_bg
        // is what shows.
        binding.refreshLayout.setBackgroundResource(R.color.white);
        binding.titleBar.setTitle(R.string.message_center);
        initUI();

        initData();
    }

    private void initData() {
        HabityApi.getMessages()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiResultObserver<ApiResponse<MsgBean>>(null) {

                @Override
                public void onError(@NonNull ApiException e) {
                    // Finishing the refresh on errors too keeps the pull-to-refresh header from
                    // staying open after a failed request.
                    binding.refreshLayout.finishRefresh();
                }

                @Override
                public void onResult(@NonNull ApiResponse<MsgBean> response) {
                    binding.refreshLayout.finishRefresh();
                    // Empty or null data leaves the current list as it is instead of clearing it.
                    if (adapter != null && ObjectUtils.isNotEmpty(response.getData())) {
                        adapter.setDiffNewData(response.getData().getLists());
                    }
                }
            });
    }

    private void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.titleBar.setBackgroundColor(Color.WHITE);
        binding.refreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_me_info_bg));
        binding.recycler.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        adapter.setDiffCallback(new DiffUtil.ItemCallback<PushBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull PushBean oldItem, @NonNull PushBean newItem) {
                // Messages are matched by id, so a reload keeps the rows whose ids are unchanged.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PushBean oldItem, @NonNull PushBean newItem) {
                // Because contents always compare equal, a matched message is never rebound, and
                // changed fields on a message with the same id are not redrawn.
                return true;
            }
        });
        // Inflated with the recycler as parent for layout params but not attached; the adapter
        // shows it when the list is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_message, binding.recycler, false));
        binding.recycler.setAdapter(adapter);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Only pull-down refresh is enabled, so each request loads the full message list at once.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.commonHeader.setAccentColor(ColorUtils.getColor(R.color.color_505050));
        binding.refreshLayout.setHeaderInsetStart(0);
    }

    @Override
    public String getPageName() {
        return MessageActivity.class.getSimpleName();
    }
}
