package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

/**
 * Binding for one row of the coin detail list, holding the date, sum and title texts.
 */
public abstract class CoinDetailListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView sumTv;
    @NonNull
    public final TextView titleTv;

    /**
     * All three views are TextViews, so only the argument order decides which field each one
     * fills.
     */
    public CoinDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateTv, TextView sumTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTv = dateTv;
        this.sumTv = sumTv;
        this.titleTv = titleTv;
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @Deprecated
    @NonNull
    public static CoinDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a parent and attachToRoot false, the row takes layout params from the parent but is
        // not added to it.
        return (CoinDetailListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_detail_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoinDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
