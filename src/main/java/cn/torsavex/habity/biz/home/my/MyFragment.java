/*
 * Builds the profile tab: a header with avatar, nickname and coin balance, six icon-and-label
 * shortcut tiles, and a settings button. onCreateView inflates the layout, gets a fragment-scoped
 * WalletModel, then binds views and listeners. reFreshUI redraws the header on every onResume and
 * whenever AccountManager posts an account event, so login and logout show without reopening the
 * tab. When logged in, the balance comes from the wallet LiveData. When logged out, the header
 * resets to the placeholder avatar, an empty name and a zero balance.
 */
package cn.torsavex.habity.biz.home.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.torsavex.basebiz.account.AccountManager;
import cn.torsavex.basebiz.account.bean.AccountInfo;
import cn.torsavex.basebiz.account.bean.UserAccountEvent;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.baselib.view.ShapedImageView;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.Navigator;
import cn.torsavex.habity.biz.setting.WalletModel;
import cn.torsavex.habity.biz.setting.bean.WalletBean;
import cn.torsavex.habity.core.BaseFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

public class MyFragment extends BaseFragment {

    private View mView;
    private ShapedImageView userHeadIv;
    private ImageView mWithCashIv;
    private ImageView mGiftIv;
    private ImageView mBadgeIv;
    private ImageView mAccountIv;
    private ImageView mNotifyIv;
    private ImageView mTelIv;

    private TextView mWithCashTv;
    private TextView mGiftTv;
    private TextView mBadgeTv;
    private TextView mAccountTv;
    private TextView mNotifyTv;
    private TextView mTelTv;
    private ImageView mSettingIv;
    private TextView mCoinDetailTv;
    private TextView mShowMoneyTv;
    private TextView mNickNameTv;

    private WalletModel walletModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not applied; the
        // fragment system attaches the returned view.
        mView = inflater.inflate(R.layout.fragment_me, null);
        // Scoped to this fragment, so the model lives as long as the fragment does.
        walletModel = new ViewModelProvider(this).get(WalletModel.class);
        initView();
        initListener();
        return mView;
    }

    public void initView(){
        userHeadIv = mView.findViewById(R.id.user_head_iv);

        // Every tile has children with the same ids, pic_iv and content_tv, so each child is
        // looked up inside its own container; a direct lookup on mView would only ever find the
        // first match.
        mWithCashIv = mView.findViewById(R.id.withcash_container).findViewById(R.id.pic_iv);
        mGiftIv = mView.findViewById(R.id.gift_container).findViewById(R.id.pic_iv);
        mBadgeIv = mView.findViewById(R.id.badge_container).findViewById(R.id.pic_iv);
        mAccountIv = mView.findViewById(R.id.account_container).findViewById(R.id.pic_iv);
        mNotifyIv = mView.findViewById(R.id.notify_container).findViewById(R.id.pic_iv);
        mTelIv = mView.findViewById(R.id.tel_container).findViewById(R.id.pic_iv);

        mWithCashTv = mView.findViewById(R.id.withcash_container).findViewById(R.id.content_tv);
        mGiftTv = mView.findViewById(R.id.gift_container).findViewById(R.id.content_tv);
        mBadgeTv = mView.findViewById(R.id.badge_container).findViewById(R.id.content_tv);
        mAccountTv = mView.findViewById(R.id.account_container).findViewById(R.id.content_tv);
        mNotifyTv = mView.findViewById(R.id.notify_container).findViewById(R.id.content_tv);
        mTelTv = mView.findViewById(R.id.tel_container).findViewById(R.id.content_tv);

        mSettingIv = mView.findViewById(R.id.my_setting_iv);
        mCoinDetailTv = mView.findViewById(R.id.detail_money_tv);
        mShowMoneyTv = mView.findViewById(R.id.show_money_tv);
        mNickNameTv = mView.findViewById(R.id.nick_name_tv);

        // Because the tiles share child ids, each label and icon is set here one by one.
        mWithCashTv.setText("提现");
        mGiftTv.setText("奖品");
        mBadgeTv.setText("通知");
        mAccountTv.setText("客服");
        mNotifyTv.setText("通知中心");
        mTelTv.setText("在线客服");

        mWithCashIv.setImageResource(R.drawable.icon_my_withcash);
        mGiftIv.setImageResource(R.drawable.icon_my_prize);
        mBadgeIv.setImageResource(R.drawable.icon_my_inform);
        mAccountIv.setImageResource(R.drawable.icon_my_service);
        mNotifyIv.setImageResource(R.drawable.icon_my_inform);
        mTelIv.setImageResource(R.drawable.icon_my_service);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume keeps the header current after coming back from other screens, such
        // as settings or coin detail.
        reFreshUI();
    }

    public void initListener(){
        mSettingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoSettingActivity();
            }
        });

        mCoinDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoCoinDetailActivity();
            }
        });

        mAccountIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.contact_us)
                        .setMessage(R.string.contact_us_info)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
                // show() must run before getButton, because the dialog's button views do not exist
                // until then and the lookup would return null.
                dialog.show();
                Button btnPos = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btnPos.setTextColor(getResources().getColor(R.color.black));
            }
        });

        mWithCashIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showLong("敬请期待");
            }
        });

        mGiftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.gotoPrizePage();
            }
        });

        mView.findViewById(R.id.temp_place_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showLong("敬请期待");
            }
        });

        // Tying this observer to the view lifecycle removes it when the view is destroyed, and a
        // recreated view registers its own.
        AccountManager.getInstance().observeAccountEvent(getViewLifecycleOwner(), new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                reFreshUI();
            }
        });
    }

    private void reFreshUI() {
        //设置头像
        if (AccountManager.getInstance().isUserLogin()) {
            AccountInfo info = AccountManager.getInstance().getAccountInfo();
            mNickNameTv.setText(info.getNickName());
            // The placeholder shows until the avatar loads, and Glide.with(this) ties the request
            // to the fragment's lifecycle.
            Glide.with(this)
                    .load(info.getAvatar())
                    .placeholder(R.drawable.icon_logo_108)
                    .into(userHeadIv);

            walletModel.getWalletInfo().observe(getViewLifecycleOwner(), new Observer<ApiResponse<WalletBean>>() {
                @Override
                public void onChanged(ApiResponse<WalletBean> apiResponse) {
                    // The balance starts at 0, so a failed or empty response still shows the
                    // me_current_gold text, with 0 filled in.
                    long balance = 0;
                    if (apiResponse.isSucceedWithData()) {
                        WalletBean walletBean = apiResponse.getData();
                        balance = walletBean.getBalance();
                    }
                    // The balance goes in as a long format argument, matching the 0L passed in the
                    // logged-out branch.
                    mShowMoneyTv.setText(StringUtils.getString(R.string.me_current_gold, balance));
                }
            });
        } else {
            mNickNameTv.setText("");
            // clear cancels any pending avatar load, so a late result cannot overwrite the
            // placeholder set on the next line.
            Glide.with(this).clear(userHeadIv);
            userHeadIv.setImageResource(R.drawable.icon_logo_108);
            mShowMoneyTv.setText(StringUtils.getString(R.string.me_current_gold, 0L));
        }
    }
}
