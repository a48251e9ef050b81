/*
 * Declares the final button, image and text fields of the rain layout and stores each one in the
 * constructor after the base ViewDataBinding has taken the root view and field count. No field can
 * be replaced after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base class for the databinding-generated binding of the redpack-rain layout.
 */
public abstract class AbstractRedpackRainBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnRedpackRain;
    @NonNull
    public final ImageView imgRedpackRainBg;
    @NonNull
    public final ImageView imgRedpackRainClose;
    @NonNull
    public final TextView textRedpackRainNum;
    @NonNull
    public final TextView textRedpackRainTips;
    @NonNull
    public final TextView textRedpackRainTitle;

    /**
     * Parameters arrive in field order rather than slot order; RedpackRainBinding passes slot 6
     * first as btnRedpackRain and slot 3 last as textRedpackRainTitle.
     */
    public AbstractRedpackRainBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount,
                                      TextView btnRedpackRain,
                                      ImageView imgRedpackRainBg,
                                      ImageView imgRedpackRainClose,
                                      TextView textRedpackRainNum,
                                      TextView textRedpackRainTips,
                                      TextView textRedpackRainTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRedpackRain = btnRedpackRain;
        this.imgRedpackRainBg = imgRedpackRainBg;
        this.imgRedpackRainClose = imgRedpackRainClose;
        this.textRedpackRainNum = textRedpackRainNum;
        this.textRedpackRainTips = textRedpackRainTips;
        this.textRedpackRainTitle = textRedpackRainTitle;
    }
}
