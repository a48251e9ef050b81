// Stand-in for the GDT ad SDK (not served by any registry): global switches, kept in memory.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    private static int channel;
    private static boolean enableMediationTool;

    public static void setChannel(int channel) {
        GlobalSetting.channel = channel;
    }

    public static void setEnableMediationTool(boolean enable) {
        enableMediationTool = enable;
    }
}
