/*
 * Holds typed references to the sign-in record view's root layout, record list, back image,
 * sign-in button and tip text, and inflates the sign_in_record_view layout. Its implementation
 * subclass is built from an array of root views, so the layout may yield several top-level views.
 * The two inflate overloads differ only in whether the caller supplies the binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.habity.R;

public abstract class SignInRecordViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recordsRecycler;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final Button signInBtn;
    @NonNull
    public final TextView tipText;

    public SignInRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RecyclerView recordsRecycler, ImageView backImage, Button signInBtn, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recordsRecycler = recordsRecycler;
        this.backImage = backImage;
        this.signInBtn = signInBtn;
        this.tipText = tipText;
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @Deprecated
    @NonNull
    public static SignInRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated views are added to root, which must then be
        // non-null. With false, root only supplies layout parameters.
        return (SignInRecordViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sign_in_record_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SignInRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
