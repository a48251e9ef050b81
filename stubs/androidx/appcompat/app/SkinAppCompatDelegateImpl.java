// Stand-in for the skin-support library's AppCompat delegate (not served by any registry). It is
// AppCompat's own delegate (one per activity) that also watches layout inflation: views are
// created by AppCompat or else by the inflaters given to SkinCompatManager, and for each one the
// colour and drawable resources its layout names (background, textColor, src, srcCompat,
// cardBackgroundColor) are noted. When the skin changes those are looked up again through
// SkinCompatResources, and every SkinCompatSupportable view in the window redoes its look.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;
import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl implements SkinCompatManager.SkinObserver {
    private static final Map<Activity, AppCompatDelegate> sDelegates = new WeakHashMap<>();

    private final Activity mActivity;
    private final Map<View, SkinViewAttrs> mSkinViews = new WeakHashMap<>();

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (sDelegates) {
            AppCompatDelegate delegate = sDelegates.get(activity);
            if (delegate == null) {
                delegate = new SkinAppCompatDelegateImpl(activity, callback);
                sDelegates.put(activity, delegate);
            }
            return delegate;
        }
    }

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        mActivity = activity;
        SkinCompatManager.getInstance().addObserver(this);
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.createView(parent, name, context, attrs);
        if (view == null) {
            for (SkinLayoutInflater inflater : SkinCompatManager.getInstance().getInflaters()) {
                view = inflater.createView(context, name, attrs);
                if (view != null) {
                    break;
                }
            }
        }
        if (view != null) {
            SkinViewAttrs skinAttrs = SkinViewAttrs.read(attrs);
            if (skinAttrs != null) {
                mSkinViews.put(view, skinAttrs);
                if (!SkinCompatResources.getInstance().isDefaultSkin()) {
                    skinAttrs.apply(view);
                }
            }
        }
        return view;
    }

    @Override
    public void updateSkin() {
        for (Map.Entry<View, SkinViewAttrs> entry : new ArrayList<>(mSkinViews.entrySet())) {
            if (entry.getKey() != null) {
                entry.getValue().apply(entry.getKey());
            }
        }
        if (mActivity.getWindow() != null) {
            applySupportable(mActivity.getWindow().peekDecorView());
        }
    }

    private static void applySupportable(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySupportable(group.getChildAt(i));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SkinCompatManager.getInstance().deleteObserver(this);
        synchronized (sDelegates) {
            sDelegates.remove(mActivity);
        }
    }

    /** The skinnable resources one view's layout names. */
    private static class SkinViewAttrs {
        int background;
        int textColor;
        int src;
        int cardBackgroundColor;

        static SkinViewAttrs read(AttributeSet attrs) {
            if (attrs == null) {
                return null;
            }
            SkinViewAttrs a = new SkinViewAttrs();
            boolean any = false;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int res = SkinCompatHelper.checkResourceId(attrs.getAttributeResourceValue(i, 0));
                if (res == SkinCompatHelper.INVALID_ID) {
                    continue;
                }
                switch (attrs.getAttributeName(i)) {
                    case "background":
                        a.background = res;
                        break;
                    case "textColor":
                        a.textColor = res;
                        break;
                    case "src":
                    case "srcCompat":
                        a.src = res;
                        break;
                    case "cardBackgroundColor":
                        a.cardBackgroundColor = res;
                        break;
                    default:
                        continue;
                }
                any = true;
            }
            return any ? a : null;
        }

        void apply(View view) {
            Context context = view.getContext();
            try {
                if (background != 0) {
                    view.setBackground(SkinCompatResources.getDrawable(context, background));
                }
                if (textColor != 0 && view instanceof TextView) {
                    ((TextView) view).setTextColor(SkinCompatResources.getColorStateList(context, textColor));
                }
                if (src != 0 && view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(SkinCompatResources.getDrawable(context, src));
                }
                if (cardBackgroundColor != 0 && view instanceof CardView) {
                    ColorStateList color = SkinCompatResources.getColorStateList(context, cardBackgroundColor);
                    ((CardView) view).setCardBackgroundColor(color);
                }
            } catch (RuntimeException e) {
                // A resource of an unexpected type (e.g. a colour named as src) is left as inflated.
            }
        }
    }
}
