/*
 * Binds one sign-in reward cell per SignInItemBean: bonus text, a status-dependent title and
 * background, and connector lines to the neighbouring cells, whose visibility and selected state
 * depend on the item's position in B() and the next item's sign state.
 */
package app.task.signin.reward;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;

import app.promo.CloudSwitches;

import d.d.a.a.b0;

import org.jetbrains.annotations.NotNull;

public class SignInAdapter extends BaseQuickAdapter<SignInItemBean, BaseViewHolder> {

    public SignInAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void t(@NotNull BaseViewHolder baseViewHolder, SignInItemBean item) {
        String bouns = "+" + item.getMoney();
        // indexOf finds the first equal item, so duplicate beans would share a position, and that
        // position drives both connector lines.
        int pos = B().indexOf(item);
        // The CloudSwitches background is the default; status 0 overrides it with the wait-to-open
        // drawable.
        baseViewHolder.setImageResource(R.id.medal_bg_iv, CloudSwitches.itemOpenedBg);
        String title = "";
        if (item.getStatus() == 0) {
            title = b0.b(R.string.wait_for_sign_in);
            baseViewHolder.setImageResource(R.id.medal_bg_iv, R.drawable.sign_in_item_wait_open);
        } else {
            // For non-zero status the title is the can-sign-in text when canSignIn holds,
            // otherwise signin_days filled with the day, e.g. day 3.
            title = item.canSignIn() ? b0.b(R.string.sign_in_can) : b0.c(R.string.signin_days, item.getDay());
        }
        baseViewHolder.setText(R.id.sign_in_bonus_tv,bouns).setText(R.id.sign_in_title_tv, title);
        // The first cell hides its leading line and the last hides its trailing one; with 7 items,
        // position 6 shows only the leading line.
        baseViewHolder.setVisible(R.id.indicator_line_pre, pos != 0);
        baseViewHolder.setVisible(R.id.indicator_line_next, pos != B().size() - 1);
        baseViewHolder.itemView.setSelected(item.getIs_sign() == 1);
        // The trailing line is selected when the next item is signed; the bound check keeps L(pos
        // + 1) inside the list.
        if (pos < B().size() - 1) {
            SignInItemBean nxt = L(pos + 1);
            baseViewHolder.getView(R.id.indicator_line_next).setSelected(nxt.getIs_sign() == 1);
        }
    }
}
