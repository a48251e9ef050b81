/*
 * Shows a single WebView that loads the URL in HabityApiUrl.sActivityUrl each time the fragment
 * creates its view. It also logs that URL under a debug tag.
 */
package cn.torsavex.habity.biz.home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.torsavex.habity.R;
import cn.torsavex.habity.api.HabityApiUrl;
import cn.torsavex.habity.core.BaseFragment;

import com.blankj.utilcode.util.LogUtils;

public class ActivityFragment extends BaseFragment {

    private WebView h5WebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity, container, false);

        h5WebView = view.findViewById(R.id.h5_webview);

        loadActivityPage();

        return view;
    }

    /**
     * Reads the static field when called, so each new view loads the value it holds at that
     * moment.
     */
    private void loadActivityPage() {
        h5WebView.loadUrl(HabityApiUrl.sActivityUrl);
        LogUtils.dTag("加载网页", HabityApiUrl.sActivityUrl);
    }
}
