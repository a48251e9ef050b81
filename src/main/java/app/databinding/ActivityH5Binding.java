package app.databinding;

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
public abstract class ActivityH5Binding extends ViewDataBinding {

    @NonNull
    public final AppH5WebView h5WebView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView resetText;
    @NonNull
    public final TitleBar webTitleBar;

    /**
     * Views arrive already cast, in this parameter order.
     */
    public ActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount, AppH5WebView h5WebView, LinearLayout emptyLayout, TextView resetText, TitleBar webTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.h5WebView = h5WebView;
        this.emptyLayout = emptyLayout;
        this.resetText = resetText;
        this.webTitleBar = webTitleBar;
    }
}
