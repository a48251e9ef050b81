/*
 * Single shared DrawListener passed to LotteryDrawDialog when a single prize is shown.
 */
package app.h5.bridge;

import app.dialog.LotteryDrawDialog;

/**
 * 单抽
 */
public final class PrizeSingleMode implements LotteryDrawDialog.DrawListener {

    public static final PrizeSingleMode INSTANCE = new PrizeSingleMode();

    private PrizeSingleMode() {
    }

}
