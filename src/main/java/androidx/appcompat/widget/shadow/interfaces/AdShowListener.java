package androidx.appcompat.widget.shadow.interfaces;

/**
 * What the pages hear about an ad they asked AdvManager to show.
 */
public interface AdShowListener<T> extends ADBaseListener<T> {

    /**
     * 没有广告可以展示（所有平台都失败）
     */
    default void showOnError() {
    }

    /**
     * 云控状态下不展示广告; by default handled like showOnError
     */
    default void showOnCloudControl() {
        showOnError();
    }
}
