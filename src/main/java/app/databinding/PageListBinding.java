/*
 * Declares the typed view fields for a list page: a title bar, a pull-to-refresh container, a list
 * and a loading view. The constructor fills them once from views that a subclass unpacks from its
 * slot array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.lanrorex.habity.view.LoadingView loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    /**
     * The local field count goes to the base class unchanged. The four views are stored exactly as
     * given, so the caller decides which slot feeds each field.
     */
    public PageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lanrorex.habity.view.LoadingView loadingView, androidx.recyclerview.widget.RecyclerView recycler
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.hjq.bar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

}
