// Stand-in for the skin-support library (not served by any registry): the resources of the skin
// in use. A skin is an APK of resources; an app resource is looked up in it by type and name.
// With the default skin nothing is looked up and the app's own resources are used.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import skin.support.widget.SkinCompatHelper;

public class SkinCompatResources {
    private static final SkinCompatResources sInstance = new SkinCompatResources();

    private Resources mAppResources;
    private Resources mSkinResources;
    private String mSkinPkgName = "";
    private String mSkinName = "";

    public static SkinCompatResources getInstance() {
        return sInstance;
    }

    /** Called by SkinCompatManager with the application's resources. */
    public void init(Context appContext) {
        mAppResources = appContext.getResources();
    }

    /** Called by SkinCompatManager once a skin is loaded; null resources mean the default skin. */
    public void setupSkin(Resources skinResources, String skinPkgName, String skinName) {
        if (skinResources == null) {
            reset();
            return;
        }
        mSkinResources = skinResources;
        mSkinPkgName = skinPkgName;
        mSkinName = skinName;
    }

    public void reset() {
        mSkinResources = null;
        mSkinPkgName = "";
        mSkinName = "";
    }

    public boolean isDefaultSkin() {
        return mSkinResources == null;
    }

    public String getSkinName() {
        return mSkinName;
    }

    /** The skin's resources, or the app's own with the default skin. */
    public Resources getSkinResources() {
        return mSkinResources != null ? mSkinResources : mAppResources;
    }

    /** The skin's id of the app resource resId, or INVALID_ID with the default skin or when the skin lacks it. */
    public int getTargetResId(Context context, int resId) {
        Resources skin = mSkinResources;
        if (skin == null || SkinCompatHelper.checkResourceId(resId) == SkinCompatHelper.INVALID_ID) {
            return SkinCompatHelper.INVALID_ID;
        }
        try {
            Resources app = context.getResources();
            return skin.getIdentifier(app.getResourceEntryName(resId), app.getResourceTypeName(resId), mSkinPkgName);
        } catch (Resources.NotFoundException e) {
            return SkinCompatHelper.INVALID_ID;
        }
    }

    public static int getColor(Context context, int resId) {
        int target = sInstance.getTargetResId(context, resId);
        if (target != SkinCompatHelper.INVALID_ID) {
            return sInstance.mSkinResources.getColor(target, null);
        }
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        int target = sInstance.getTargetResId(context, resId);
        if (target != SkinCompatHelper.INVALID_ID) {
            return sInstance.mSkinResources.getColorStateList(target, null);
        }
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        int target = sInstance.getTargetResId(context, resId);
        if (target != SkinCompatHelper.INVALID_ID) {
            return sInstance.mSkinResources.getDrawable(target, null);
        }
        return ContextCompat.getDrawable(context, resId);
    }
}
