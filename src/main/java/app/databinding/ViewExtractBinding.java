/*
 * Holds the view_extract layout's close and share images, left and right panels, and title and
 * content texts as final fields, set once by the constructor that a subclass calls. Inflation goes
 * through one inflateInternal call on that layout. The three-argument inflate supplies the default
 * binding component, so callers need not pick one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public abstract class ViewExtractBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;

    /**
     * The parameter order (close, share, left, right, title, content) is the contract with
     * subclasses. A call that passes views in another order still compiles whenever the types
     * match, so the two ImageViews or the two panels could silently swap.
     */
    public ViewExtractBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, ImageView shareImage, RelativeLayout leftPanel, RelativeLayout rightPanel, TextView titleText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @Deprecated
    @NonNull
    public static ViewExtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewExtractBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_extract, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewExtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
