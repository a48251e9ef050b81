/*
 * Builds preset CommonDialog instances and maps their button clicks onto an OnCallback. Each click
 * passes back a dialogFrom tag, so one callback can serve several dialogs. Each method runs
 * builder first, then the setters, then setOnClickListener, and returns the dialog without showing
 * it. Cancel and confirm dismiss the dialog and then call onCancel or onDetermine. Only
 * createForClickNew forwards the close icon to onClose.
 */
package cn.torsavex.basebiz.dialog;

import android.content.Context;

public class CommonDialogFactory {

    //退出登录
    public final static String DIALOG_FROM_EXIT_LOGIN = "dialog_from_exit_login";

    /**
     * These strings are tag values passed as dialogFrom, so a shared OnCallback can tell which
     * dialog was answered.
     */
    public final static String DIALOG_FROM_CLEAR_CACHE = "dialog_from_clear_cache";

    //qq微博
    public final static String DIALOG_FROM_UNBIND_QQ = "dialog_from_Unbind_Qq";

    //微信
    public final static String DIALOG_FROM_UNBIND_WEIXIN = "dialog_from_Unbind_Weixin";

    //游客弹出
    public final static String DIALOG_VISITOR = "dialog_visitor";

    public final static String DIALOG_RELOGIN = "dialog_relogin";

    public final static String DIALOG_FROM_BIND_TELPHONE = "dialog_from_bind_telphone";

    public final static String DIALOG_FROM_UPDATE_APP = "dialog_from_update_app";

    /**
     * Each method receives the dialogFrom string that was given to the factory method which built
     * the dialog.
     */
    public interface OnCallback {
        /**
         * 确定
         *
         * @param dialogFrom
         */
        void onDetermine(String dialogFrom);

        /**
         * 取消
         *
         * @param dialogFrom
         */
        void onCancel(String dialogFrom);

        /**
         * Called only by dialogs from createForClickNew, when the close icon is pressed.
         */
        void onClose(String dialogFrom);
    }

    /**
     * Builds a cancelable dialog with only a title set, so the button texts and content come from
     * the layout.
     */
    public static CommonDialog create(Context context, String title, String dialogFrom, final OnCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.builder()
                .setTitle(title)
                .setOnClickListener(new CommonDialog.DialogClickListener() {

                    @Override
                    public void onCancel() {
                        // Dismisses before the callback; the click handler in CommonDialog then
                        // dismisses again after this returns, and any error from that is
                        // swallowed.
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onCancel(dialogFrom);
                        }
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onDetermine(dialogFrom);
                        }
                    }

                    // Empty, so the close icon only dismisses the dialog and the callback hears
                    // nothing.
                    @Override
                    public void onClose() {

                    }
                });
        return dialog;
    }


    /**
     * Same as create but with setCancelable(false), so the back key cannot close it; only a button
     * or the close icon can.
     */
    public static CommonDialog createForClick(Context context, String title, String dialogFrom, final OnCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.builder().setCancelable(false)
                .setTitle(title)
                .setOnClickListener(new CommonDialog.DialogClickListener() {

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onCancel(dialogFrom);
                        }
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onDetermine(dialogFrom);
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                });
        return dialog;
    }

    /**
     * Builds a non-cancelable dialog with title, content and right button text. Content that is
     * null or empty keeps the layout's text. The close icon is also forwarded to onClose.
     */
    public static CommonDialog createForClickNew(Context context, String title, String content, String confirmStr, String dialogFrom, final OnCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.builder().setCancelable(false)
                .setTitle(title)
                .setContent(content)
                .setRightButton(confirmStr)
                .setOnClickListener(new CommonDialog.DialogClickListener() {

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onCancel(dialogFrom);
                        }
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onDetermine(dialogFrom);
                        }
                    }

                    @Override
                    public void onClose() {
                        // CommonDialog's close handler dismisses the dialog after this returns.
                        if (callback != null) {
                            callback.onClose(dialogFrom);
                        }
                    }
                });
        return dialog;
    }


    /**
     * Overload of createForClick that also sets both button labels; it is still non-cancelable and
     * ignores the close icon.
     */
    public static CommonDialog createForClick(Context context, String title, String leftButton, String rightButton, String dialogFrom, final OnCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.builder().setCancelable(false)
                .setTitle(title)
                .setLeftButton(leftButton)
                .setRightButton(rightButton)
                .setOnClickListener(new CommonDialog.DialogClickListener() {

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onCancel(dialogFrom);
                        }
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onDetermine(dialogFrom);
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                });
        return dialog;
    }

}
