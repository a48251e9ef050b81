/*
 * Fills one row of a wallet coin history list using data binding. onCreateViewHolder inflates the
 * generated CoinDetailListItemBinding layout and wraps its root in a holder. convert then writes
 * the item's description, its bonus change and its formatted trade time into that binding's three
 * text views.
 */
package cn.torsavex.habity.biz.home.my.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.torsavex.basebiz.utils.FormatCommonUtils;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.setting.bean.WalletCoinDetailItemBean;
import cn.torsavex.habity.databinding.CoinDetailListItemBinding;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class CoinDetailListItemBinder extends BaseItemBinder<WalletCoinDetailItemBean, BaseDataBindingHolder<CoinDetailListItemBinding>> {

    @Override
    public void convert(BaseDataBindingHolder<CoinDetailListItemBinding> holder, WalletCoinDetailItemBean data) {
        CoinDetailListItemBinding viewBinding = holder.getDataBinding();
        viewBinding.titleTv.setText(data.getShowInfo());
        // The bonus_num_record format resource takes two arguments, the log type string and
        // getChgbonus, so both the type text and the amount come from the bean.
        viewBinding.sumTv.setText(StringUtils.getString(R.string.bonus_num_record, data.getLogTypeStr(), data.getChgbonus()));
        viewBinding.dateTv.setText(FormatCommonUtils.formatMillisToDateTime(data.getTradetime()));
    }

    @NonNull
    @Override
    public BaseDataBindingHolder<CoinDetailListItemBinding> onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToParent false because RecyclerView attaches the returned
        // view itself.
        return new BaseDataBindingHolder<>(CoinDetailListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false).getRoot());
    }
}
