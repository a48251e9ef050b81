/*
 * Shows medals as a sectioned list. Header rows show only a group title, and normal rows show the
 * medal image plus a button area whose text, colors, play icon and progress depend on the medal
 * status. The header layout goes to the super constructor and the item layout goes through
 * setNormalLayout, and taps on the button are reported as child clicks. The shade image from
 * setShade is drawn over unearned medals, so it should be set before rows bind.
 */
package com.lanrorex.habity.biz.home.my.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.my.bean.ChildMedalBean;

import org.jetbrains.annotations.NotNull;

public class MedalListAdapter extends BaseSectionQuickAdapter<ChildMedalBean, BaseViewHolder> {

    /**
     * This is the image source loaded over unearned medals. It stays null until setShade is
     * called.
     */
    public String shade;

    public MedalListAdapter(int layoutResId, int sectionHeadResId) {
        super(sectionHeadResId);
        setNormalLayout(layoutResId);
        addChildClickViewIds(R.id.text_item_medal_btn);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ChildMedalBean medalListBean) {

        holder.setText(R.id.text_item_medal_title, medalListBean.getTitle());

        Glide.with(holder.itemView).
                load(medalListBean.getPic()).
                into((ImageView) holder.getView(R.id.img_item_medal_child));

        ProgressBar progressBar = holder.getViewOrNull(R.id.progress_item_medal_child);

        // Each branch sets every status-dependent view again, because recycled rows keep the state
        // left by the previous medal. A status outside the three constants leaves those views
        // unchanged.
        switch (medalListBean.getStatus()) {
            case ChildMedalBean.STATUS_NOT_GET:
                // current is a fraction string: "0.456" gives 45.6, which truncates to 45 and
                // shows as "45%", while "1.3" gives 130, which is capped at 100. The value must
                // parse as a float, or Float.parseFloat throws.
                int progress = (int) (Float.parseFloat(medalListBean.getCurrent()) * 100);
                if (progress > 100)
                    progress = 100;

                holder.setVisible(R.id.text_item_medal_percent, true);
                holder.setText(R.id.text_item_medal_percent, progress + "%");

                holder.setVisible(R.id.view_item_medal_child_gray, true);

                Glide.with(holder.itemView).
                        load(shade).
                        into((ImageView) holder.getView(R.id.view_item_medal_child_gray));

                holder.setText(R.id.text_item_medal_btn, medalListBean.getDesc());
                holder.setTextColor(R.id.text_item_medal_btn, Color.WHITE);
                holder.setBackgroundColor(R.id.ll_item_medal_btn, Color.TRANSPARENT);

                holder.setGone(R.id.img_medal_btn_play, true);


                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);

                break;
            // Claimed medals show a fixed grey label with no overlay, percent, play icon or
            // progress bar.
            case ChildMedalBean.STATUS_GET:

                holder.setVisible(R.id.view_item_medal_child_gray, false);
                holder.setVisible(R.id.text_item_medal_percent, false);
                holder.setText(R.id.text_item_medal_btn, "已领取");
                holder.setTextColor(R.id.text_item_medal_btn, ColorUtils.string2Int("#BABABA"));
                holder.setBackgroundColor(R.id.ll_item_medal_btn, Color.TRANSPARENT);

                holder.setGone(R.id.img_medal_btn_play, true);


                progressBar.setVisibility(View.GONE);
                break;
            // Claimable medals get the highlighted button background and the play icon, with no
            // overlay or progress bar.
            case ChildMedalBean.STATUS_CAN:

                holder.setVisible(R.id.view_item_medal_child_gray, false);
                holder.setVisible(R.id.text_item_medal_percent, false);
                holder.setText(R.id.text_item_medal_btn, "领勋章");
                holder.setTextColor(R.id.text_item_medal_btn, Color.WHITE);
                holder.setBackgroundResource(R.id.ll_item_medal_btn, R.drawable.bonus_btn_bg_walk);

                holder.setGone(R.id.img_medal_btn_play, false);

                progressBar.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void convertHeader(@NotNull BaseViewHolder holder, @NotNull ChildMedalBean medalListBean) {
        holder.setText(R.id.text_item_medal_header, medalListBean.getTitle());

    }

    public void setShade(String shade) {
        this.shade = shade;
    }
}
