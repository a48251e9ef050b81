/*
 * Single shared DrawListener passed to LotteryDrawDialog when a list of prizes is shown.
 */
package app.h5.bridge;

import app.dialog.LotteryDrawDialog;

/**
 * 十连抽
 */
public final class PrizeListMode implements LotteryDrawDialog.DrawListener {

    public static final PrizeListMode INSTANCE = new PrizeListMode();

    private PrizeListMode() {
    }
}
