/*
 * Builds the "me" page. onCreateView inflates the binding, gets WalletModel and SettingModel, then
 * wires the click handlers and a fixed two-image banner. Each onResume records a show event,
 * refreshes the logged-in user's name, avatar, balance and menu grid, and sets up the ad card.
 * Account events from UserSession re-run the same refresh. When CloudSwitches.isReviewMode() is
 * true, the coin entry is hidden, the ad card shows AdImageBinder content instead of an AdvManager
 * banner, and the menu keeps only entry ids "3" and "4". Clicks are reported through trackClick
 * under event "10000025", each with its own entry id.
 */
package app.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.BannerEntityCallback;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.my.bean.CustomerSericeInfo;
import com.lanrorex.habity.biz.home.my.bean.MenuBean;
import com.lanrorex.habity.biz.route.RouteBean;
import com.lanrorex.habity.biz.setting.SettingModel;
import com.lanrorex.habity.biz.setting.WalletModel;
import com.lanrorex.habity.biz.setting.bean.WalletBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import d.c.a.b;
import d.d.a.a.b0;
import app.core.base.account.UserSession;
import app.core.base.util.MoneyFormatter;
import app.route.AppNavigator;
import app.promo.AdImageBinder;
import app.promo.CloudSwitches;
import app.base.BaseFragment;
import app.databinding.FragmentMeBinding;
import app.dialog.InfoDialog;
import app.stats.labels.EventLabels;
import app.core.main.stats.event.tracker.EventTracker;
import app.prefs.AppPrefs;
import app.ui.QqShareHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineFragment extends BaseFragment {

    /**
     * Set in onCreateView; every other method reads these, so none of them may run before the view
     * has been created.
     */
    public FragmentMeBinding mBinding;
    public WalletModel mWalletModel;
    public SettingModel mSettingModel;

    @Override
    public String getPageName() {
        return "me";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding and both models must exist before initViews and bindEvents, because those
        // touch mBinding. ViewModelProvider(this) scopes the models to the fragment, not to its
        // view.
        mBinding = FragmentMeBinding.inflate(inflater);
        mWalletModel = new ViewModelProvider(this).get(WalletModel.class);
        mSettingModel = new ViewModelProvider(this).get(SettingModel.class);
        initViews();
        bindEvents();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so values changed elsewhere (balance, nickname, ad
        // state) are redrawn after settings or coin detail screens close.
        EventTracker.track("10000025", "", EventLabels.tag, "", "", "show");
        refreshUserInfo();
        initAdvert();
    }

    /**
     * The fragment itself is the lifecycle owner here. Only a successful response with data
     * reaches showMenus, so a failed request leaves the current grid as it was.
     */
    public final void observeMenus() {
        // 获取Menu
        mWalletModel.getMenus().observe(MineFragment.this, new Observer<ApiResponse<MenuBean>>() {
            @Override
            public void onChanged(ApiResponse<MenuBean> response) {
                if (response.isSucceedWithData()) {
                    showMenus(response.getData());
                }
            }
        });

    }

    /**
     * There are two paths. In review mode the card is filled from AdImageBinder. Otherwise
     * AdvManager.showBanner is handed the ad container, settingsIcon and a callback that fills the
     * card.
     */
    public final void initAdvert() {
        LogUtils.m("---广告--执行me初始化操作");
        if (CloudSwitches.isReviewMode()) {
            // The visibility check means repeated onResume calls fill the card only the first time
            // it is shown.
            if (mBinding.cardView.getVisibility() != View.VISIBLE) {
                mBinding.cardView.setVisibility(View.VISIBLE);
                mBinding.fansText.setVisibility(View.VISIBLE);
                mBinding.fansText.setText(AdImageBinder.getInstance().message);
                AdImageBinder.getInstance().bindAd(mBinding.messageIcon, AdImageBinder.singleSlot);
            }
            return;
        }
        AdvManager.showBanner(AdvManager.ADV_BANNER_ME, mBinding.adContainer, mBinding.settingsIcon, new BannerEntityCallback() {
            @Override
            public void getBannerEntity(BannerEntity bannerEntity) {
                // A non-null entity fills the card from the ad. A null one falls back to the same
                // AdImageBinder content as review mode, behind the same visibility guard.
                if (bannerEntity != null) {
                    mBinding.cardView.setVisibility(View.VISIBLE);
                    // settingsIcon acts as the card's close control: tapping it hides the whole
                    // card.
                    mBinding.settingsIcon.setOnClickListener(view -> {
                        mBinding.cardView.setVisibility(View.GONE);
                    });

                    String bannerTitle = bannerEntity.getBannerTitle();
                    if (TextUtils.isEmpty(bannerTitle)) {
                        mBinding.fansText.setVisibility(View.GONE);
                    } else {
                        mBinding.fansText.setVisibility(View.VISIBLE);
                        mBinding.fansText.setText(bannerTitle);
                    }

                    // The ad type chooses which of visitText and likeText is visible. Any other
                    // type returns before the image is set, leaving the card visible with its
                    // title but the previous image.
                    if (bannerEntity.getType().equals(AdvManager.ADV_TYPE_GDT)) {
                        mBinding.visitText.setVisibility(View.VISIBLE);
                        mBinding.likeText.setVisibility(View.GONE);
                    } else if (bannerEntity.getType().equals(AdvManager.ADV_TYPE_CSJ)) {
                        mBinding.visitText.setVisibility(View.GONE);
                        mBinding.likeText.setVisibility(View.VISIBLE);
                    } else {
                        return;
                    }
                    d.e.a.b.y(MineFragment.this.getActivity()).q(bannerEntity.getBannerImageUrl()).p0(mBinding.messageIcon);
                } else {
                    if (mBinding.cardView.getVisibility() != View.VISIBLE) {
                        mBinding.cardView.setVisibility(View.VISIBLE);
                        mBinding.fansText.setVisibility(View.VISIBLE);
                        mBinding.fansText.setText(AdImageBinder.getInstance().message);
                        AdImageBinder.getInstance().bindAd(mBinding.messageIcon, AdImageBinder.singleSlot);
                    }
                }
            }

            @Override
            public void bannerOnClick() {
                // Banner ad clicks are reported with entry id "8".
                trackClick("8");
            }
        },true);
    }

    public void bindEvents() {
        mBinding.levelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNavigator.openSettings();
            }
        });

        // Tied to the view lifecycle owner, so account changes stop refreshing the page once the
        // view is destroyed.
        UserSession.getInstance().observeAccountEvents(getViewLifecycleOwner(), new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                refreshUserInfo();
            }
        });
    }

    public void initViews() {
        // In review mode menuLayout gets no click listener, so the coin detail screen cannot be
        // opened from here.
        if (CloudSwitches.isReviewMode()) {
            mBinding.signIcon.setVisibility(View.GONE);
            mBinding.coinRmbText.setVisibility(View.GONE);
        } else {
            mBinding.menuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.track("10000025", "", EventLabels.tag, "", "2", "click");
                    AppNavigator.openCoinDetail();
                }
            });
        }


        // The avatar opens the profile screen and is reported with entry id "1".
        View.OnClickListener onBannerClickListener = view -> {
            trackClick("1");
            AppNavigator.openMeInfo();
        };

        mBinding.badgeImage.setOnClickListener(onBannerClickListener);

        // Local drawable ids, not URLs. Every page of this banner reports entry "7" and opens the
        // home screen on its "home" page.
        List<Integer> advList = new ArrayList<>();
        advList.add(R.drawable.banner_guajiang);
        advList.add(R.drawable.banner_hongbao);
        mBinding.bannerView.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageAdapter<Integer>(advList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer url, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        d.e.a.b.w(holder.itemView).p(url).p0(holder.imageView);
                        holder.itemView.setOnClickListener(view -> {
                            trackClick("7");

                            AppNavigator.openHomeWithPage("home");
                        });
                    }
                })
                .setIndicator(new CircleIndicator(getContext()));
    }

    /**
     * All clicks on this page share the event id, label and "click" action. Only entryId differs:
     * "1", "2", "7", "8", or a menu item's actentryid.
     */
    public final void trackClick(String entryId) {
        EventTracker.track("10000025", "", EventLabels.tag, "", entryId, "click");
    }

    // 已登录时显示昵称、头像与余额，并加载菜单
    public final void refreshUserInfo() {
        // When nobody is logged in nothing is touched, so previously shown name, avatar and
        // balance stay on screen.
        if (UserSession.getInstance().isLoggedIn()) {

            AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
            mBinding.levelText.setText(accountInfo.getNickName());

            d.e.a.b.x(this)
                    .q(accountInfo.getAvatar())
                    .Q(R.drawable.my_photo)
                    .p0(mBinding.badgeImage);

            // A failed or empty response leaves coinNumber at 0, so the page shows 0 and AppPrefs
            // stores 0 in place of the earlier value.
            mWalletModel.getWalletInfo().observe(getViewLifecycleOwner(), new Observer<ApiResponse<WalletBean>>() {
                @Override
                public void onChanged(ApiResponse<WalletBean> walletBeanApiResponse) {
                    long coinNumber = 0L;
                    if (walletBeanApiResponse.isSucceedWithData()) {
                        coinNumber = walletBeanApiResponse.getData().getBalance();
                    }

                    // The same coinNumber feeds both texts, the first through b0.c with
                    // CloudSwitches.currentGoldText and the second through
                    // MoneyFormatter.formatYuan with a "元" suffix.
                    mBinding.coinText.setText(b0.c(CloudSwitches.currentGoldText, coinNumber));
                    mBinding.coinRmbText.setText(" ≈ " + MoneyFormatter.formatYuan(coinNumber) + "元");
                    AppPrefs.setGoldNumber(coinNumber);
                }
            });

            observeMenus();

        }
    }

    /**
     * Only the first CacheDataBean's active list is used. A null or empty cacheData leaves the
     * recycler's existing adapter in place.
     */
    public final void showMenus(MenuBean data) {
        mBinding.menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<MenuBean.CacheDataBean> cacheData = data.getCacheData();
        if (cacheData != null && cacheData.size() > 0) {
            List<RouteBean> dataList = cacheData.get(0).getActive();
            if (CloudSwitches.isReviewMode()) {
                // dataList is replaced by the result of the chain on b, given a predicate matching
                // actentryid "3" or "4". "3".equals(...) keeps a null actentryid from throwing.
                b<RouteBean> routeBeanListStream = b.n(dataList);
                dataList = routeBeanListStream.k(routeBean -> "3".equals(routeBean.getActentryid()) || "4".equals(routeBean.getActentryid())).o();
            }

            mBinding.menuRecycler.setAdapter(new BaseQuickAdapter<RouteBean, BaseViewHolder>(R.layout.item_my_pic_content_vertical, dataList) {
                @Override
                public void convert(@NotNull BaseViewHolder baseViewHolder, RouteBean routeBean) {
                    d.e.a.b.w(baseViewHolder.itemView).q(routeBean.getImg()).p0(baseViewHolder.<ImageView>getViewOrNull(R.id.pic_iv));

                    baseViewHolder.setText(R.id.content_tv, routeBean.getName());
                    baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            trackClick(routeBean.getActentryid());
                            // is_h5 of 1 opens active_url as a web page titled with the item name.
                            // A value of 2 dispatches on active_url to a local screen. Any other
                            // value only records the click.
                            switch (routeBean.getIs_h5()) {
                                case 1: // web页面
                                    AppNavigator.openWebPage(routeBean.getName(), "", routeBean.getActive_url(), "", "");
                                    break;
                                case 2: // 本地页面
                                    String active_url = routeBean.getActive_url();
                                    // A String switch throws NullPointerException on null, so
                                    // active_url has to be set for local items. Values other than
                                    // the two cases do nothing.
                                    switch (active_url) {
                                        case "mine_tool_msg":
                                            AppNavigator.openMessage();
                                            break;
                                        case "mine_tool_service":
                                            // The loading indicator is dismissed on the first
                                            // response whether or not it succeeded. The dialog
                                            // only appears for a successful response with data.
                                            showLoading();
                                            mSettingModel.getCustomerSericeInfo().observe(MineFragment.this, new Observer<ApiResponse<CustomerSericeInfo>>() {
                                                @Override
                                                public void onChanged(ApiResponse<CustomerSericeInfo> response) {
                                                    dismissLoading();
                                                    if (response != null && response.isSucceedWithData()) {
                                                        InfoDialog infoDialog = new InfoDialog(getActivity());
                                                        infoDialog.build();
                                                        // The dialog shows the QQ group's uin. Confirming
                                                        // opens the group's QR code using android_key.
                                                        // Closing does nothing beyond the dialog's own
                                                        // handling.
                                                        infoDialog.setQqGroupText(response.getData().getQq_group().getUin());
                                                        infoDialog.setListener(new InfoDialog.Listener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                if (response != null) {
                                                                    QqShareHelper.openQqQrCode(getActivity(), response.getData().getQq_group().getAndroid_key());
                                                                }
                                                            }

                                                            @Override
                                                            public void onClose() {
                                                            }
                                                        });
                                                        infoDialog.show();
                                                    }
                                                }
                                            });
                                            break;
                                    }

                                    break;
                            }

                        }
                    });
                }
            });
        }
    }
}
