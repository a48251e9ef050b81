/*
 * Single shared LotteryDrawDialog.DrawListener instance; the private constructor allows no others.
 */
package app.home.goal;

import app.dialog.LotteryDrawDialog;

public final class GoalListMode implements LotteryDrawDialog.DrawListener {

    public static final GoalListMode INSTANCE = new GoalListMode();

    private GoalListMode() {
    }
}
