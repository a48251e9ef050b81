// Stand-in for the MobLink deep-link SDK (not served by any registry): told about the scene an
// invite link opened the app with.
package com.mob.moblink;

import android.app.Activity;

public interface RestoreSceneListener {
    Class<? extends Activity> willRestoreScene(Scene scene);

    void completeRestore(Scene scene);

    void notFoundScene(Scene scene);
}
