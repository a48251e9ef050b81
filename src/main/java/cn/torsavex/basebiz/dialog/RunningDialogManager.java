/*
 * Keeps a list of BaseDialog instances for each key, so all dialogs of one key can be closed at
 * once. BaseDialog.dismiss passes its context as the key to removeDialog. clearDialogs closes
 * every showing dialog of a key and drops the key.
 */
package cn.torsavex.basebiz.dialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RunningDialogManager {

    private static Map<Object, ArrayList<BaseDialog>> map = new ConcurrentHashMap<>();

    /**
     * Creates the key's list on first use and skips a dialog already in it, so each dialog appears
     * at most once per key; any exception is swallowed.
     */
    public static void addDialog(Object key, BaseDialog dialog) {
        ArrayList<BaseDialog> objs = null;
        try {
            if (map.containsKey(key)) {
                objs = map.get(key);
            }
            if (objs == null) {
                objs = new ArrayList<>();
                map.put(key, objs);
            }
            if (!objs.contains(dialog)) {
                objs.add(dialog);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The key is removed once its last dialog is gone, so the map keeps no empty lists.
     */
    public static synchronized void removeDialog(Object key, BaseDialog dialog) {
        try {
            if (map.containsKey(key)) {
                ArrayList<BaseDialog> objs = map.get(key);
                if (objs != null && objs.contains(dialog)) {
                    objs.remove(dialog);
                    if (objs.size() == 0) {
                        map.remove(key);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static synchronized void clearDialogs(Object key) {
        try {
            if (map.containsKey(key)) {
                ArrayList<BaseDialog> objs = map.get(key);
                if (objs != null && objs.size() > 0) {
                    for (BaseDialog dialog : objs) {
                        if (dialog != null && dialog.isShowing()) {
                            // Marks the dialog so its own dismiss skips removeDialog and leaves
                            // the list being looped over unchanged.
                            dialog.setIsAutoDismiss();
                            dialog.dismiss();
                        }
                    }
                    objs.clear();
                }
                map.remove(key);
            }
        } catch (Exception e) {
        }
    }
}
