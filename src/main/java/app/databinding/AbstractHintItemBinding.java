/*
 * Holds two images, two text views and a line view of a hint row, each stored once from the
 * constructor arguments. The base class keeps the root view and the observed-field count; this
 * class adds no behaviour beyond storing the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;

public abstract class AbstractHintItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapedImageView headImage;

  @NonNull
  public final ImageView toImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  public AbstractHintItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapedImageView headImage, ImageView toImage, TextView hintText, TextView titleText,
      View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.toImage = toImage;
    this.hintText = hintText;
    this.titleText = titleText;
    this.lineView = lineView;
  }
}
