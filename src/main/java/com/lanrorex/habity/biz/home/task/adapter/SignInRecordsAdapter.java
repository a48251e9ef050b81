/*
 * Binds each sign-in day: the bonus text as "+money", a title chosen from the day's status and
 * sign flags, a medal image and connector lines to the neighbouring days. Lines are hidden at the
 * ends of the list and marked selected when the next day is signed. With the cloud flag off, a day
 * that offers a double reward today swaps the top container for an animated double icon, which can
 * also be tapped.
 */
package com.lanrorex.habity.biz.home.task.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;
import com.lanrorex.habity.cloud.CloudControl;

import org.jetbrains.annotations.NotNull;

public class SignInRecordsAdapter extends BaseQuickAdapter<SignInItemBean, BaseViewHolder> {

    public SignInRecordsAdapter(int layoutResId) {
        super(layoutResId);
        // The icon is registered as clickable only when the flag is off, the same case in which
        // convert can show it.
        if(!CloudControl.getCloudControl()){
            addChildClickViewIds(R.id.today_double_iv);
        }
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, SignInItemBean item) {
        String sign_in_bonus_text = "+" + item.getMoney();
        // indexOf uses equals, which SignInItemBean does not override, so the item is matched by
        // identity and the search is linear on every bind.
        int signInItemPosition = getData().indexOf(item);
        // Default medal, replaced just below for a day that has not started.
        holder.setImageResource(R.id.medal_bg_iv,CloudControl.img_signin_item_medal);
        String sign_in_title = "";
        if (item.getStatus() == SignInItemBean.STATUS_NOT_START) {
            sign_in_title = StringUtils.getString(R.string.wait_for_sign_in);
            holder.setImageResource(R.id.medal_bg_iv,R.drawable.sign_in_item_wait_open);
        } else {
            // For a day that is today or expired, an unsigned day (is_sign 0) gets sign_in_can and
            // a signed one gets signin_days with its day, e.g. day 3 signed gives the signin_days
            // text for 3.
            sign_in_title = item.canSignIn() ?
                    StringUtils.getString(R.string.sign_in_can) : StringUtils.getString(R.string.signin_days, item.getDay());
        }
        // 是否开启
        if(!CloudControl.getCloudControl()){
            if (item.canGetDoubleToday()) {
                // A day that can be doubled overrides the title picked above, whatever its status.
                sign_in_title = StringUtils.getString(R.string.sign_in_can_double);
                holder.setVisible(R.id.sign_in_top_container,false);
                holder.setVisible(R.id.today_double_iv,true);
                Glide.with(holder.itemView).load(R.drawable.sign_in_double_qdplay).skipMemoryCache(true).into((ImageView) holder.getView(R.id.today_double_iv));
            }else{
                holder.setVisible(R.id.sign_in_top_container,true);
                holder.setVisible(R.id.today_double_iv,false);
            }
        }
        // For a 7-day list, item 0 hides the previous line, item 6 hides the next line, and a
        // one-item list hides both.
        holder.setText(R.id.sign_in_bonus_tv, sign_in_bonus_text)
                .setText(R.id.sign_in_title_tv, sign_in_title)
                .setVisible(R.id.indicator_line_pre, signInItemPosition != 0)
                .setVisible(R.id.indicator_line_next, signInItemPosition != getData().size() - 1);
        holder.itemView.setSelected(item.getIs_sign() == 1);
        // The next line is marked selected when the next day is signed, so the highlight runs up
        // to the last signed day.
        if (signInItemPosition < getData().size() - 1) {
            SignInItemBean nextItem = getItem(signInItemPosition + 1);
            holder.getView(R.id.indicator_line_next).setSelected(nextItem.getIs_sign() == 1);
        }
    }
}
