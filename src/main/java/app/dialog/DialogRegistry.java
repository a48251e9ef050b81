/*
 * Keeps dialogs grouped by owner in a static concurrent map from owner to list; unregister drops
 * one dialog and removes the owner's entry once its list is empty, so no empty list stays keyed.
 */
package app.dialog;

import com.lanrorex.basebiz.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DialogRegistry {

    public static Map<Object, ArrayList<BaseDialog>> dialogsByOwner = new ConcurrentHashMap<>();

    /**
     * Synchronized so the check, lookup and removal run as one step against other synchronized
     * calls; any exception is swallowed and the call just returns.
     */
    public static synchronized void unregister(Object owner, BaseDialog dialog) {
        try {
            // 注册器中是否有所属者
            if (!dialogsByOwner.containsKey(owner)) {
                return;
            }
            // 所属者弹窗是否存在，移除弹窗对象
            ArrayList<BaseDialog> dialogs = dialogsByOwner.get(owner);
            if (dialogs == null || !dialogs.contains(dialog)) {
                return;
            }
            dialogs.remove(dialog);

            // 如果所属者没有弹窗了
            if (dialogs.size() == 0) {
                // 移除所属者
                dialogsByOwner.remove(owner);
            }
        } catch (Exception e) {
            //Ignore
        }
    }

}
