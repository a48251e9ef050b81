/*
 * Fills one row of the wallet coin detail list. onCreateViewHolder inflates
 * CoinDetailListItemBinding and wraps its root in an a_2. convert takes the binding from the
 * holder through a() and writes the amount, type and time texts from one WalletCoinDetailItemBean.
 */
package app.ui.mine.wallet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.setting.bean.WalletCoinDetailItemBean;

import d.d.a.a.b0;
import d.g.a.b.a.h.a_2;
import app.core.base.util.MoneyFormatter;
import app.databinding.CoinDetailListItemBinding;

import org.jetbrains.annotations.NotNull;

/***
 * 余额明细
 */

public class WalletCoinDetailBinder extends BaseItemBinder<WalletCoinDetailItemBean, a_2<CoinDetailListItemBinding>> {

    @NotNull
    @Override
    public a_2<CoinDetailListItemBinding> onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        CoinDetailListItemBinding inflate = CoinDetailListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new a_2<CoinDetailListItemBinding>(inflate.getRoot());
    }

    @Override
    public void convert(@NotNull a_2<CoinDetailListItemBinding> baseViewHolder, WalletCoinDetailItemBean walletCoinDetailItemBean) {
        CoinDetailListItemBinding binding = baseViewHolder.a();

        binding.amountText.setText(walletCoinDetailItemBean.getShowInfo());
        // The bonus_num_record string resource, the log type text and chgbonus are passed to b0.c
        // for the type line.
        binding.typeText.setText(b0.c(R.string.bonus_num_record, walletCoinDetailItemBean.getLogTypeStr(), walletCoinDetailItemBean.getChgbonus()));
        // The trade time is formatted by MoneyFormatter.formatTime.
        binding.timeText.setText(MoneyFormatter.formatTime(walletCoinDetailItemBean.getTradetime()));
    }
}
