/*
 * Hosts a web page whose URL and page name arrive as fragment arguments. create() packs them into
 * a Bundle, and onCreateView() reads them back, inflates the H5WebView layout, registers this
 * fragment as the view's listener and starts loading. If loading fails, onPageLoadError() shows an
 * empty layout whose reset button reloads the same URL.
 */
package com.lanrorex.habity.biz.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.habity.core.BaseFragment;
import com.lanrorex.habity.databinding.FragmentH5Binding;
import com.lanrorex.habity.util.SoundPlayUtils;

public class H5Fragment extends BaseFragment implements H5WebView.WebViewListener {
    public FragmentH5Binding binding;
    public String url;
    public String pageName;

    /**
     * The keys "url" and "pageName" must match the ones readArguments() reads. Passing them
     * through setArguments keeps them when the system re-creates the fragment.
     */
    public static H5Fragment create(String url, String pageName) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("pageName", pageName);
        H5Fragment fragment = new H5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadActivityPage() {
        // Draws the web view on a hardware layer. The address comes from the url field on every
        // call, so a retry reloads the same page.
        binding.h5Webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.h5Webview.loadUrl(url);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to an empty string. If there are no arguments at all, both
            // fields stay null.
            url = bundle.getString("url", "");
            pageName = bundle.getString("pageName", "");
        }
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before loadActivityPage(), which reads url.
        readArguments();
        binding = FragmentH5Binding.inflate(inflater, container, false);
        // The listener is registered before the first load, so an error during that load still
        // reaches onPageLoadError().
        binding.h5Webview.setWebViewListener(this);
        loadActivityPage();
        SoundPlayUtils.init(getActivity());

        return binding.getRoot();
    }

    @Override
    public void onLoadFinish(WebView webView) {
    }

    @Override
    public void onPageLoadError(WebView webView) {
        binding.llEmty.setVisibility(View.VISIBLE);
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty URL the tap does nothing and the error layout stays visible.
                if (!TextUtils.isEmpty(url)) {
                    loadActivityPage();
                    binding.llEmty.setVisibility(View.GONE);
                }
            }
        });
    }
}
