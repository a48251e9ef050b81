/*
 * Event emitted by CommonDialog.showAsObservable: the dialog that fired it plus a TYPE_ constant,
 * with an optional typed data field. That method emits only the confirm, cancel and close types.
 */
package cn.torsavex.basebiz.dialog;

public class DialogEvent<T> {
    public CommonDialog dialog;
    public T data;
    public int eventType = 0;
    public static final int TYPE_BUTTON_SHOW = 1;
    public static final int TYPE_BUTTON_CONFIRM = 2;
    public static final int TYPE_BUTTON_CANCEL = 3;
    public static final int TYPE_BUTTON_CLOSE = 4;
    public static final int TYPE_SKIP = 5;

    public DialogEvent(CommonDialog dialog, int eventType) {
        this.dialog = dialog;
        this.eventType = eventType;
    }
}
