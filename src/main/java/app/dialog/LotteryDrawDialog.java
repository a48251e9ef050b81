/*
 * Shows a full-screen, bottom-anchored reward dialog with two layouts chosen by the type code:
 * 1001 shows a five-column grid of won items that animate in one by one, and 1002 shows a single
 * selected item. A caller builds the dialog, may call setItems and showAd, then opens it with
 * showWithRecord or show, which also loads the wallet balance. The receive button plays a rewarded
 * video through AdvManager. After that video succeeds, doubleReward reports the record and redraws
 * the amounts doubled. Network subscriptions go into the shared disposables container, and any
 * native ad is kept in nativeAd; dismiss disposes the container and destroys the ad.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.AdShowCallback;
import androidx.appcompat.widget.shadow.interfaces.BannerEntityCallback;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bizlib.R;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.bribe.bean.BaseQuickItemBean;
import com.lanrorex.habity.biz.setting.bean.WalletBean;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import common.util.ContextCheck;
import common.util.DebounceClickListener;
import common.util.ToastUtil;
import d.g.a.b.a.b.b;
import base.net.ApiObserver;
import app.api.service.HabityApi;
import app.promo.CloudSwitches;
import app.promo.AdImageBinder;
import app.ui.SoundPlayer;
import app.ui.ViewStateHelper;

import f.a.a.c.Disposable;
import f.a.a.c.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LotteryDrawDialog
  extends SafeDialog
{
  /**
   * Grid adapter for the 1001 layout; it is created in initAdapter and replaced with a new
   * instance after a successful doubling.
   */
  public LotteryAdapter adapter;
  /**
   * Ad slot key set by showAd; the sentinel "-1" means no ad was set up, and playVideo refuses to
   * run while it holds that value.
   */
  public String adKey = "-1";
  /**
   * Duration in milliseconds of each grid item's entrance animators.
   */
  public int animDuration = 500;
  /**
   * Holds whichever native ad object the banner callback produced, typed as Object so dismiss can
   * destroy either supported ad class.
   */
  public Object nativeAd = null;
  /**
   * The single prize shown in the 1002 layout; show also checks it so that a chest-chip prize gets
   * no receive button.
   */
  public BaseQuickItemBean selectedItem;
  /**
   * Holds the network subscriptions; it is disposed in dismiss and replaced before a video starts
   * so the follow-up reward request has a live container.
   */
  public CompositeDisposable disposables = new CompositeDisposable();
  /**
   * List passed to each new LotteryAdapter as its initial data; the displayed rows arrive later
   * through setItems.
   */
  public ArrayList<BaseQuickItemBean> items = new ArrayList<>();
  /**
   * Server record id used for the doubling report; -1 means none, which hides the receive button
   * in show and makes doubleReward do nothing.
   */
  public int recordId = -1;
  /**
   * Title text for the 1002 layout; loadBalance compares it with a string resource to decide
   * whether to show the balance.
   */
  public String title = "";
  public RecyclerView recyclerView;
  public RelativeLayout rlReceive;
  public LinearLayout llGold;
  public TextView tvGold;
  public TextView tvPrice;
  public TextView tvTitle;
  public TextView tvReceive;
  public TextView tvCsj;
  public TextView tvGdt;
  /**
   * Layout code: 1001 is the multi-item grid, 1002 is the single-item result; other values set up
   * neither layout.
   */
  public int type = 1001;
  
  /**
   * The content view must be set before initWindow and init, because initView looks up every child
   * view with findViewById.
   */
  public LotteryDrawDialog(@NonNull Context context, DrawListener listener, int type)
  {
    super(context, R.style.TenCustomDialog);
    this.type = type;
    this.context = context;
    setContentView(com.lanrorex.habity.R.layout.dialog_lottery_draw);
    initWindow();
    init();
  }
  
  /**
   * Use this form for type 1002: selectedItem must be non-null with a non-null sign, since
   * initView reads both right away.
   */
  public LotteryDrawDialog(@NonNull Context context, DrawListener listener, int type, String title, BaseQuickItemBean selectedItem)
  {
    super(context, R.style.TenCustomDialog);
    this.type = type;
    this.title = title;
    this.selectedItem = selectedItem;
    this.context = context;
    setContentView(com.lanrorex.habity.R.layout.dialog_lottery_draw);
    initWindow();
    init();
  }
  
  /**
   * Builds a GridLayoutManager with five columns, so ten items fill two rows. The recycler view is
   * attached to the adapter later in setItems, not here.
   */
  public final void initAdapter()
  {
    this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
    this.adapter = new LotteryAdapter(com.lanrorex.habity.R.layout.item_rv_lottery_draw, this.items);
    // Each item's head image scales 0.6 to 1.3 to 1.0, rotates from -36 degrees to upright and
    // fades from 0 to 1, all over animDuration. The adapter's startAnim staggers these animators
    // by item position.
    this.adapter.b0(new b()
    {
      @Override
      @NotNull
      public Animator[] a(@NotNull View view)
      {
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view.findViewById(com.lanrorex.habity.R.id.iv_head), "scaleY", new float[] { 0.6F, 1.3F, 1.0F });
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view.findViewById(com.lanrorex.habity.R.id.iv_head), "scaleX", new float[] { 0.6F, 1.3F, 1.0F });
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view.findViewById(com.lanrorex.habity.R.id.iv_head), "rotation", new float[] { -36.0F, 0.0F });
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view.findViewById(com.lanrorex.habity.R.id.iv_head), "alpha", new float[] { 0.0F, 1.0F });
        scaleYAnimator.setDuration(LotteryDrawDialog.this.animDuration);
        scaleXAnimator.setDuration(LotteryDrawDialog.this.animDuration);
        rotationAnimator.setDuration(LotteryDrawDialog.this.animDuration);
        alphaAnimator.setDuration(LotteryDrawDialog.this.animDuration);
        return new Animator[] { scaleYAnimator, scaleXAnimator, rotationAnimator, alphaAnimator };
      }
    });
  }
  
  /**
   * Binds the views, sets up the layout for the current type, and wires the receive button. It
   * runs once from init, during construction.
   */
  public final void initView()
  {
    findViewById(com.lanrorex.habity.R.id.iv_back).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        dismiss();
      }
    });
    this.tvTitle = ((TextView)findViewById(R.id.tv_title));
    this.tvGold = ((TextView)findViewById(com.lanrorex.habity.R.id.tv_gold));
    this.tvCsj = ((TextView)findViewById(com.lanrorex.habity.R.id.tv_csj));
    this.tvGdt = ((TextView)findViewById(com.lanrorex.habity.R.id.tv_gdt));
    this.tvPrice = ((TextView)findViewById(com.lanrorex.habity.R.id.tv_price));
    this.tvReceive = ((TextView)findViewById(com.lanrorex.habity.R.id.tv_receive));
    this.llGold = ((LinearLayout)findViewById(com.lanrorex.habity.R.id.ll_gold));
    this.rlReceive = ((RelativeLayout)findViewById(com.lanrorex.habity.R.id.rl_receive));
    this.recyclerView = ((RecyclerView)findViewById(com.lanrorex.habity.R.id.rv_10lc));
    // Type 1001 shows the grid with a fixed countdown-style title and a fixed receive label, and
    // it builds the adapter.
    if (this.type == 1001)
    {
      this.recyclerView.setVisibility(0);
      this.tvTitle.setText(com.lanrorex.habity.R.string.str_lottery_draw_dialog_text_countinuity);
      this.tvReceive.setText("金币翻倍");
      initAdapter();
    }
    else if (this.type == 1002)
    {
      this.tvTitle.setText(this.title);
      // Type 1002 hides the grid and shows the single-prize block instead.
      this.recyclerView.setVisibility(8);
      RelativeLayout rlSingle = (RelativeLayout)findViewById(com.lanrorex.habity.R.id.rl_single);
      ImageView ivBg = (ImageView)findViewById(com.lanrorex.habity.R.id.iv_bg);
      ImageView ivHead = (ImageView)findViewById(com.lanrorex.habity.R.id.iv_head);
      TextView tvSingleGold = (TextView)findViewById(com.lanrorex.habity.R.id.tv_single_gold);
      rlSingle.setVisibility(0);
      d.h.a.a.b.a_2 background = new d.h.a.a.b.a_2(new d.h.a.a.f.b(getContext(), com.lanrorex.habity.R.drawable.ic_lottery_draw_bg));
      SoundPlayer.playSound(2);
      ivBg.setImageDrawable(background);
      String icon = this.selectedItem.icon;
      // An empty icon falls back to the gold icon resource chosen in CloudSwitches.
      if (TextUtils.isEmpty(icon))
      {
        ivHead.setImageResource(CloudSwitches.goldIcon);
      }
      else
      {
        d.e.a.b.v(getContext()).q(icon).p0(ivHead);
      }
      // The sign picks the wording. chest-chip shows the item name and hides the receive button,
      // so it cannot be doubled. chest-gold shows value plus the gold string, for example 30 gives
      // "30" followed by that string. gold and red_pocket change only the title. Any other sign
      // keeps the title set above.
      if (this.selectedItem.sign.equals("chest-chip"))
      {
        this.tvTitle.setText(com.lanrorex.habity.R.string.str_gxhdbx);
        tvSingleGold.setText(this.selectedItem.name);
        this.rlReceive.setVisibility(8);
      }
      else if (this.selectedItem.sign.equals("chest-gold"))
      {
        this.tvTitle.setText(com.lanrorex.habity.R.string.str_gxhdbx);
        tvSingleGold.setText(this.selectedItem.value + getContext().getString(com.lanrorex.habity.R.string.str_gold));
      }
      else if (this.selectedItem.sign.equals("gold"))
      {
        this.tvTitle.setText(this.context.getString(com.lanrorex.habity.R.string.str_gxhd) + this.selectedItem.value + getContext().getString(CloudSwitches.goldText));
      }
      else if (this.selectedItem.sign.equals("red_pocket"))
      {
        this.tvTitle.setText(com.lanrorex.habity.R.string.str_gxhddehb);
      }
    }
    // The debounce of 1000 ms drops repeat taps within one second, so only one video starts.
    this.rlReceive.setOnClickListener(new DebounceClickListener(1000L)
    {
      @Override
      public void onDebounceClick(View view)
      {
        // dismiss disposes the container, so a new one is assigned before playVideo. That way the
        // reward request started after the video is held by the fresh container.
        LotteryDrawDialog.this.dismiss();
        LotteryDrawDialog.this.disposables = new CompositeDisposable();
        LotteryDrawDialog.this.playVideo(LotteryDrawDialog.this.adKey);
      }
    });
  }
  
  /**
   * Fetches the wallet balance and, on the main thread, shows it with the gold unit. Failures are
   * ignored.
   */
  public final void loadBalance()
  {
    HabityApi.getWallet().subscribe(new ApiObserver<ApiResponse<WalletBean>>(null)
    {
      @Override
      public void onFail(@NonNull ApiException exception) {}
      
      @Override
      @SuppressLint({"SetTextI18n"})
      public void onSuccess(@NonNull ApiResponse<WalletBean> response)
      {
        final int balance = response.getData().getBalance();
        // The balance is skipped when the title equals a specific string resource, which only the
        // second constructor can set.
        if (!LotteryDrawDialog.this.title.equals(LotteryDrawDialog.this.context.getString(com.lanrorex.habity.R.string.str_llery_draw_dialog_no))) {
          ThreadUtils.runOnUiThread(new Runnable()
          {
            @Override
            public void run()
            {
              LotteryDrawDialog.this.tvGold.setText(balance + LotteryDrawDialog.this.context.getString(CloudSwitches.goldText));
              // In review mode only the coin count is shown. Otherwise the money estimate row
              // appears: balance divided by 10000, shown with two decimals, for example 12345
              // gives "≈1.23" plus the currency string.
              if (!CloudSwitches.isReviewMode())
              {
                LotteryDrawDialog.this.llGold.setVisibility(0);
                String price = new DecimalFormat("0.00").format(balance / 10000.0D);
                LotteryDrawDialog.this.tvPrice.setText("≈" + price + LotteryDrawDialog.this.context.getString(com.lanrorex.habity.R.string.str_yuan));
              }
            }
          });
        }
      }
      
      @Override
      public void onSubscribe(@NonNull Disposable disposable)
      {
        // The subscription is registered in the shared container so dismiss can cancel it while it
        // is in flight.
        LotteryDrawDialog.this.disposables.b(disposable);
        super.onSubscribe(disposable);
      }
    });
  }
  
  /**
   * Plays a sound at once, then attaches the adapter and passes it the list after 350 ms. The
   * adapter field is read when that delay ends, so it uses the adapter current at that moment.
   * Returns this so calls can be chained.
   */
  public LotteryDrawDialog setItems(final ArrayList<BaseQuickItemBean> list)
  {
    SoundPlayer.playSound(1);
    ThreadUtils.runOnUiThreadDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        LotteryDrawDialog.this.recyclerView.setAdapter(LotteryDrawDialog.this.adapter);
        LotteryDrawDialog.this.adapter.j(list);
      }
    }, 350L);
    return this;
  }
  
  /**
   * Stores the record id before show runs, because show uses it to decide whether the receive
   * button appears.
   */
  public void showWithRecord(int recordId)
  {
    this.recordId = recordId;
    show();
  }
  
  public final void initWindow()
  {
    // A width and height of -1 mean MATCH_PARENT and gravity 80 is Gravity.BOTTOM, so the dialog
    // fills the screen anchored at the bottom.
    Window window = getWindow();
    if (window != null)
    {
      WindowManager.LayoutParams attributes = window.getAttributes();
      if (attributes != null)
      {
        attributes.height = -1;
        attributes.width = -1;
        attributes.gravity = 80;
        window.setAttributes(attributes);
      }
    }
  }
  
  /**
   * Reports the doubling for recordId. On success it redraws the amounts at twice their value and
   * reloads the balance; on failure it shows a toast. It does nothing while recordId is -1.
   */
  public final void doubleReward()
  {
    if (this.recordId != -1) {
      HabityApi.reportManyCount(this.recordId).subscribe(new ApiObserver<ApiResponse<Object>>(null)
      {
        @Override
        public void onFail(@NonNull ApiException exception) {}
        
        @Override
        public void onSuccess(@NonNull ApiResponse<Object> response)
        {
          Context context = LotteryDrawDialog.this.context;
          // Any result, success or failure, hides the loading indicator that playVideo's success
          // callback showed on a hosting web page.
          if ((context instanceof WebPageActivity)) {
            ((WebPageActivity)context).hideLoading();
          }
          if (response.isSucceed())
          {
            ToastUtil.show("成功翻倍");
            ThreadUtils.runOnUiThread(new Runnable()
            {
              @Override
              public void run()
              {
                if (LotteryDrawDialog.this.type == 1001)
                {
                  // The copy holds the same bean objects as the adapter, so the multiplication
                  // changes those beans in place: an item worth 50 becomes 100.
                  ArrayList<BaseQuickItemBean> list = new ArrayList<>();
                  list.addAll(LotteryDrawDialog.this.adapter.getData());
                  Iterator<BaseQuickItemBean> iterator = list.iterator();
                  while (iterator.hasNext())
                  {
                    iterator.next().value *= 2;
                  }
                  // A new adapter is built over the items field, with the same entrance animation,
                  // so the grid replays. setItems then hands it the doubled list after its 350 ms
                  // delay.
                  LotteryDrawDialog.this.adapter = new LotteryAdapter(com.lanrorex.habity.R.layout.item_rv_lottery_draw, LotteryDrawDialog.this.items);
                  LotteryDrawDialog.this.adapter.b0(new b()
                  {
                    @Override
                    @NotNull
                    public Animator[] a(@NotNull View view)
                    {
                      ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view.findViewById(com.lanrorex.habity.R.id.iv_head), "scaleY", new float[] { 0.6F, 1.3F, 1.0F });
                      ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view.findViewById(com.lanrorex.habity.R.id.iv_head), "scaleX", new float[] { 0.6F, 1.3F, 1.0F });
                      ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view.findViewById(com.lanrorex.habity.R.id.iv_head), "rotation", new float[] { -36.0F, 0.0F });
                      ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view.findViewById(com.lanrorex.habity.R.id.iv_head), "alpha", new float[] { 0.0F, 1.0F });
                      scaleYAnimator.setDuration(LotteryDrawDialog.this.animDuration);
                      scaleXAnimator.setDuration(LotteryDrawDialog.this.animDuration);
                      rotationAnimator.setDuration(LotteryDrawDialog.this.animDuration);
                      alphaAnimator.setDuration(LotteryDrawDialog.this.animDuration);
                      return new Animator[] { scaleYAnimator, scaleXAnimator, rotationAnimator, alphaAnimator };
                    }
                  });
                  LotteryDrawDialog.this.setItems(list);
                }
                else if (LotteryDrawDialog.this.type == 1002)
                {
                  // In the single layout, chest-chip and chest-gold update the prize label and
                  // gold and red_pocket update the title. The values are multiplied only for
                  // display here; the bean keeps its original value.
                  TextView textView = (TextView)LotteryDrawDialog.this.findViewById(com.lanrorex.habity.R.id.tv_single_gold);
                  StringBuilder builder;
                  if (LotteryDrawDialog.this.selectedItem.sign.equals("chest-chip"))
                  {
                    builder = new StringBuilder();
                    builder.append(LotteryDrawDialog.this.selectedItem.name);
                    builder.append("x2");
                    textView.setText(builder.toString());
                  }
                  else if (LotteryDrawDialog.this.selectedItem.sign.equals("chest-gold"))
                  {
                    builder = new StringBuilder();
                    builder.append(LotteryDrawDialog.this.selectedItem.value * 2);
                    builder.append(LotteryDrawDialog.this.getContext().getString(com.lanrorex.habity.R.string.str_gold));
                    textView.setText(builder.toString());
                  }
                  else if (LotteryDrawDialog.this.selectedItem.sign.equals("gold"))
                  {
                    textView = LotteryDrawDialog.this.tvTitle;
                    builder = new StringBuilder();
                    builder.append(LotteryDrawDialog.this.context.getString(com.lanrorex.habity.R.string.str_gxhd));
                    builder.append(LotteryDrawDialog.this.selectedItem.value * 2);
                    builder.append(LotteryDrawDialog.this.getContext().getString(CloudSwitches.goldText));
                    textView.setText(builder.toString());
                  }
                  else if (LotteryDrawDialog.this.selectedItem.sign.equals("red_pocket"))
                  {
                    textView = LotteryDrawDialog.this.tvTitle;
                    builder = new StringBuilder();
                    builder.append(LotteryDrawDialog.this.getContext().getString(com.lanrorex.habity.R.string.str_gxhddehb));
                    builder.append("x2");
                    textView.setText(builder.toString());
                  }
                }
              }
            });
            // Refreshes the balance after the server confirmed the doubling.
            LotteryDrawDialog.this.loadBalance();
          }
          else
          {
            ToastUtil.show("翻倍失败");
          }
        }
        
        @Override
        public void onSubscribe(@NonNull Disposable disposable)
        {
          LotteryDrawDialog.this.disposables.b(disposable);
          super.onSubscribe(disposable);
        }
      });
    }
  }
  
  /**
   * Sets up the ad area and the receive button for a slot key. Mode 2 hides the receive button;
   * any other mode shows it and makes it start the video directly, without dismissing. Review mode
   * uses the app's own ad images; otherwise a banner is requested and the same images are used
   * when no banner comes back.
   */
  public void showAd(final String advKey, int mode)
  {
    final LinearLayout llAdv = (LinearLayout)findViewById(com.lanrorex.habity.R.id.ll_adv);
    ImageView ivAdBg = (ImageView)findViewById(com.lanrorex.habity.R.id.iv_ad_bg);
    final FrameLayout flAdImg = (FrameLayout)findViewById(com.lanrorex.habity.R.id.fl_ad_img);
    final ImageView ivAdImg = (ImageView)findViewById(com.lanrorex.habity.R.id.img_ad_img);
    final ImageView ivAdvBack = (ImageView)findViewById(com.lanrorex.habity.R.id.iv_adv_back);
    final TextView tvAdTitle = (TextView)findViewById(com.lanrorex.habity.R.id.tv_ad_title);
    final TextView tvAdDesc = (TextView)findViewById(com.lanrorex.habity.R.id.tv_ad_desc);
    final RelativeLayout rlLook = (RelativeLayout)findViewById(com.lanrorex.habity.R.id.rl_look);
    // Stored so playVideo's readiness check passes and so the initView receive listener can reuse
    // it.
    this.adKey = advKey;
    if (mode == 2)
    {
      this.rlReceive.setVisibility(8);
    }
    else
    {
      this.rlReceive.setVisibility(0);
      this.rlReceive.setOnClickListener(new DebounceClickListener(1000L)
      {
        @Override
        public void onDebounceClick(View view)
        {
          LotteryDrawDialog.this.playVideo(advKey);
        }
      });
    }
    ivAdBg.setImageDrawable(new d.h.a.a.b.a_2(new d.h.a.a.f.b(getContext(), com.lanrorex.habity.R.drawable.img_adv_dialog_bg)));
    if (CloudSwitches.isReviewMode())
    {
      showAdByType(llAdv, ivAdImg, ivAdvBack, advKey, flAdImg);
    }
    else
    {
      AdvManager.showBanner(advKey, flAdImg, ivAdvBack, new BannerEntityCallback()
      {
        @Override
        public void bannerOnClick() {}
        
        @Override
        public void getBannerEntity(BannerEntity entity)
        {
          // The callback can arrive after the host is gone, so the view updates are skipped when
          // the context is no longer alive.
          if (!ContextCheck.isAlive(LotteryDrawDialog.this.getContext())) {
            return;
          }
          // The close icon collapses the ad container, the close icon itself and the image frame.
          ivAdvBack.setOnClickListener(new View.OnClickListener()
          {
            @Override
            public void onClick(View view)
            {
              llAdv.setVisibility(8);
              ivAdvBack.setVisibility(8);
              flAdImg.setVisibility(8);
            }
          });
          if (entity != null)
          {
            llAdv.setVisibility(0);
            String bannerTitle = entity.getBannerTitle();
            String bannerContent = entity.getBannerContent();
            // The two ad types show their own source label. The second type also keeps its native
            // ad object in nativeAd so dismiss can destroy it.
            if (entity.getType().equals(AdvManager.ADV_TYPE_CSJ))
            {
              ivAdImg.setVisibility(0);
              LotteryDrawDialog.this.tvCsj.setVisibility(0);
              LotteryDrawDialog.this.tvGdt.setVisibility(8);
              d.e.a.b.v(LotteryDrawDialog.this.getContext()).q(entity.getBannerImageUrl()).p0(ivAdImg);
            }
            else if (entity.getType().equals(AdvManager.ADV_TYPE_GDT))
            {
              ivAdImg.setVisibility(0);
              LotteryDrawDialog.this.tvCsj.setVisibility(8);
              LotteryDrawDialog.this.tvGdt.setVisibility(0);
              d.e.a.b.v(LotteryDrawDialog.this.getContext()).q(entity.getBannerImageUrl()).p0(ivAdImg);
              ArrayList<View> clickViews = new ArrayList<>();
              clickViews.add(rlLook);
              clickViews.add(ivAdImg);
              NativeUnifiedADData gdtBean = entity.getGdtBean();
              LotteryDrawDialog.this.nativeAd = gdtBean;
            }
            LogUtils.m("----imageurl----" + entity.getBannerImageUrl());
            // Title and description rows are hidden when empty, so no blank lines remain in the ad
            // card.
            if (TextUtils.isEmpty(bannerTitle))
            {
              tvAdTitle.setVisibility(8);
            }
            else
            {
              tvAdTitle.setVisibility(0);
              tvAdTitle.setText(bannerTitle);
            }
            if (TextUtils.isEmpty(bannerContent))
            {
              tvAdDesc.setVisibility(8);
            }
            else
            {
              tvAdDesc.setVisibility(0);
              tvAdDesc.setText(bannerContent);
            }
          }
          else
          {
            // With no banner entity, the app's own ad image is used for the same key.
            LotteryDrawDialog.this.showAdByType(llAdv, ivAdImg, ivAdvBack, advKey, flAdImg);
          }
        }
      }, true);
    }
  }
  
  /**
   * Maps the ad slot key to a rewarded video key; unknown keys fall back to the sign-in video. On
   * a completed view it hides the receive button and calls doubleReward. It checks the adKey field
   * rather than the argument, so showAd must have run first.
   */
  public final void playVideo(String advKey)
  {
    if (!this.adKey.equals("-1"))
    {
      Context context = this.context;
      if ((context instanceof WebPageActivity)) {
        ((WebPageActivity)context).showLoadingWithTimeout(5000L);
      }
      String videoKey = AdvManager.ADV_VOIDEO_SINGNIN;
      if (advKey.equals(AdvManager.ADV_INSTALL_SUSPENSION_BUBBLE)) {
        videoKey = AdvManager.ADV_VOIDEO_REDPACK_BUBBLE;
      } else if (advKey.equals(AdvManager.ADV_INSTALL_SINGNIN_POPU)) {
        videoKey = AdvManager.ADV_VOIDEO_SINGNIN;
      } else if (advKey.equals(AdvManager.ADV_INSTALL_HOME_SONTASK)) {
        videoKey = AdvManager.ADV_VOIDEO_HOME_SONTASK;
      } else if (advKey.equals(AdvManager.ADV_INSTALL_TURNTABLE_LUCKDRAW)) {
        videoKey = AdvManager.ADV_VOIDEO_TURNTABLE_LUCKDRAW_DOUBLE;
      }
      AdvManager.showVideo(videoKey, new AdShowCallback()
      {
        @Override
        public void showOnError()
        {
          LogUtils.m("播放异常");
          Context context = LotteryDrawDialog.this.context;
          if ((context instanceof WebPageActivity)) {
            ((WebPageActivity)context).hideLoading();
          }
        }
        
        @Override
        public void showSuccess()
        {
          LogUtils.m("播放正常结束");
          // The receive button is hidden so the reward cannot be claimed twice. A loading
          // indicator stays up until doubleReward's response hides it.
          LotteryDrawDialog.this.rlReceive.setVisibility(8);
          Context context = LotteryDrawDialog.this.context;
          if ((context instanceof WebPageActivity)) {
            ((WebPageActivity)context).showLoading();
          }
          LotteryDrawDialog.this.doubleReward();
        }
      });
    }
    else
    {
      ToastUtil.show("广告未就绪");
    }
  }
  
  /**
   * Tapping outside does not close the dialog; it closes only through the back icon, the receive
   * flow or code.
   */
  public final void init()
  {
    initView();
    setCanceledOnTouchOutside(false);
  }
  
  /**
   * Binds a local ad image only when the container is not already visible, so a second call, for
   * example a review-mode call followed by the banner fallback, does not bind again. The slot set
   * depends on the key: the bubble key uses a single slot, the sign-in and home subtask keys use
   * all slots, and the turntable key uses the first three. Other keys show the views but bind
   * nothing.
   */
  public final void showAdByType(LinearLayout llAdv, ImageView ivAdImg, ImageView ivAdvBack, String advKey, FrameLayout flAdImg)
  {
    if (llAdv.getVisibility() != 0)
    {
      llAdv.setVisibility(0);
      ivAdImg.setVisibility(0);
      ivAdvBack.setVisibility(0);
      if (advKey.equals(AdvManager.ADV_INSTALL_SUSPENSION_BUBBLE)) {
        AdImageBinder.getInstance().bindAdWithDismiss(ivAdImg, flAdImg, AdImageBinder.singleSlot, this);
      } else if ((advKey.equals(AdvManager.ADV_INSTALL_SINGNIN_POPU)) || (advKey.equals(AdvManager.ADV_INSTALL_HOME_SONTASK))) {
        AdImageBinder.getInstance().bindAdWithDismiss(ivAdImg, flAdImg, AdImageBinder.allSlots, this);
      } else if (advKey.equals(AdvManager.ADV_INSTALL_TURNTABLE_LUCKDRAW)) {
        AdImageBinder.getInstance().bindAdWithDismiss(ivAdImg, flAdImg, AdImageBinder.firstThreeSlots, this);
      }
    }
  }
  
  /**
   * Closes the window first, then cancels pending requests and destroys the held native ad by its
   * type. The initView receive listener calls this before starting a video.
   */
  @Override
  public void dismiss()
  {
    super.dismiss();
    this.disposables.dispose();
    Object ad = this.nativeAd;
    if (ad != null) {
      if ((ad instanceof NativeUnifiedADData)) {
        ((NativeUnifiedADData)ad).destroy();
      } else if ((ad instanceof TTNativeExpressAd)) {
        ((TTNativeExpressAd)ad).destroy();
      }
    }
  }
  
  @Override
  public void show()
  {
    // The receive button is offered only when a record id exists and the selected prize is not a
    // chest-chip, since only then can the reward be reported and doubled.
    if (this.recordId != -1)
    {
      this.rlReceive.setVisibility(0);
      BaseQuickItemBean item = this.selectedItem;
      if ((item != null) && (item.sign.equals("chest-chip"))) {
        this.rlReceive.setVisibility(8);
      }
    }
    else
    {
      this.rlReceive.setVisibility(8);
    }
    // The balance is loaded after the window is shown, using both this dialog's own request and
    // the shared helper.
    super.show();
    loadBalance();
    ViewStateHelper.fetchWalletBalance();
  }
  
  /**
   * Grid adapter that hides each item's image and amount label on bind, so that startAnim can
   * reveal them in a staggered order.
   */
  public class LotteryAdapter
    extends BaseQuickAdapter<BaseQuickItemBean, BaseViewHolder>
  {
    /**
     * Every holder passed to convert, in call order; startAnim picks the holder for a position by
     * its index in this list.
     */
    public ArrayList<BaseViewHolder> holders;
    
    public LotteryAdapter(int layoutResId, @Nullable List<BaseQuickItemBean> list)
    {
      super(layoutResId, list);
      this.holders = new ArrayList<>();
      this.holders.clear();
    }
    
    // Plays the item animation after a per-position delay, then fades in the number label.
    @Override
    public void startAnim(@NotNull final Animator animator, final int index)
    {
      // Assumes convert has already run for this position and recorded its holder at the same
      // index.
      final ObjectAnimator numberAnimator = ObjectAnimator.ofFloat(this.holders.get(index).findView(com.lanrorex.habity.R.id.tv_number), "alpha", new float[] { 0.0F, 1.0F });
      // Item i starts after i times 250 ms, and its label fades in over 300 ms another 250 ms
      // later. For index 3, the image starts at 750 ms and the label at 1000 ms.
      ThreadUtils.runOnUiThreadDelayed(new Runnable()
      {
        @Override
        public void run()
        {
          LotteryAdapter.super.startAnim(animator, index);
          ThreadUtils.runOnUiThreadDelayed(new Runnable()
          {
            @Override
            public void run()
            {
              numberAnimator.setDuration(300L);
              numberAnimator.start();
            }
          }, 250L);
        }
      }, index * 250);
    }
    
    /**
     * Records the holder for startAnim, then sets the amount text by sign: chest-chip shows the
     * name, chest-gold and gold show value plus the gold string, and red_pocket shows value plus
     * the currency string. Other signs leave the label text as bound before.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseQuickItemBean bean)
    {
      this.holders.add(holder);
      View headView = holder.findView(com.lanrorex.habity.R.id.iv_head);
      // Both the image and the label start fully transparent; the animators in initAdapter and
      // startAnim fade them in.
      headView.setAlpha(0.0F);
      TextView numberView = (TextView)holder.findView(com.lanrorex.habity.R.id.tv_number);
      d.e.a.b.v(getContext()).q(bean.icon).p0((ImageView)headView);
      String unit = getContext().getString(com.lanrorex.habity.R.string.str_gold);
      if (bean.sign.equals("chest-chip"))
      {
        numberView.setText(bean.name);
      }
      else if (bean.sign.equals("chest-gold"))
      {
        StringBuilder builder = new StringBuilder();
        builder.append(bean.value);
        builder.append(unit);
        numberView.setText(builder.toString());
      }
      else if (bean.sign.equals("gold"))
      {
        StringBuilder builder = new StringBuilder();
        builder.append(bean.value);
        builder.append(unit);
        numberView.setText(builder.toString());
      }
      else if (bean.sign.equals("red_pocket"))
      {
        unit = getContext().getString(com.lanrorex.habity.R.string.str_yuan);
        StringBuilder builder = new StringBuilder();
        builder.append(bean.value);
        builder.append(unit);
        numberView.setText(builder.toString());
      }
      numberView.setAlpha(0.0F);
    }
  }
  
  /**
   * Empty callback type; the constructors take it as a parameter but do not store it.
   */
  public interface DrawListener {}
}
