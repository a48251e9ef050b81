package androidx.appcompat.widget.shadow.polling;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.habity.api.AdvApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Fetches the ad config (AdvApi.advConfig, which also caches it) and puts it in force: AdvManager
 * gets the positions, AdvExtPollingWorker the per-position strategies, and the update time is
 * stored under KEY_POLLING_UPDATE_TIME.
 */
public class AdvPollingConfigWorker {

    public static final String KEY_POLLING_UPDATE_TIME = "adv_polling_update_time";

    private static final AdvPollingConfigWorker sInstance = new AdvPollingConfigWorker();

    public static AdvPollingConfigWorker getInstance() {
        return sInstance;
    }

    /**
     * Requests the config; a failed request leaves the config in force.
     */
    public void queueRequestFromSer() {
        AdvApi.getAdvConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<AdvConfigBean>>(null, false) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        LogUtils.eTag("polling", "adv config failed", e.getCode());
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<AdvConfigBean> response) {
                        if (response.isSucceedWithData() && response.getData().getCacheData() != null) {
                            applyConfig(response.getData().getCacheData().getAdv_position());
                        }
                    }
                });
    }

    public void applyConfig(List<AdvConfigBean.CacheDataBean.AdvPositionBean> positions) {
        LogUtils.dTag("polling", "adv config updated");
        AdvManager.init(positions);
        AdvExtPollingWorker.getInstance().saveStrategies(positions);
        AppSPHolder.AdvSp.put(KEY_POLLING_UPDATE_TIME, System.currentTimeMillis());
    }
}
