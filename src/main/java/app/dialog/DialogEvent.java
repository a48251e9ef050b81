/*
 * Carries one prompt action code: 2 for confirm, 3 for cancel and 4 for close, with 0 as the
 * default.
 */
package app.dialog;

/**
 * 提示窗event
 */
public class DialogEvent<T> {
    public static final int DIALOG_ACTION_CONFIRM = 2;
    public static final int DIALOG_ACTION_CANCEL = 3;
    public static final int DIALOG_ACTION_CLOSE = 4;
    public int code = 0;

    public DialogEvent(CommonDialogBuilder content, int code) {
        this.code = code;
    }

}
