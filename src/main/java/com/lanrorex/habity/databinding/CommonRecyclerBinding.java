/*
 * Declares the loading view, list, refresh footer, refresh header and refresh layout of the
 * common_recycler layout, plus static inflate entry points that produce a binding for it. Both
 * non-deprecated inflate forms supply the default binding component and forward to a deprecated
 * form. That form calls inflateInternal with R.layout.common_recycler and casts the result. The
 * constructor stores the five views it is given, so a subclass decides which inflated view feeds
 * each field.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public abstract class CommonRecyclerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.lanrorex.basebiz.view.LoadingView loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter refreshFooter;
    @NonNull
    public final com.lanrorex.baselib.view.refresh.CommonHeader refreshHeader;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public CommonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanrorex.basebiz.view.LoadingView loadingView, androidx.recyclerview.widget.RecyclerView recycler
        , com.scwang.smart.refresh.footer.ClassicsFooter refreshFooter
        , com.lanrorex.baselib.view.refresh.CommonHeader refreshHeader
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.recycler = recycler;
        this.refreshFooter = refreshFooter;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // Only this form and the single-inflater form below reach inflateInternal. Both casts rely
        // on the binding built for R.layout.common_recycler being a CommonRecyclerBinding.
        return (CommonRecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_recycler, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CommonRecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_recycler, null, false, bindingComponent);
    }

}
