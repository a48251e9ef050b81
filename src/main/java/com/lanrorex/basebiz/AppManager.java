/*
 * Static application-wide facade: init sets up the utilcode helpers, the debug and log switches,
 * the first-open flag, channel ids, Glide's image cache, LiveEventBus and MSAIdHelper from the
 * Application, and the getters then read app metadata through those helpers. The getters go
 * through utilcode helpers that init seeds with the Application via Utils.init. The debug flag and
 * the first-open flag live in static fields. setFirstOpen also persists the first-open flag to
 * AppInfoSp so that it survives restarts.
 */
package com.lanrorex.basebiz;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.MessageQueue;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.stats.MSAIdHelper;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.utils.AppQidUtil;
import com.lanrorex.bizlib.R;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

public class AppManager {
    /**
     * Preference key in AppInfoSp for the first-open flag; init reads a missing key as true.
     */
    public static String KEY_FIRST_OPEN = "first_open";

    public static boolean sDebug;

    /**
     * Lazily filled by getMainLooperQueue and then reused on later calls.
     */
    public static MessageQueue sMainLooperQueue;

    public static boolean isFirstOpen;

    public static Application getApp() {
        return Utils.getApp();
    }

    /**
     * 版本名转成数字串，每段不足两位时补0
     */
    public static String getAppVerInt() {
        String vName = getAppVersionName();
        if (ObjectUtils.isNotEmpty(vName)) {
            String[] vNames = vName.split("\\.");
            StringBuilder vNumber = new StringBuilder();
            if (!ObjectUtils.isEmpty(vNames)) {
                for (int i = 0; i < vNames.length; i++) {
                    // Each dot-separated segment must parse as an int, or NumberFormatException
                    // propagates. Values below 10 get one leading zero, so 1.2.10 gives 01, 02 and
                    // 10, and the result is 010210, while a segment of 100 stays 100.
                    int num = Integer.parseInt(vNames[i]);
                    if (num < 10) {
                        vNumber.append(0);
                    }
                    vNumber.append(num);
                }
            }
            return vNumber.toString();
        }
        // An empty or null version name yields an empty string instead of throwing.
        return "";
    }

    public static int getAppVersion() {
        return AppUtils.getAppVersionCode();
    }

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static String getChannelName() {
        return AppQidUtil.getCleanAppQid();
    }

    public static String getChannelNameInApk() {
        // Walle reads the channel stored in the APK, and info comes back null when none is found.
        ChannelInfo info = WalleChannelReader.getChannelInfo(AppManager.getApp());
        String channel = info != null ? info.getChannel() : "";
        // 读不到渠道时使用默认渠道
        channel = StringUtils.isEmpty(channel) ? StringUtils.getString(R.string.default_channel) : channel;
        return channel;
    }

    public static String getDeviceId() {
        throw new RuntimeException("需要增加具体实现");
    }

    /**
     * Synchronized so that concurrent first calls fetch the main looper's queue only once.
     */
    public static synchronized MessageQueue getMainLooperQueue() {
        if (sMainLooperQueue == null) {
            sMainLooperQueue = ThreadUtils.getMainHandler().getLooper().getQueue();
        }
        return sMainLooperQueue;
    }

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static void init(Application app, boolean isDebug) {

        // Comes first so that utilcode helpers used by the later steps, such as PathUtils for the
        // Glide cache path, can reach the Application.
        Utils.init(app);

        setDebug(isDebug);
        // Reads true until setFirstOpen has stored a value under KEY_FIRST_OPEN.
        AppManager.isFirstOpen = AppSPHolder.AppInfoSp.getBoolean(KEY_FIRST_OPEN, true);

        // LogUtils prints nothing when isDebug is false.
        LogUtils.getConfig().setLogSwitch(isDebug);
        LogUtils.getConfig().setGlobalTag("lanrorex");

        //初始化channel和qid
        AppQidUtil.initQid(app);
        // Images cross-fade in over 600 ms. The disk cache sits in the external cache directory
        // when one is available, else the internal one, and is capped at 250 * 1024 * 1024 =
        // 262,144,000 bytes.
        GlideBuilder builder = new GlideBuilder();
        builder.setDefaultTransitionOptions(Drawable.class,
                DrawableTransitionOptions.withCrossFade(600))
                .setDiskCache(
                        new DiskLruCacheFactory(PathUtils.getCachePathExternalFirst(),
                                250 * 1024 * 1024L));
        Glide.init(app, builder);
        LiveEventBus
                .config()
                .setContext(app);

        MSAIdHelper.getInstance().init(app);
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static boolean isFirstOpen() {
        return isFirstOpen;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /**
     * Updates the in-memory value and the stored one, so both isFirstOpen() now and init on the
     * next launch see the change.
     */
    public static void setFirstOpen(boolean isFirstOpen) {
        AppManager.isFirstOpen = isFirstOpen;
        AppSPHolder.AppInfoSp.put(KEY_FIRST_OPEN, isFirstOpen);
    }
}
