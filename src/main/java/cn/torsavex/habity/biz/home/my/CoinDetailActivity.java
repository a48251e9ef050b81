/*
 * Shows the user's coin wallet: a header with balance, today's income and total income, and below
 * it a list of coin detail records. onCreate inflates the layout, binds the header views and
 * builds a RecyclerView whose adapter draws WalletCoinDetailItemBean rows. It then subscribes to
 * two LiveData streams from one shared WalletModel. The wallet-info stream fills the header text,
 * and the detail stream replaces the whole list when a response succeeds with data. View setup
 * must come before both subscriptions, because their callbacks write into the views and the
 * adapter created there.
 */
package cn.torsavex.habity.biz.home.my;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.home.my.adapter.CoinDetailListItemBinder;
import cn.torsavex.habity.biz.setting.WalletModel;
import cn.torsavex.habity.biz.setting.bean.WalletBean;
import cn.torsavex.habity.biz.setting.bean.WalletCoinDetailBean;
import cn.torsavex.habity.biz.setting.bean.WalletCoinDetailItemBean;
import cn.torsavex.habity.core.BaseActivity;
import cn.torsavex.habity.databinding.CoinDetailListItemBinding;
import cn.torsavex.habity.databinding.CommonRecyclerBinding;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class CoinDetailActivity extends BaseActivity {

    private LinearLayout mContainer;
    private TitleBar mTitleBar;
    private TextView mRemainCoin;
    private TextView mTodayIncome;
    private TextView mTotalIncome;
    private WalletModel walletModel;

    private CommonRecyclerBinding recyclerBinding;
    private CoinDetailListItemBinding headerBinding;
    BaseBinderAdapter binderAdapter;
    private RecyclerView.OnScrollListener onScrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coin_detail);

        // Order matters: initView creates walletModel and binderAdapter, and the two fetch methods
        // and their callbacks use both, so calling those methods first would hit null fields.
        initView();
        initUI();
        initListener();
        getWalletData();
        getWalletDetailData();
    }

    public void initView(){
        mTitleBar = findViewById(R.id.topbar);
        mContainer = findViewById(R.id.container);
        mRemainCoin = findViewById(R.id.sum_coin_tv);
        mTodayIncome = findViewById(R.id.yestorday_in_tv);
        mTotalIncome = findViewById(R.id.sum_in_tv);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycler layout is inflated with no parent and appended to mContainer afterwards, so
        // addView decides its layout params.
        recyclerBinding = CommonRecyclerBinding.inflate(layoutInflater);
        View rootView = recyclerBinding.getRoot();

        // The model is scoped to this activity, so it survives configuration changes and both
        // observers below share one instance.
        walletModel = new ViewModelProvider(this).get(WalletModel.class);
        recyclerBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mContainer.addView(rootView);

        binderAdapter = new BaseBinderAdapter();
        // Rows must be WalletCoinDetailItemBean instances, the one item class given a binder here.
        binderAdapter.addItemBinder(WalletCoinDetailItemBean.class, new CoinDetailListItemBinder());
        recyclerBinding.recycler.setAdapter(binderAdapter);
    }

    private void initUI() {

    }

    public void initListener(){
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Only the left title-bar button does anything; it closes the screen, while title
                // and right clicks are ignored.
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

    private void getWalletData() {
        // Observing with the activity as lifecycle owner stops updates once it is destroyed. The
        // response data is cast to WalletBean and passed to refreshUITop, which ignores a null
        // bean.
        walletModel.getWalletInfo().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                WalletBean walletBean = (WalletBean) apiResponse.getData();
                refreshUITop(walletBean);
            }
        });
    }

    private void getWalletDetailData() {
        walletModel.getWalletDetailInfo().observe(this, new Observer<ApiResponse<WalletCoinDetailBean>>() {
            @Override
            public void onChanged(ApiResponse<WalletCoinDetailBean> apiResponse) {
                // Failed or empty responses leave the list as it was.
                if (apiResponse.isSucceedWithData()) {
                    refreshListData(apiResponse.getData());
                }
            }
        });
    }

    private void refreshUITop(WalletBean walletBean) {
        if (walletBean != null) {
            // Values become text by string concatenation, e.g. a balance of 1500 shows as "1500".
            mRemainCoin.setText("" + walletBean.getBalance());
            mTodayIncome.setText("" + walletBean.getToday());
            mTotalIncome.setText("" + walletBean.getAll());
        }
    }

    private void refreshListData(WalletCoinDetailBean data) {
        // setList replaces the adapter's whole data set rather than appending, so each successful
        // detail response redraws the list from scratch.
        binderAdapter.setList(data.getDetail());
    }
}
