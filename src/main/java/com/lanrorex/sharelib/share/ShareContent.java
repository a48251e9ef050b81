/*
 * ShareSDK share parameters under a library type, adding no fields or behaviour.
 */
package com.lanrorex.sharelib.share;

import cn.sharesdk.framework.Platform;

public class ShareContent extends Platform.ShareParams {
}
