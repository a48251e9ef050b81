/*
 * Describes one dialog interaction: the CommonDialog it came from, one of the TYPE_ codes, and an
 * optional payload of type T.
 */
package com.lanrorex.basebiz.dialog;

public class DialogEvent<T> {
    public static final int TYPE_BUTTON_SHOW = 1;
    public static final int TYPE_BUTTON_CONFIRM = 2;
    public static final int TYPE_BUTTON_CANCEL = 3;
    public static final int TYPE_BUTTON_CLOSE = 4;
    public static final int TYPE_SKIP = 5;

    public int eventType = 0;
    public CommonDialog dialog;
    public T data;

    public DialogEvent(CommonDialog dialog, int eventType) {
        this.dialog = dialog;
        this.eventType = eventType;
    }

}
