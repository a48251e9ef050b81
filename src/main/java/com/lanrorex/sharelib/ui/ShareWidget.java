/*
 * Embeddable view that initializes the share library, inflates the share button layout into itself
 * and wires the QQ button to a share attempt. The content provider and share listener are kept in
 * public fields set through the setters, and share checks the provider.
 */
package com.lanrorex.sharelib.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lanrorex.sharelib.ShareHelper;
import com.lanrorex.sharelib.databinding.ShareViewBinding;
import com.lanrorex.sharelib.platform.PlatformConstants;
import com.lanrorex.sharelib.platform.TPlatform;
import com.lanrorex.sharelib.share.IShareContentProvider;
import com.lanrorex.sharelib.share.ShareListener;

public class ShareWidget extends FrameLayout {
    public ShareViewBinding shareViewBinding;
    public IShareContentProvider shareContentProvider;
    public ShareListener shareListener;

    public ShareWidget(@NonNull Context context) {
        this(context, null);
    }

    public ShareWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all chain here, so init runs once per widget whichever constructor
     * is used.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShareWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Runs ShareHelper.initShareLib for every widget constructed, before the layout is
        // inflated.
        ShareHelper.initShareLib(context);
        // attachToRoot true adds the inflated layout as this FrameLayout's child.
        shareViewBinding = ShareViewBinding.inflate(LayoutInflater.from(context), this, true);
        shareViewBinding.shareQq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the QQ button gets a click handler in this view.
                share(PlatformConstants.QQ_2);
            }
        });
    }

    private void share(TPlatform tPlatform) {
        // Returns when ShareHelper.checkInstall returns true for the platform's name; the provider
        // check comes only after that.
        if (ShareHelper.checkInstall(tPlatform.getName())) {
            return;
        }
        if (shareContentProvider != null) {

        }

    }

    public void setShareContentProvider(IShareContentProvider shareContentProvider) {
        this.shareContentProvider = shareContentProvider;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
