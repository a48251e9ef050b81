/*
 * Provides one settings row: a RelativeLayout that inflates a data-bound row layout and adds it as
 * a child. Chained setters then fill in an optional head image, the title, the hint text and its
 * colour, a right arrow and a top divider line. Each setter writes straight into the bound views
 * and returns this, so calls can be chained in any order after construction.
 */
package com.lanrorex.habity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.habity.R;
import com.lanrorex.habity.databinding.ItemSettingVgBinding;

public class SettingItemView extends RelativeLayout {
    public ItemSettingVgBinding itemSettingBinding;
    public SettingItemView(Context context) {
        super(context);
        initView(context);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without attaching and then added by hand; the row's root becomes a child of
        // this layout.
        itemSettingBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_setting_vg,
                this, false);
        addView(itemSettingBinding.getRoot());
    }

    public ImageView getHeadImageView(){
        return itemSettingBinding.ivHead;
    }

    public View getRoot(){
        return itemSettingBinding.getRoot();
    }

    public SettingItemView setHead(int res) {
        itemSettingBinding.ivHead.setVisibility(VISIBLE);
        itemSettingBinding.ivHead.setImageResource(res);
        return this;
    }

    /**
     * Glide loads the image from url asynchronously, while the view is made visible at once,
     * before the load finishes.
     */
    public SettingItemView setHead(String url) {
        itemSettingBinding.ivHead.setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).into(itemSettingBinding.ivHead);
        return this;
    }

    public SettingItemView setHint(String hint) {
        itemSettingBinding.tvHint.setText(hint);
        return this;
    }

    public SettingItemView setHintColor(int color){
        // color is a colour resource id that ColorUtils resolves, not an ARGB value.
        itemSettingBinding.tvHint.setTextColor(ColorUtils.getColor(color));

        return this;
    }

    public SettingItemView setRightArrow(boolean res) {
        // INVISIBLE keeps the arrow's space in the layout, whereas setTopLine uses GONE and frees
        // it.
        itemSettingBinding.ivTo.setVisibility(res ? VISIBLE : INVISIBLE);
        return this;
    }

    public SettingItemView setTitle(String content) {
        itemSettingBinding.tvTitle.setText(content);
        return this;
    }

    public SettingItemView setTopLine(boolean top) {
        itemSettingBinding.vLine.setVisibility(top ? VISIBLE : GONE);
        return this;
    }
}
