// Stand-in for the skin-support library (not served by any registry): resource id checks shared
// by skinnable views. An id is usable for skinning unless it is 0 or a framework (android:) id.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    public static int checkResourceId(int resId) {
        if (resId == INVALID_ID || (resId >>> 24) == 0x01) {
            return INVALID_ID;
        }
        return resId;
    }
}
