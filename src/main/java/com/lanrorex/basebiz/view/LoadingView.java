/*
 * A loading indicator that plays an animated PNG. Construction goes through the four-argument
 * constructor, which calls init once. init inflates view_loading into this layout, finds the image
 * view and sets an APNGDrawable loaded from the loading drawable resource as its image.
 */
package com.lanrorex.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.bizlib.R;

/**
 * Loading页面loadingView
 */

public class LoadingView extends RelativeLayout {
    public ImageView loadingImg;
    /**
     * Kept as a field so callers can reach the animation after construction.
     */
    public APNGDrawable apngDrawable;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated children become children of this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading, this, true);
        loadingImg = findViewById(R.id.loading_img);
        // The loader streams the raw resource, and APNGDrawable decodes its frames from that
        // stream.
        ResourceStreamLoader loader = new ResourceStreamLoader(getContext(), R.drawable.loading);
        apngDrawable = new APNGDrawable(loader);
        loadingImg.setImageDrawable(apngDrawable);
    }
}
