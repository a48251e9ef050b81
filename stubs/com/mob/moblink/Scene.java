// Stand-in for the MobLink deep-link SDK (not served by any registry): a scene (path, source and
// parameters) carried by an invite link.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    public String path;
    public String source;
    public HashMap<String, Object> params;

    public HashMap<String, Object> getParams() {
        return params;
    }
}
