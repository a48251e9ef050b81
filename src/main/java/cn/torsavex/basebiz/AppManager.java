/*
 * Initializes the app's shared libraries once at startup and exposes app-wide facts. init
 * registers the Application with utilcode, loads the persisted first-open flag, turns logging on
 * only in debug, and sets up the id helpers, Glide's crossfade and disk cache, and LiveEventBus.
 * The other static methods read those fields or query the installed package.
 */
package cn.torsavex.basebiz;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import cn.torsavex.basebiz.stats.MSAIdHelper;
import cn.torsavex.basebiz.storage.sp.AppSPHolder;
import cn.torsavex.basebiz.utils.AppQidUtil;
import cn.torsavex.bizlib.R;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

public class AppManager {

    private static boolean sDebug;
    private static String KEY_FIRST_OPEN = "first_open";

    private static boolean isFirstOpen;

    public static void init(Application app,boolean isDebug) {
        // Runs first because the utilcode helpers used below, such as PathUtils and later AppUtils
        // and getApp, work from the Application registered here.
        Utils.init(app);
        // Defaults to true when the key has never been written, so a fresh install counts as a
        // first open until setFirstOpen(false) persists otherwise.
        isFirstOpen = AppSPHolder.AppInfoSp.getBoolean(KEY_FIRST_OPEN, true);
        setDebug(isDebug);
        LogUtils.getConfig().setLogSwitch(isDebug);
        LogUtils.getConfig().setGlobalTag("itower");
        AppQidUtil.initQid(app);
        GlideBuilder builder = new GlideBuilder();
        builder.setDefaultTransitionOptions(Drawable.class, DrawableTransitionOptions.withCrossFade(600))
                .setDiskCache(new DiskLruCacheFactory(PathUtils.getCachePathExternalFirst(), 262144000L));
        Glide.init(app, builder);
        LiveEventBus.config().setContext(app);

        MSAIdHelper.getInstance(
        ).init(app);
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static String getDeviceId() {
        throw new RuntimeException("需要增加具体实现");
    }

    public static String getChannelName(Context context) {
        if (context == null) {
            return null;
        }
        String channel = "";
        ChannelInfo info = WalleChannelReader.getChannelInfo(context);
        if (info != null) {
            channel = info.getChannel();
        }
        // Falls back to the bundled default_channel string when the APK carries no Walle channel,
        // or an empty one.
        if (StringUtils.isEmpty(channel)) {
            channel = context.getString(R.string.default_channel);
        }
        return channel;
    }

    public static boolean isFirstOpen() {
        return isFirstOpen;
    }

    public static void setFirstOpen(boolean firstOpen) {
        isFirstOpen = firstOpen;
        AppSPHolder.AppInfoSp.put(KEY_FIRST_OPEN,firstOpen);
    }

    public static int getAppVersion() {
        return AppUtils.getAppVersionCode();
    }

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    /**
     * Pads each dotted version segment to two digits and joins them, e.g. "1.2.10" gives "01",
     * "02" and "10", so "010210"; a segment that is not a plain integer makes parseInt throw
     * NumberFormatException.
     */
    public static String getAppVerInt(){
        if (ObjectUtils.isNotEmpty(getAppVersionName())){
            String[] s = getAppVersionName().split("\\.");
            StringBuilder builder = new StringBuilder();
            if (!ObjectUtils.isEmpty(s)){
                for (int i=0;i<s.length;i++){
                    int code = Integer.parseInt(s[i]);
                    if (code < 10){
                        builder.append(0).append(code);
                    }else {
                        builder.append(code);
                    }
                }
            }
            return builder.toString();
        }
        return "";
    }
}
