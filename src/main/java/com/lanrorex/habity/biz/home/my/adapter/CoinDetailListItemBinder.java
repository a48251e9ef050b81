/*
 * Binds one wallet coin-history entry into a list row through data binding. onCreateViewHolder
 * inflates the row binding and wraps its root in a holder, and convert later takes that binding
 * back from the holder to fill the title, amount and date text.
 */
package com.lanrorex.habity.biz.home.my.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lanrorex.basebiz.utils.FormatCommonUtils;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.setting.bean.WalletCoinDetailItemBean;
import com.lanrorex.habity.databinding.CoinDetailListItemBinding;

import org.jetbrains.annotations.NotNull;

public class CoinDetailListItemBinder extends BaseItemBinder<WalletCoinDetailItemBean, BaseDataBindingHolder<CoinDetailListItemBinding>> {


    @Override
    public void convert(@NotNull BaseDataBindingHolder<CoinDetailListItemBinding> holder, WalletCoinDetailItemBean data) {
        CoinDetailListItemBinding listItemBinding = holder.getDataBinding();
        listItemBinding.titleTv.setText(data.getShowInfo());
        // The amount text is the bonus_num_record string resource, with the log-type text and the
        // changed bonus filled into its placeholders in that order.
        listItemBinding.sumTv.setText(StringUtils.getString(R.string.bonus_num_record,data.getLogTypeStr(),data.getChgbonus()));
        listItemBinding.dateTv.setText(FormatCommonUtils.formatMillisToDateTime(data.getTradetime()));
    }

    @NotNull
    @Override
    public BaseDataBindingHolder<CoinDetailListItemBinding> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the root's layout params are resolved.
        CoinDetailListItemBinding listItemBinding = CoinDetailListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseDataBindingHolder<>(listItemBinding.getRoot());
    }
}
