package androidx.appcompat.widget.shadow.interfaces;

import androidx.appcompat.widget.shadow.model.BannerEntity;

/**
 * Events shared by every ad listener. All have empty defaults, so a listener overrides only the
 * events it needs.
 */
public interface ADBaseListener<T> {

    /**
     * 广告加载成功
     */
    default void loadSuccess(T t) {
    }

    /**
     * 广告曝光
     */
    default void onADShow() {
    }

    /**
     * 广告播放完成
     */
    default void onADEnd() {
    }

    default void onADClick() {
    }

    default void onADClose() {
    }

    /**
     * 广告被移除（如banner被关闭）
     */
    default void onADClean() {
    }

    /**
     * 开屏倒计时剩余时间（毫秒）
     */
    default void showMillisUntilFinished(long millisUntilFinished) {
    }

    /**
     * 信息流广告的展示数据，null表示没有数据
     */
    default void getBannerEntity(BannerEntity bannerEntity) {
    }
}
