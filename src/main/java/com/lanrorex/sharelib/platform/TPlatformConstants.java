/*
 * Declares an abstract ShareSDK Platform subtype with no members of its own.
 */
package com.lanrorex.sharelib.platform;

import cn.sharesdk.framework.Platform;

public abstract class TPlatformConstants extends Platform {
}
