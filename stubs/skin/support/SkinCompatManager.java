// Stand-in for the skin-support library (not served by any registry): switches the app between
// its own look (the default skin) and a skin, an APK of resources shipped in assets/ under the
// skin's name (SKIN_LOADER_STRATEGY_ASSETS). The skin in use is kept in preferences and restored by
// loadSkin(). A skin is copied out of assets and opened on a background thread; when it is ready,
// or when the default is restored, every observer (each skin-aware activity delegate) is told on
// the main thread and redoes its views. A skin that cannot be found or opened leaves the look as
// it was.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;

public class SkinCompatManager {
    private static final String TAG = "SkinCompatManager";
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;

    private static final String PREFS = "skin_support_standin";
    private static final String KEY_NAME = "skin_name";
    private static final String KEY_STRATEGY = "skin_strategy";

    /** Told on the main thread when the skin has changed. */
    public interface SkinObserver {
        void updateSkin();
    }

    private static final SkinCompatManager sInstance = new SkinCompatManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mLoader = Executors.newSingleThreadExecutor();
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final List<WeakReference<SkinObserver>> mObservers = new ArrayList<>();
    private Context mAppContext;
    /** Name of the skin in use, or being loaded; "" for the default. */
    private volatile String mCurSkinName = "";
    /** Bumped by every switch, so a slow load that was overtaken is dropped. */
    private int mGeneration;

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        sInstance.init(application);
        return sInstance;
    }

    private synchronized void init(Context context) {
        if (mAppContext == null) {
            mAppContext = context.getApplicationContext();
            SkinCompatResources.getInstance().init(mAppContext);
        }
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        synchronized (mInflaters) {
            mInflaters.add(inflater);
        }
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        synchronized (mInflaters) {
            return new ArrayList<>(mInflaters);
        }
    }

    public String getCurSkinName() {
        return mCurSkinName;
    }

    /** Restores the skin kept from the last run (nothing to do for the default). */
    public void loadSkin() {
        SharedPreferences sp = prefs();
        if (sp == null) {
            return;
        }
        String name = sp.getString(KEY_NAME, "");
        if (!TextUtils.isEmpty(name)) {
            loadSkin(name, sp.getInt(KEY_STRATEGY, SKIN_LOADER_STRATEGY_ASSETS));
        }
    }

    public void loadSkin(final String skinName, final int strategy) {
        final int generation;
        synchronized (this) {
            generation = ++mGeneration;
            mCurSkinName = skinName;
        }
        mLoader.execute(new Runnable() {
            @Override
            public void run() {
                final LoadedSkin skin = open(skinName, strategy);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (SkinCompatManager.this) {
                            if (generation != mGeneration) {
                                return;
                            }
                            if (skin == null) {
                                // Stays on the look in use, which the previous name describes.
                                mCurSkinName = SkinCompatResources.getInstance().getSkinName();
                                return;
                            }
                        }
                        SkinCompatResources.getInstance().setupSkin(skin.resources, skin.packageName, skinName);
                        save(skinName, strategy);
                        notifyUpdateSkin();
                    }
                });
            }
        });
    }

    public void restoreDefaultTheme() {
        synchronized (this) {
            mGeneration++;
            mCurSkinName = "";
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                SkinCompatResources.getInstance().reset();
                save("", SKIN_LOADER_STRATEGY_NONE);
                notifyUpdateSkin();
            }
        });
    }

    public void addObserver(SkinObserver observer) {
        synchronized (mObservers) {
            mObservers.add(new WeakReference<>(observer));
        }
    }

    public void deleteObserver(SkinObserver observer) {
        synchronized (mObservers) {
            Iterator<WeakReference<SkinObserver>> it = mObservers.iterator();
            while (it.hasNext()) {
                SkinObserver o = it.next().get();
                if (o == null || o == observer) {
                    it.remove();
                }
            }
        }
    }

    private void notifyUpdateSkin() {
        List<SkinObserver> observers = new ArrayList<>();
        synchronized (mObservers) {
            Iterator<WeakReference<SkinObserver>> it = mObservers.iterator();
            while (it.hasNext()) {
                SkinObserver o = it.next().get();
                if (o == null) {
                    it.remove();
                } else {
                    observers.add(o);
                }
            }
        }
        for (SkinObserver o : observers) {
            o.updateSkin();
        }
    }

    private SharedPreferences prefs() {
        return mAppContext == null ? null : mAppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void save(String name, int strategy) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(KEY_NAME, name).putInt(KEY_STRATEGY, strategy).apply();
        }
    }

    private static class LoadedSkin {
        final Resources resources;
        final String packageName;

        LoadedSkin(Resources resources, String packageName) {
            this.resources = resources;
            this.packageName = packageName;
        }
    }

    /** Copies the skin APK out of assets and opens its resources; null when that fails. */
    private LoadedSkin open(String skinName, int strategy) {
        Context context = mAppContext;
        if (context == null || strategy != SKIN_LOADER_STRATEGY_ASSETS || TextUtils.isEmpty(skinName)) {
            Log.w(TAG, "cannot load skin " + skinName + " (strategy " + strategy + ")");
            return null;
        }
        try {
            File dir = new File(context.getFilesDir(), "skins");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, skinName);
            try (InputStream in = context.getAssets().open(skinName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
            if (info == null || info.applicationInfo == null) {
                Log.w(TAG, "skin " + skinName + " is not a resource APK");
                return null;
            }
            ApplicationInfo app = info.applicationInfo;
            app.sourceDir = file.getAbsolutePath();
            app.publicSourceDir = file.getAbsolutePath();
            Resources resources = pm.getResourcesForApplication(app);
            return new LoadedSkin(resources, info.packageName);
        } catch (Exception e) {
            Log.w(TAG, "cannot load skin " + skinName, e);
            return null;
        }
    }
}
