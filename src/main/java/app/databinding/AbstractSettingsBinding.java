/*
 * Holds four SettingItemView rows, a plain view and a title bar, all final and set only by the
 * constructor from arguments a subclass supplies. Unlike the about-us binding, the rows are views
 * rather than nested bindings, so nothing is registered as contained.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.lanrorex.habity.view.SettingItemView;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView settingItemFirst;

  @NonNull
  public final SettingItemView settingItemSecond;

  @NonNull
  public final SettingItemView settingItemThird;

  @NonNull
  public final SettingItemView settingItemFourth;

  @NonNull
  public final View topWhiteView;

  @NonNull
  public final TitleBar titleBar;

  public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemView settingItemFirst, SettingItemView settingItemSecond,
      SettingItemView settingItemThird, SettingItemView settingItemFourth, View topWhiteView,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingItemFirst = settingItemFirst;
    this.settingItemSecond = settingItemSecond;
    this.settingItemThird = settingItemThird;
    this.settingItemFourth = settingItemFourth;
    this.topWhiteView = topWhiteView;
    this.titleBar = titleBar;
  }
}
