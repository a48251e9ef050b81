package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one setting row. The row's root layout is kept as mboundView0.
 */
public abstract class AbstractSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDesText;

  @NonNull
  public final ImageView itemNextIcon;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * The root layout comes first in the arguments but is stored as mboundView0.
   */
  public AbstractSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView itemDesText, ImageView itemNextIcon, TextView itemTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView0 = root;
    this.itemDesText = itemDesText;
    this.itemNextIcon = itemNextIcon;
    this.itemTitleText = itemTitleText;
  }
}
