/*
 * Queues tagged BaseDialogs app-wide through a singleton and shows them one at a time. Callers add
 * dialogs with showDialog(tag, dialog). show() then picks the next dialog, first by tag order in
 * dialogSortList and otherwise by insertion order. It does so only while no tag is still awaited
 * in mustTagList and no current dialog is showing with an active window. Each dialog shown gets a
 * WrappedDismissListener: on dismiss it clears the current dialog, then either empties the queue
 * or shows the next one, and finally calls the dialog's own listener.
 */
package com.lanrorex.basebiz.dialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.AppManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppDialogManager {

    public static AppDialogManager sInstance = new AppDialogManager();
    /**
     * The default is an immutable empty list; show() removes from this list only when it is
     * non-empty, so nothing is removed until setDialogList supplies a list.
     */
    public List<String> dialogSortList = Collections.emptyList();
    /**
     * While this list holds any tag, show() does nothing; showDialog(tag, ...) removes its tag, so
     * the queue starts only once every required tag has arrived.
     */
    public List<String> mustTagList = new ArrayList<>();

    public List<BaseDialog> dialogList = new ArrayList<>();
    public BaseDialog currentDialog;

    /**
     * Returns the first queued dialog with this tag, or null when the tag is null or empty or
     * nothing matches.
     */
    private BaseDialog findDialogByTag(String tag) {
        if (ObjectUtils.isNotEmpty(tag)) {
            for (BaseDialog dialog : dialogList) {
                if (tag.equals(dialog.getTag())) {
                    return dialog;
                }
            }
        }
        return null;
    }

    public static AppDialogManager get() {
        return sInstance;
    }

    private synchronized void show() {
        if (ObjectUtils.isNotEmpty(mustTagList)) {
            return;
        }
        if (currentDialog != null && currentDialog.isShowing() && currentDialog.getWindow().isActive()) {
            return;
        }

        BaseDialog dialog;
        if (ObjectUtils.isNotEmpty(dialogSortList)) {
            // Each sorted tag is used once. If no dialog with that tag is queued yet, the tag is
            // dropped and show() recurses to the next one. Example: with sort list [a, b] and only
            // b queued, a is dropped and b is shown. A dialog added later under a dropped tag is
            // reached only in insertion order, after the sort list is used up.
            String tag = dialogSortList.remove(0);
            dialog = findDialogByTag(tag);
            if (dialog == null) {
                show();
                return;
            } else {
                dialogList.remove(dialog);
            }
        } else if (ObjectUtils.isNotEmpty(dialogList)) {
            dialog = dialogList.remove(0);
        } else {
            return;
        }
        showDialog(dialog);
    }

    /**
     * Marks the dialog as current before showing it, and installs a wrapper around the dialog's
     * own dismiss listener so that listener still runs.
     */
    private void showDialog(BaseDialog currentDialog) {
        if (currentDialog != null) {
            this.currentDialog = currentDialog;
            currentDialog.setWrappedDismissListener(
                    new WrappedDismissListener(currentDialog.getOnDismissListener()));
            currentDialog.show();
        }
    }

    public static class WrappedDismissListener implements DialogInterface.OnDismissListener {

        public DialogInterface.OnDismissListener originDismissListener;

        public WrappedDismissListener(DialogInterface.OnDismissListener originDismissListener) {
            this.originDismissListener = originDismissListener;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // The identity check means a dismiss from a dialog that is no longer current does not
            // clear the current one.
            if (dialog != null && dialog == AppDialogManager.get().getCurrentDialog()) {
                AppDialogManager.get().markCurrentDialogOver();
            }
            if (dialog instanceof BaseDialog) {
                BaseDialog baseDialog = (BaseDialog) dialog;
                // If the dialog is set to stop on close and the user closed it, the rest of the
                // queue is dropped instead of advancing; clear() leaves dialogSortList and
                // mustTagList unchanged.
                if (baseDialog.stopIfClose() && baseDialog.isUserClose()) {
                    AppDialogManager.get().clear();
                } else {
                    AppDialogManager.get().show();
                }
            }
            if (originDismissListener != null) {
                originDismissListener.onDismiss(dialog);
            }
        }
    }

    public AppDialogManager addToMustList(@NonNull String tag) {
        if (mustTagList == null) {
            mustTagList = new ArrayList<>();
        }
        mustTagList.add(tag);
        return this;
    }

    public void clear() {
        dialogList.clear();
    }

    public BaseDialog getCurrentDialog() {
        return currentDialog;
    }

    public void markCurrentDialogOver() {
        this.currentDialog = null;
    }

    public AppDialogManager setDialogList(@NonNull List<String> dialogSortList,
                                          @NonNull List<String> mustTagList) {
        // Both lists are kept by reference, not copied, and show() removes entries from the sort
        // list, so that list must be mutable.
        this.dialogSortList = dialogSortList;
        this.mustTagList = mustTagList;
        return this;
    }

    /**
     * A repeated tag is handled only in debug builds: the queued dialog is replaced in place, and
     * dismissed if it is the current one. In release builds a new instance is appended even when
     * its tag repeats.
     */
    public synchronized AppDialogManager showDialog(String tag, @Nullable BaseDialog dialog) {
        mustTagList.remove(tag);
        BaseDialog oldDialog = findDialogByTag(tag);
        if (AppManager.isDebug() && oldDialog != null) {
            LogUtils.e(String.format("已存在tag为%s的弹窗，请确认逻辑正确并且tag惟一", tag));
            if (dialog != null) {
                dialog.setTag(tag);
                dialogList.set(dialogList.indexOf(oldDialog), dialog);
            }
            if (oldDialog == currentDialog) {
                currentDialog.dismiss();
            }
        }
        if (dialog != null && !dialogList.contains(dialog)) {
            dialog.setTag(tag);
            dialogList.add(dialog);
        }
        // Runs even when no dialog was added, so passing a null dialog for the last required tag
        // is enough to start the queue.
        show();
        return this;
    }
}
