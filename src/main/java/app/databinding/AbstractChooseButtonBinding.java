/*
 * Holds the button and the root ConstraintLayout of the choose-button layout, both passed in by a
 * subclass; the root is stored as mboundView0 although the parameter is named root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractChooseButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseButton;

  @NonNull
  public final ConstraintLayout mboundView0;

  public AbstractChooseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chooseButton, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseButton = chooseButton;
    this.mboundView0 = root;
  }
}
