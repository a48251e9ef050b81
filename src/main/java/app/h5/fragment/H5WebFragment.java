/*
 * Fragment whose layout holds a WebView. During onCreateView it loads HabityApiUrl.lotteryPageUrl
 * into that view and initialises SoundPlayer with the host activity. It reports its page name as
 * "activity".
 */
package app.h5.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.habity.R;

import app.api.service.HabityApiUrl;
import app.base.BaseFragment;
import app.ui.SoundPlayer;

public class H5WebFragment extends BaseFragment {

    public WebView webView;

    @Override
    public String getPageName() {
        return "activity";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_activity, container, false);
        webView = rootView.findViewById(R.id.h5_webview);

        loadPage();

        SoundPlayer.init(getActivity());

        return rootView;
    }

    /**
     * Needs webView to be assigned, so it can only run after the findViewById call in
     * onCreateView; each call loads the same URL again.
     */
    public final void loadPage() {
        webView.loadUrl(HabityApiUrl.lotteryPageUrl);
    }
}
