/*
 * Serves ads for one named position from a NativeAdCache and, when the cache cannot satisfy a
 * call, requests new ads plan by plan as the position's AdStrategy lists them. loadAd delivers a
 * usable cached ad first, blocks requests made less than 500 ms apart and hands the plans to roll
 * on a worker thread. roll starts requests one at a time under a one-permit semaphore. Each
 * NativeAdvCallback shares atomic counters and flags with its siblings, so the Callback gets at
 * most one result: the first successful ad, or null when all plans fail, a JS-mode plan finishes
 * first or the round times out.
 */
package androidx.appcompat.widget.shadow.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.widget.shadow.cache.NativeAdCache;
import androidx.appcompat.widget.shadow.model.AbstractAd;
import androidx.appcompat.widget.shadow.model.AdPosition;
import androidx.appcompat.widget.shadow.model.AdStrategy;
import androidx.appcompat.widget.shadow.model.RequestInfo;
import androidx.appcompat.widget.shadow.model.SceneInfo;
import androidx.appcompat.widget.shadow.requester.RequestCallback;
import androidx.appcompat.widget.shadow.utils.ThreadManager;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AdManager<T extends AbstractAd> {

    /**
     * Main-thread handler: asynchronous deliveries and all request results are posted to the front
     * of its queue, so Callback.onLoad runs on the main thread except for loadType 1 deliveries
     * made inside loadAd.
     */
    public static Handler sMainHandler = new Handler(Looper.getMainLooper());

    public RequesterManager<T> requesterManager;
    public NativeAdCache<T> nativeAdCache;
    public AdStrategyProvider adStrategyProvider;
    /**
     * Always true, so the 500 ms throttle in loadAd is never skipped.
     */
    public final boolean checkRequestFrequency = true;
    public AdStrategy adStrategy;
    public String position;
    /**
     * Wall-clock ms at which loadAd last started a request; only loadAd's throttle reads and
     * writes it.
     */
    public long lastRequestTime;
    /**
     * Last seen value of the stored adv_polling_update_time, used by getAdStrategy to detect a new
     * server strategy.
     */
    public long mLastRefreshAdStrategyTime;

    /**
     * 加载到数据回调
     */
    public static class Callback<T extends AbstractAd> {

        /**
         * @return 是否已消费该广告（为true时不再加入缓存）
         */
        public boolean onLoad(T ad) {
            // With this default, postHandleSuccess removes the delivered ad from the fetched list,
            // so only the remaining ads are cached.
            return true;
        }
    }

    public AdManager(String position, NativeAdCache<T> nativeAdCache) {
        this.position = position;
        this.nativeAdCache = nativeAdCache;

        requesterManager = getRequesterManager();
        adStrategyProvider = getAdStrategyProvider();
    }

    public abstract RequesterManager<T> getRequesterManager();

    public abstract AdStrategyProvider getAdStrategyProvider();

    /**
     * Re-parses the server strategy when the stored polling time differs from the last seen one,
     * or on every call while both are 0. Falls back to the provider's default when the server
     * gives null. Example: if the stored time changes from 100 to 200, the next call reloads and
     * remembers 200. Throws when the subclass returned no provider.
     */
    public AdStrategy getAdStrategy() {
        if (adStrategyProvider == null) {
            throw new RuntimeException("ad manager no AdStrategyProvider");
        }

        long newAdStrategyTime = AppSPHolder.AdvSp.getLong("adv_polling_update_time", 0L);
        if (newAdStrategyTime != mLastRefreshAdStrategyTime || mLastRefreshAdStrategyTime == 0L) {
            mLastRefreshAdStrategyTime = newAdStrategyTime;
            adStrategy = adStrategyProvider.getAdStrategyOfServer(position);
        }
        if (adStrategy == null) {
            adStrategy = adStrategyProvider.getDefaultAdStrategy(position);
        }
        return adStrategy;
    }

    /**
     * loadType 1 delivers on the calling thread; any other value posts delivery to the main
     * thread. A disabled or missing strategy delivers null at once. An unexposed, unexpired cached
     * ad is delivered first. Without one, or for loadType 1 when the cache has nothing more, a
     * request round starts. A call within 500 ms of the last request returns without any further
     * callback. An empty plan list delivers null only if nothing was delivered yet.
     */
    public void loadAd(final int loadType,
                       final SceneInfo sceneInfo,
                       Callback<T> listener) {

        final Callback<T> callback = (listener == null) ? new Callback<T>() : listener;

        AdStrategy adStrategy = getAdStrategy();
        if (adStrategy == null || !adStrategy.onoff) {
            deliver(loadType, callback, null);
            return;
        }

        boolean onLoadInvoked = false;

        T adv = nativeAdCache.get();
        if (adv != null && !adv.isExposured() && !adv.isExpired()) {
            LogUtils.e(position, "cache available! topic=" + adv.getTopic());

            adv.setIsFromQueue(true);
            deliver(loadType, callback, adv);
            onLoadInvoked = true;

            // 只有同步取广告（loadType为1）时才继续补充请求
            if (loadType != 1) {
                return;
            }
            if (nativeAdCache.hasMore()) {
                return;
            }
            LogUtils.e(position, "check next,but next not available");
        } else {
            LogUtils.e(position, "cache unavailable!");
        }


        final long currentTimeMillis = System.currentTimeMillis();

        if (checkRequestFrequency) {
            long interval = currentTimeMillis - lastRequestTime;

            if (interval < 500) {
                LogUtils.e(position, "the duration too short! abort");
                return;
            }
        }
        this.lastRequestTime = currentTimeMillis;

        // The plans come from the strategy's calc, using the scene's two filter flags.
        final List<AdPosition> positionList = adStrategy.calc(sceneInfo.filterJSSDK, sceneInfo.filterBaiduJsV1);
        if (positionList == null || positionList.isEmpty()) {
            if (!onLoadInvoked) {
                deliver(loadType, callback, null);
            }
            return;
        }

        final boolean invoked = onLoadInvoked;

        Runnable run = new Runnable() {
            @Override
            public void run() {
                roll(positionList, invoked, sceneInfo, callback);
            }
        };
        ThreadManager.execute(run);
    }

    /**
     * Loads with loadType 1, so a cache hit is delivered before loadAd returns and becomes the
     * result. On a miss, request results arrive later on the main thread, after this method has
     * already returned null.
     */
    public T peekAd(SceneInfo info) {
        final T[] result = (T[]) new AbstractAd[1];
        loadAd(1, info, new Callback<T>() {

            @Override
            public boolean onLoad(T ad) {
                result[0] = ad;
                return super.onLoad(ad);
            }
        });

        return result[0];
    }

    private void deliver(final int loadType, final Callback<T> callback, final T adv) {
        if (loadType == 1) {
            callback.onLoad(adv);
        } else {
            sMainHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    callback.onLoad(adv);
                }
            });
        }
    }

    /**
     * Maps gdtsdk and toutiaosdk to themselves and jinriverticalvideo to toutiaosdkdraw; any other
     * channel gives null.
     */
    private String findPlatform(String type) {
        String platform = null;

        if ("gdtsdk".equals(type)) {
            platform = "gdtsdk";
        } else if ("toutiaosdk".equals(type)) {
            platform = "toutiaosdk";
        } else if ("jinriverticalvideo".equals(type)) {
            platform = "toutiaosdkdraw";
        }

        return platform;
    }

    /**
     * Runs on a worker thread and starts one request per plan in list order, with priorities 1, 2,
     * 3 and so on. Before each plan it waits up to 1000 ms for the single permit. The first
     * acquire takes it at once, and callbacks release it when the outstanding count reaches 0. The
     * tryAcquire result is ignored, so a plan still pending after 1000 ms does not hold back the
     * next one. Example: if plan 1 fails after 200 ms, the permit is released and plan 2 starts
     * then.
     */
    private void roll(final List<AdPosition> positionList,
                      final boolean onLoadInvoked,
                      final SceneInfo sceneInfo,
                      final Callback<T> callback) {

        final AtomicInteger priority = new AtomicInteger(0);

        // workComplete switches from 0 to 1 once, on whichever path first delivers a result.
        // taskCounter counts requests started but not yet finished. failedCounter counts down from
        // the plan count, and reaching 0 means every plan failed.
        final AtomicInteger workComplete = new AtomicInteger(0);

        final AtomicInteger taskCounter = new AtomicInteger(0);

        // Starts true when the cache already delivered, so the all-failed and timeout paths then
        // stay silent.
        final AtomicBoolean callbacked = new AtomicBoolean(onLoadInvoked);

        final AtomicInteger failedCounter = new AtomicInteger(positionList.size());

        final Semaphore semaphore = new Semaphore(1);

        for (final AdPosition plan : positionList) {
            try {
                semaphore.tryAcquire(1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // ignored
            }
            taskCounter.incrementAndGet();
            if (workComplete.get() == 1) {
                // 已有请求完成，停止后续请求
                return;
            }

            final SceneInfo currentSceneInfo = SceneInfo.clone(sceneInfo);

            final RequestInfo requestInfo = new RequestInfo.Builder()
                    .setType(plan.channel)
                    .setVersion(1)
                    .setAppid(plan.appId)
                    .setPosid(plan.positionId)
                    .setMode(plan.mode)
                    .setCount(plan.adCount)
                    .setPlatform(findPlatform(plan.channel))
                    .setSceneInfo(currentSceneInfo)
                    .build();
            requestInfo.pagetype = sceneInfo.pageType;

            requestInfo.priority = priority.incrementAndGet();

            NativeAdvCallback<T> c = new NativeAdvCallback<>(requestInfo, workComplete, taskCounter, semaphore,
                    plan, nativeAdCache, onLoadInvoked, callback);
            c.setCallbacked(callbacked);
            c.setFailedCounter(failedCounter);

            LogUtils.e(position, "execute request, plan = " + plan);


            requesterManager.request(requestInfo, c);
        }

        // With forceTimeout, the worker waits up to 1000 ms more after the last plan starts. If
        // nothing has delivered by then, it marks the round complete and delivers null on the main
        // thread, so later successes only fill the cache.
        if (sceneInfo == null || sceneInfo.forceTimeout) {
            try {
                semaphore.tryAcquire(1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // ignored
            }
            if (workComplete.compareAndSet(0, 1)) {
                if (!callbacked.getAndSet(true)) {
                    LogUtils.e(position, "execute request, timeout callback failed");
                    deliver(2, callback, null);
                }
            }
        }
    }

    /**
     * Handles one request's result, sharing its counters, semaphore and flags with the other
     * requests of the same roll. Success handling runs on the main thread; failure handling runs
     * on whatever thread calls onFail.
     */
    private static class NativeAdvCallback<T extends AbstractAd> extends RequestCallback<T> {

        public final RequestInfo requestInfo;
        public final AtomicInteger workComplete;
        public final AtomicInteger taskCounter;
        public final Semaphore semaphore;
        public final NativeAdCache<T> nativeAdCache;
        public final boolean onLoadInvoked;
        public final Callback<T> callback;

        /**
         * Set through the setters after construction; countFailure dereferences both, so they must
         * be set before the request is issued.
         */
        public AtomicBoolean mCallbacked;
        public AtomicInteger mFailedCounter;

        public final long requestStartTime;

        public NativeAdvCallback(RequestInfo requestInfo,
                                 AtomicInteger workComplete,
                                 AtomicInteger taskCounter,
                                 Semaphore semaphore,
                                 AdPosition adPosition,
                                 NativeAdCache<T> nativeAdCache,
                                 boolean onLoadInvoked,
                                 Callback<T> callback) {
            this.requestInfo = requestInfo;
            this.workComplete = workComplete;
            this.taskCounter = taskCounter;
            this.semaphore = semaphore;
            this.nativeAdCache = nativeAdCache;
            this.onLoadInvoked = onLoadInvoked;
            this.callback = callback;

            requestStartTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onSuccess(List<T> advList) {
            postHandleSuccess(advList);
        }

        @Override
        public void onFail() {
            LogUtils.e(requestInfo.sceneInfo.slot, "request failed, adtype=" + requestInfo.type);

            // A failure lowers the outstanding and failure counts. The last outstanding request to finish
            // releases the semaphore so roll can move on to the next plan.
            if (taskCounter.decrementAndGet() == 0) {
                semaphore.release();
            }

            final long requestEndTime = SystemClock.elapsedRealtime();
            countFailure();


        }

        /**
         * Delivers null on the main thread only when this was the last plan to fail, nothing else
         * has completed and nothing has been delivered yet. Example: two plans failing in turn
         * take the counter from 2 to 1 to 0, and only the second sends null.
         */
        private void countFailure() {
            if (mFailedCounter.decrementAndGet() == 0
                    && workComplete.compareAndSet(0, 1) && !mCallbacked.getAndSet(true)) {
                sMainHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoad(null);
                    }
                });
            }
        }

        /**
         * Posted to the front of the main queue. A JS or JS_SDK result that completes first
         * delivers null, unless the cache already delivered, and caches nothing. A non-empty list
         * from the first completer hands its first ad to the callback, which is removed from the
         * list when onLoad returns true. Every remaining ad is cached, even from later finishers.
         * An empty list counts as a failure. The outstanding count drops last, so the semaphore is
         * released only after the result is handled.
         */
        private void postHandleSuccess(final List<T> advList) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (("JS".equals(requestInfo.mode)) || ("JS_SDK".equals(requestInfo.mode))) {
                        if (workComplete.compareAndSet(0, 1)) {
                            if (!onLoadInvoked) {
                                callback.onLoad(null);
                            }
                        }

                    } else if (advList != null && !advList.isEmpty()) {
                        LogUtils.e(requestInfo.sceneInfo.slot, "request success, size = " + advList.size() +
                                ". adtype=" + requestInfo.type);
                        if (workComplete.compareAndSet(0, 1)) {
                            if (!onLoadInvoked) {
                                T adv = advList.get(0);
                                if (callback.onLoad(adv)) {
                                    advList.remove(0);
                                }
                            }
                        }

                        for (T adv : advList) {
                            nativeAdCache.add(adv, false);

                        }
                    } else {
                        LogUtils.e(requestInfo.sceneInfo.slot, "request success, but there is no adv. adtype=" + requestInfo.type);
                        countFailure();

                    }

                    if (taskCounter.decrementAndGet() == 0) {
                        semaphore.release();
                    }
                }
            };

            sMainHandler.postAtFrontOfQueue(r);
        }

        public void setCallbacked(AtomicBoolean callbacked) {
            mCallbacked = callbacked;
        }

        public void setFailedCounter(AtomicInteger failedCounter) {
            mFailedCounter = failedCounter;
        }
    }

    public void clearCacheAd(int slotId) {
        if (nativeAdCache != null) {
            nativeAdCache.clearAd(slotId);
        }
    }
}
