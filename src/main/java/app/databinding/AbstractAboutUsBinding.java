/*
 * Holds the views of the about-us layout as final fields, filled once by the constructor from
 * arguments a subclass has already pulled out of the inflated tree. The two setting-item fields
 * are nested bindings rather than views, and each is registered with the base class as contained
 * right after it is stored. Subclasses rely on every field being set before their own constructor
 * body runs, for example when clearing tags or invalidating the nested bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.lanrorex.baselib.view.ShapedImageView;

public abstract class AbstractAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final AbstractSettingItemBinding settingItemOne;

  @NonNull
  public final ShapedImageView logoImage;

  @NonNull
  public final AbstractSettingItemBinding settingItemTwo;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView itemBcTitleText;

  @NonNull
  public final TextView itemBcTitleText1;

  @NonNull
  public final TextView itemDesQq;

  @NonNull
  public final TextView itemDesText;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final View topWhiteView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout mboundView1;

  @NonNull
  public final RelativeLayout wechatContainer;

  public AbstractAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractSettingItemBinding settingItemOne, ShapedImageView logoImage,
      AbstractSettingItemBinding settingItemTwo, View dividerView, TextView itemBcTitleText,
      TextView itemBcTitleText1, TextView itemDesQq, TextView itemDesText, TextView itemTitleText,
      RelativeLayout topContainer, View topWhiteView, TitleBar titleBar, TextView versionText,
      RelativeLayout mboundView1, RelativeLayout wechatContainer) {
    // The local field count goes to the base class, which sizes its array of field observers from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingItemOne = settingItemOne;
    // Registering the item as contained makes its rebind requests go through this binding instead
    // of being scheduled on their own.
    setContainedBinding(this.settingItemOne);
    this.logoImage = logoImage;
    this.settingItemTwo = settingItemTwo;
    setContainedBinding(this.settingItemTwo);
    this.dividerView = dividerView;
    this.itemBcTitleText = itemBcTitleText;
    this.itemBcTitleText1 = itemBcTitleText1;
    this.itemDesQq = itemDesQq;
    this.itemDesText = itemDesText;
    this.itemTitleText = itemTitleText;
    this.topContainer = topContainer;
    this.topWhiteView = topWhiteView;
    this.titleBar = titleBar;
    this.versionText = versionText;
    this.mboundView1 = mboundView1;
    this.wechatContainer = wechatContainer;
  }
}
