/*
 * Builds the "me" tab: the signed-in user's name, invite code, avatar and coin balance, a
 * server-supplied grid of menu entries, a fixed two-image banner and ad slots. onCreateView
 * inflates the binding and creates WalletModel and SettingModel before initView and initListener
 * wire the static views. Each onResume logs a page show, then calls reFreshUI and initAdv.
 * reFreshUI also runs on every account event; when logged in it loads the wallet and then the
 * menus, whose data feeds initMenus. CloudControl.getCloudControl() picks branches in several
 * places: hiding coin views, filtering menu entries and skipping the centre ad button.
 */
package com.lanrorex.habity.biz.home.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.view.BannerAdv;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.utils.FormatCommonUtils;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.biz.home.my.bean.CustomerSericeInfo;
import com.lanrorex.habity.biz.home.my.bean.MenuBean;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.biz.route.RouteBean;
import com.lanrorex.habity.biz.setting.SettingModel;
import com.lanrorex.habity.biz.setting.WalletModel;
import com.lanrorex.habity.biz.setting.bean.WalletBean;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.cloud.DfAdvManager;
import com.lanrorex.habity.core.BaseFragment;
import com.lanrorex.habity.databinding.FragmentMeBinding;
import com.lanrorex.habity.dialog.InfoDialog;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.storage.AppSPHelper;
import com.lanrorex.habity.util.CommunicationUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyFragment extends BaseFragment {
    /**
     * These are assigned in onCreateView, so they are null until the view is created and must not
     * be used before that.
     */
    public FragmentMeBinding fragmentMeBinding;
    public WalletModel walletModel;
    public SettingModel settingModel;

    @Override
    public String getPageName() {
        return "MyFragment";
    }

    @Override
    public String getRouteName() {
        return "me";
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay even
     * though it is empty.
     */
    public MyFragment() {

    }

    /**
     * Only the first cache entry's active list is shown; any further cache entries are ignored.
     */
    private void initMenus(MenuBean menuBean) {
        List<MenuBean.CacheDataBean> cacheDataBeans = menuBean.getCacheData();
        if (null==cacheDataBeans || cacheDataBeans.size() == 0) return;
        final List<RouteBean> active = cacheDataBeans.get(0).getActive();
        // The column count comes from the unfiltered active list, with a floor of 1 so an empty
        // list still gets a valid layout manager. For example, five entries give five columns in a
        // single row.
        fragmentMeBinding.recycleMenus.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, active.size())));
        // When CloudControl.getCloudControl() is true, entries whose actentryid is "3", "4" or "8"
        // are dropped; otherwise the list is used as it is.
        final List<RouteBean> routsBean = CloudControl.getCloudControl()?Stream.of(active).filterNot(value -> {

            return "3".equals(value.getActentryid()) ||"4".equals(value.getActentryid()) || "8".equals(value.getActentryid());
        }).toList():active;
        fragmentMeBinding.recycleMenus.setAdapter(new BaseQuickAdapter<RouteBean, BaseViewHolder>(R.layout.item_my_pic_content_vertical, routsBean) {

            @Override
            public void convert(@NotNull BaseViewHolder holder, RouteBean bean) {
                // 下载图片
                Glide.with(holder.itemView).load(bean.getImg()).into((ImageView) holder.getViewOrNull(R.id.pic_iv));
                holder.setText(R.id.content_tv, bean.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is logged before navigating, so it is recorded even if the
                        // navigation fails.
                        menuClickActLog(bean.getActentryid());
                        // An is_h5 value matching neither constant makes the click do nothing
                        // except log it.
                        switch (bean.getIs_h5()) {
                            case RouteBean.H5:
                                Navigator.gotoWebPageActivity(bean.getName(), "", bean.getActive_url(), "", "");
                                break;
                            case RouteBean.ACTIVITY:
                                handleActMenu(bean);
                                break;
                        }

                    }
                });
            }
        });
    }


    /**
     * The active_url acts as a key here rather than an address; any key not listed below is
     * ignored.
     */
    private void handleActMenu(RouteBean bean) {
        switch (bean.getActive_url()) {
            case "mine_tool_msg":
                Navigator.gotoMessageCenter();
                break;
            case "mine_tool_medal":
                Navigator.gotoMedal();
                break;
            case "mine_tool_service":
                // The loading dialog is dismissed on the first response, whether or not that
                // response succeeded.
                showLoadingDialog();
                settingModel.getCustomerSericeInfo().observe(this, new Observer<ApiResponse<CustomerSericeInfo>>() {
                    @Override
                    public void onChanged(ApiResponse<CustomerSericeInfo> customerSericeInfoApiResponse) {


                        dismissLoadingDialog();
                        // On failure or a null response, no dialog is shown and the user only sees
                        // the loading dialog close.
                        if (customerSericeInfoApiResponse != null && customerSericeInfoApiResponse.isSucceedWithData()) {
                            // The dialog shows the group's uin, and onNumber later passes the
                            // group's android_key to CommunicationUtils.joinQQGroup.
                            new InfoDialog(getActivity()).builder()
                                    .setContent(customerSericeInfoApiResponse.getData().getQq_group().getUin())
                                    .setOnDialogClickListener(new InfoDialog.DialogClickListener() {
                                        @Override
                                        public void onNumber() {
                                            if (customerSericeInfoApiResponse != null)
                                                CommunicationUtils.joinQQGroup(getActivity(), customerSericeInfoApiResponse.getData().getQq_group().getAndroid_key());

                                        }

                                        @Override
                                        public void onClose() {

                                        }
                                    })
                                    .show();
                        }

                    }
                });
                break;
        }
    }

    private void initAdv() {
        // The centre ad button is only requested when CloudControl.getCloudControl() is false,
        // which matches initView making its container visible only in that case.
        if(!CloudControl.getCloudControl()){
            AdvManager.showAdButton(ADPosDefine.ADV_BUTTON_CENTRE, fragmentMeBinding.flAdCentreMy, new AdShowListener() {
                // Hiding the image banner when this ad appears keeps the two from being shown
                // together.
                @Override
                public void onADShow() {
                    //广告展示时隐藏 banner
                    fragmentMeBinding.banner.setVisibility(View.GONE);
                }
            });
        }
        //BannerAdv 广告
        fragmentMeBinding.badv.initAdv(ADPosDefine.ADV_BANNER_ME, new BannerAdv.OnAdvBannerListener() {
            @Override
            public boolean onShowAdvFun() {
                // The banner ad callback gets the fragment's detached state as its answer.
                return isDetached();
            }

            @Override
            public void onDfFun(TextView textView, ImageView imageView) {
                //设置标题与图片
                textView.setText(DfAdvManager.getInstance().ACTION_TITLE);
                // The fallback view is filled from DfAdvManager with its title and a TYPE_1 image
                // binding.
                DfAdvManager.getInstance().binding(imageView, DfAdvManager.TYPE_1);
            }
            @Override
            public void onLogFun() {
                // A click on the banner ad is logged under the same entry id "8" that the menu
                // filter removes.
                menuClickActLog("8");
            }
        });
        LogUtils.d("sss");
    }

    private void menuClickActLog(String entryid) {
        // All clicks on this page share action id "10000025" and differ only in the entry id, for
        // example "1" for the avatar and "7" for the image banner.
        AppActLogger.portActionLog("10000025", "", AppActConstants.ACT_ID, "", entryid, "click");
    }


    @Override
    public void onResume() {
        super.onResume();
        // The show event has an empty entry id, unlike the click events.
        AppActLogger.portActionLog("10000025", "", AppActConstants.ACT_ID, "", "", "show");
        // The profile and ads are reloaded on every resume, so returning from settings or login
        // shows current data.
        reFreshUI();
        initAdv();
    }

    public void initListener() {
        fragmentMeBinding.mySettingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoSettingActivity();
            }
        });
        // Tied to the view lifecycle, so account changes refresh the UI only while the view
        // exists.
        AccountManager.getInstance().observeAccountEvent(getViewLifecycleOwner(), new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                reFreshUI();
            }
        });
    }

    public void initView() {
        final ArrayList<Integer> bannerDatas = new ArrayList<>();
        bannerDatas.add(R.drawable.banner_guajiang);
        bannerDatas.add(R.drawable.banner_hongbao);
        // The lifecycle observer lets the banner follow the fragment's lifecycle.
        fragmentMeBinding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerImageAdapter<Integer>(bannerDatas) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(holder.itemView).load(data).into(holder.imageView);
                        // Both banner images lead to the home page with the same logged entry id
                        // "7".
                        holder.itemView.setOnClickListener(v -> {
                            menuClickActLog("7");
                            //跳转首页
                            Navigator.gotoHomePage("home");
                        });
                    }
                })
                .setIndicator(new CircleIndicator(getContext()));
        // When the flag is true, the coin arrow, the converted amount and the centre ad container
        // are hidden and the image banner is shown instead. Otherwise the coin row becomes
        // clickable.
        if(CloudControl.getCloudControl()) {
            fragmentMeBinding.moneyMoreIv.setVisibility(View.GONE);
            fragmentMeBinding.showMoneyTv2.setVisibility(View.GONE);
            fragmentMeBinding.flAdCentreMy.setVisibility(View.GONE);
            fragmentMeBinding.banner.setVisibility(View.VISIBLE);
        }else {
            fragmentMeBinding.rlItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //我的硬币
                    AppActLogger.portActionLog("10000025", "", AppActConstants.ACT_ID, "", "2", "click");
                    Navigator.gotoCoinDetailActivity();
                }
            });
            fragmentMeBinding.flAdCentreMy.setVisibility(View.VISIBLE);

        }
        fragmentMeBinding.userHeadIv.setOnClickListener(v -> {
            menuClickActLog("1");
            Navigator.gotoMeInfo();
        });

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding and both view models must exist before initView and initListener run,
        // because both use them.
        fragmentMeBinding = FragmentMeBinding.inflate(inflater);
        walletModel = new ViewModelProvider(this).get(WalletModel.class);
        settingModel = new ViewModelProvider(this).get(SettingModel.class);
        initView();
        initListener();
        return fragmentMeBinding.getRoot();
    }

    private void reFreshUI() {
        // For a logged-out user the name, photo and balance are cleared.
        if (AccountManager.getInstance().isUserLogin()) {
            // The nickname, invite code and avatar come from the cached account info; only the
            // balance is fetched here.
            final AccountInfo info = AccountManager.getInstance().getAccountInfo();
            fragmentMeBinding.nickNameTv.setText(info.getNickName());
            fragmentMeBinding.inviteCodeTv.setText(StringUtils.getString(R.string.invite_code,info.getInvite_code()));
            Glide.with(this).load(info.getAvatar()).placeholder(R.drawable.my_photo).into(fragmentMeBinding.userHeadIv);
            walletModel.getWalletInfo().observe(getViewLifecycleOwner(), new Observer<ApiResponse<WalletBean>>() {
                @Override
                public void onChanged(ApiResponse<WalletBean> walletBeanApiResponse) {

                    // Starting at 0 means a failed or empty wallet response shows a zero balance
                    // instead of leaving the old value.
                    long todayGoldNumber=0;
                    if (walletBeanApiResponse.isSucceedWithData()) {
                        WalletBean walletBean = walletBeanApiResponse.getData();
                        todayGoldNumber = walletBean.getBalance();
                    }
                    // The same balance feeds the gold text, the converted amount with the "元"
                    // suffix, and the stored gold number. For example, a failed response writes 0
                    // to all three.
                    fragmentMeBinding.showMoneyTv.setText(StringUtils.getString(CloudControl.txt_my_gold,todayGoldNumber));
                    fragmentMeBinding.showMoneyTv2.setText(" ≈ "+ FormatCommonUtils.formatGoldBalance(todayGoldNumber)+"元");
                    AppSPHelper.setGoldNumber(todayGoldNumber);
                }
            });
            // Menus are fetched only for logged-in users, so a logged-out user keeps whatever grid
            // was last shown.
            getMenus();

        } else {
            // The invite code is not reset here, so it keeps the last value that was shown.
            fragmentMeBinding.nickNameTv.setText("");
            Glide.with(this).clear(fragmentMeBinding.userHeadIv);
            fragmentMeBinding.userHeadIv.setImageResource(R.drawable.my_photo);
            fragmentMeBinding.showMoneyTv.setText(StringUtils.getString(CloudControl.txt_my_gold, 0L));
            fragmentMeBinding.showMoneyTv2.setText(" ≈ " + FormatCommonUtils.formatGoldBalance(0L) + "元");
        }
    }

    private void getMenus() {
        // This is observed with the fragment itself as owner, unlike the wallet observer, which
        // uses the view lifecycle owner.
        walletModel.getMenus().observe(this, new Observer<ApiResponse<MenuBean>>() {
            @Override
            public void onChanged(ApiResponse<MenuBean> bean) {

                // Failed responses are ignored and the current grid is left unchanged.
                if (bean.isSucceedWithData()) {
                    initMenus(bean.getData());
                }
            }
        });
    }

}
