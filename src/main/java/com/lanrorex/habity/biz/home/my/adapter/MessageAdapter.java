/*
 * Shows push messages in three row layouts, keyed by the item type each PushBean reports: text,
 * image, or text with image. convert fills the time on every row and wires a tap to
 * NavigatorHelper.handleRoute only when the message carries an active URL. It then fills the
 * content or image that the row's layout holds.
 */
package com.lanrorex.habity.biz.home.my.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.route.NavigatorHelper;
import com.lanrorex.habity.biz.route.PushBean;

import org.jetbrains.annotations.NotNull;

public class MessageAdapter extends BaseMultiItemQuickAdapter<PushBean, BaseViewHolder> {

    // item types: 1 text, 2 image, 3 text and image
    public MessageAdapter() {
        addItemType(PushBean.STYLE_IMG, R.layout.item_msg_img);
        addItemType(PushBean.STYLE_TEXT, R.layout.item_msg_text);
        addItemType(PushBean.STYLE_IMG_AND_TEXT, R.layout.item_msg_text_and_img);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PushBean item) {

        // A null item returns before any view is touched.
        if (ObjectUtils.isEmpty(item)) {
            return;
        }

        holder.setText(R.id.text_item_msg_time, item.getTime());

        if (!ObjectUtils.isEmpty(item.getActive_url())) {

            holder.itemView.setOnClickListener(new HabbitClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    NavigatorHelper.handleRoute(item);

                }
            });

        } else {
            // The listener must be cleared because rows are recycled. Without this, a row for a
            // message with no URL would keep routing to an earlier message.
            holder.itemView.setOnClickListener(null);
        }

        switch (holder.getItemViewType()) {

            case PushBean.STYLE_TEXT:

                holder.setText(R.id.text_item_msg_content, item.getContent());

                break;
            case PushBean.STYLE_IMG_AND_TEXT:

                ImageView imageTextView = holder.getView(R.id.img_item_msg);
                // Memory caching is skipped, so each bind loads the image again. The placeholder
                // shows until the image arrives.
                Glide.with(holder.itemView).load(item.getImg())
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.img_msg_default)
                        .into(imageTextView);

                holder.setText(R.id.text_item_msg_content, item.getContent());

                break;
            case PushBean.STYLE_IMG:

                ImageView imgView = holder.getView(R.id.img_item_msg);
                Glide.with(holder.itemView).load(item.getImg())
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.img_msg_default)
                        .into(imgView);

                break;

        }
    }

}
