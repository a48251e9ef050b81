package dialog.prize.listener.support;

import com.lanrorex.habity.dialog.GoldPrizeDialog;

/**
 * Static helper for GoldPrizeDialog.DoubleClickListener. The dialog dismisses itself right after
 * calling onClose, so closing leaves nothing for the listener to do and the body is empty.
 */
public final class DoubleClickListenerHelper {

    public static void closeDialog(GoldPrizeDialog.DoubleClickListener listener) {

    }
}
