/*
 * Custom layout that inflates the loading layout into itself and shows, in its image view, an
 * animated PNG loaded from a drawable resource. Every constructor chains into the four-argument
 * one, so setup runs once whichever constructor the code or the inflater uses.
 */
package com.lanrorex.habity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.habity.R;

public class LoadingView extends RelativeLayout {

    public ImageView loadingImg;
    public APNGDrawable apngDrawable;

    public LoadingView(Context context) {
        this(context,null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init() {
        // Passing this with attach set to true makes the inflated content children of this view,
        // which is why findViewById on this finds the image.
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading,this,true);
        loadingImg = this.findViewById(R.id.loading_img);
        ResourceStreamLoader resourceStreamLoader = new ResourceStreamLoader(getContext(), R.drawable.loading);
        apngDrawable = new APNGDrawable(resourceStreamLoader);
        loadingImg.setImageDrawable(apngDrawable);
    }

}
