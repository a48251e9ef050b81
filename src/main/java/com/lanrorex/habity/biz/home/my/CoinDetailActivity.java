/*
 * Shows a coin wallet screen: three summary numbers at the top and a scrolling list of coin detail
 * entries below them. onCreate first binds the views, creates the WalletModel and builds the list
 * adapter, then wires the back button and starts two observers on the model. One observer fills
 * the summary from the wallet info and the other replaces the list from the wallet detail info.
 * The setup order matters because both observers use fields that initView assigns.
 */
package com.lanrorex.habity.biz.home.my;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.my.adapter.CoinDetailListItemBinder;
import com.lanrorex.habity.biz.setting.WalletModel;
import com.lanrorex.habity.biz.setting.bean.WalletBean;
import com.lanrorex.habity.biz.setting.bean.WalletCoinDetailBean;
import com.lanrorex.habity.biz.setting.bean.WalletCoinDetailItemBean;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.databinding.CoinDetailListItemBinding;
import com.lanrorex.habity.databinding.CommonRecyclerBinding;

public class CoinDetailActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private LinearLayout mContainer;
    private TextView mRemainCoin;
    private TextView mTodayIncome;
    private TextView mTotalIncome;

    /**
     * Scoped to this activity through ViewModelProvider in initView, so it is null until initView
     * has run.
     */
    WalletModel walletModel;
    /**
     * binder列表
     */
    protected BaseBinderAdapter binderAdapter;
    /**
     * recycler界面
     */
    private CommonRecyclerBinding recyclerBinding;
    private CoinDetailListItemBinding headerBinding;
    /**
     * recyclerview滚动监听
     */
    private RecyclerView.OnScrollListener onScrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_detail);
        // initView must come before getWalletData and getWalletDetailData, since it assigns
        // walletModel and binderAdapter, which the observers use.
        initView();
        initUI();
        initListener();
        getWalletData();
        getWalletDetailData();
    }

    private void getWalletData() {
        // The observer is bound to this activity's lifecycle; getData() may be null, and
        // refreshUITop skips null, which leaves the old numbers showing.
        walletModel.getWalletInfo().observe(this, baseViewModel -> {
            WalletBean walletBean = baseViewModel.getData();
            refreshUITop(walletBean);
        });
    }

    private void getWalletDetailData() {
        walletModel.getWalletDetailInfo().observe(this, response -> {
            // Only successful responses that carry data reach the list, so a failed load leaves
            // the current entries in place.
            if (response.isSucceedWithData()) {
                refreshListData(response.getData());
            }
        });
    }

    private void initUI() {
    }

    private void refreshUITop(WalletBean walletBean) {
        if (walletBean != null) {
            // Concatenating with "" makes these calls use the CharSequence overload of setText; a
            // bare int would be read as a string resource id.
            mRemainCoin.setText("" + walletBean.getBalance());
            mTodayIncome.setText("" + walletBean.getToday());
            mTotalIncome.setText("" + walletBean.getAll());
        }
    }

    private void refreshListData(WalletCoinDetailBean walletCoinDetailBean) {
        // setList replaces the whole list rather than appending, so each detail response is the
        // full set of entries.
        binderAdapter.setList(walletCoinDetailBean.getDetail());
    }

    @Override
    public String getPageName() {
        return CoinDetailActivity.class.getSimpleName();
    }

    protected void initListener() {
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    protected void initView() {
        mTitleBar = findViewById(R.id.topbar);
        mContainer = findViewById(R.id.container);
        mRemainCoin = findViewById(R.id.sum_coin_tv);
        mTodayIncome = findViewById(R.id.yestorday_in_tv);
        mTotalIncome = findViewById(R.id.sum_in_tv);

        // The recycler is inflated separately and added into the container at runtime, not
        // declared in activity_coin_detail.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        recyclerBinding = CommonRecyclerBinding.inflate(layoutInflater);
        View root = recyclerBinding.getRoot();
        walletModel = new ViewModelProvider(this).get(WalletModel.class);

        recyclerBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mContainer.addView(root);

        binderAdapter = new BaseBinderAdapter();
        // BaseBinderAdapter picks a binder by item class, so the list can only render
        // WalletCoinDetailItemBean entries.
        binderAdapter.addItemBinder(WalletCoinDetailItemBean.class, new CoinDetailListItemBinder());
        recyclerBinding.recycler.setAdapter(binderAdapter);
    }
}
