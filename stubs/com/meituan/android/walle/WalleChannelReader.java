// Stand-in for the walle channel reader (not served by any registry). This build writes no
// channel into the APK signing block, so the reader answers null, as for an APK without one; the
// callers then use their default channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
