// Stand-in for the skin-support library (not served by any registry): a view that redoes its look
// itself when the skin changes.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
