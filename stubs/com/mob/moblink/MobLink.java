// Stand-in for the MobLink deep-link SDK (not served by any registry). No link service is
// reached, so no scene is ever restored; the listener is only kept.
package com.mob.moblink;

public class MobLink {
    private static RestoreSceneListener sRestoreSceneListener;

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        sRestoreSceneListener = listener;
    }
}
