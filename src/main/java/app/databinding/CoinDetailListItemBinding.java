/*
 * Holds typed references to the three text views of the coin detail list item layout, and inflates
 * that layout into a binding of this type. The constructor stores the views that a subclass passes
 * in. Both inflate overloads end in one inflateInternal call on that layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public abstract class CoinDetailListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView amountText;

    /**
     * Views arrive already located by the caller, in time, type, amount order, and each is stored
     * once in a final field.
     */
    public CoinDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView timeText, TextView typeText, TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.typeText = typeText;
        this.amountText = amountText;
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @Deprecated
    @NonNull
    public static CoinDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CoinDetailListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_detail_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoinDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
