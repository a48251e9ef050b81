/*
 * Declares the final view fields of the dialog layout and stores them in the constructor after the
 * base ViewDataBinding has taken the root view and field count. Four of the fields are
 * GradientTextView and numberLayout is a LinearLayout; none can be replaced after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.GradientTextView;

/**
 * Abstract base class for the databinding-generated binding of the redpack layout.
 */
public abstract class AbstractRedpackDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final ImageView openImage;
    @NonNull
    public final LinearLayout numberLayout;
    @NonNull
    public final GradientTextView numberText;
    @NonNull
    public final GradientTextView numberUnitText;
    @NonNull
    public final GradientTextView titleHbText;
    @NonNull
    public final GradientTextView titleHb1Text;

    /**
     * Parameters arrive in field order, not in the order the subclass reads its slots; for example
     * RedpackDialogBinding passes slot 8 first as backImage and slot 1 second as bgImage.
     */
    public AbstractRedpackDialogBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount,
                                        ImageView backImage,
                                        ImageView bgImage,
                                        ImageView openImage,
                                        LinearLayout numberLayout,
                                        GradientTextView numberText,
                                        GradientTextView numberUnitText,
                                        GradientTextView titleHbText,
                                        GradientTextView titleHb1Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.bgImage = bgImage;
        this.openImage = openImage;
        this.numberLayout = numberLayout;
        this.numberText = numberText;
        this.numberUnitText = numberUnitText;
        this.titleHbText = titleHbText;
        this.titleHb1Text = titleHb1Text;
    }
}
