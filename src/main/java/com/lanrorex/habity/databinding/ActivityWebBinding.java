package com.lanrorex.habity.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.lanrorex.habity.biz.h5.AppH5WebView;

/**
 * Base binding for the H5 screen: a web view, an empty-state layout with a reset text, and a title
 * bar.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final AppH5WebView h5Webview;
    @NonNull
    public final LinearLayout llEmty;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TitleBar webTitleBar;

    /**
     * Views arrive already cast, in this parameter order.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, AppH5WebView h5Webview, LinearLayout llEmty, TextView tvReset, TitleBar webTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.h5Webview = h5Webview;
        this.llEmty = llEmty;
        this.tvReset = tvReset;
        this.webTitleBar = webTitleBar;
    }
}
