/*
 * Web view whose constructors register an AppH5JsApi bound to itself under the namespace "zz", so
 * each instance exposes those native handlers to its pages.
 */
package com.lanrorex.habity.biz.h5;

import android.content.Context;
import android.util.AttributeSet;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

public class AppH5WebView extends H5WebView {

    public AppH5WebView(Context context) {
        this(context, null);
    }


    public AppH5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAppWebView();
    }

    private void initAppWebView() {

        addJavascriptObject(new AppH5JsApi(this), "zz");
    }
}
