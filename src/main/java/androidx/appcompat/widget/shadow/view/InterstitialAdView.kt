/*
 * Loads and shows interstitial express ads through the bytedance TTAdNative SDK. All state lives
 * in the companion object and is shared by every call: the context from the top activity, the last
 * shown ad, the two callbacks and a render timer. showExpressAd requests one ad, binds
 * interaction, dislike and download listeners, starts the timer and renders it, and the ad appears
 * only after a successful render. loadExpressAd sends the same request but only reports the load
 * outcome and keeps no ad. The callbacks should be set before loading, because they are read only
 * when SDK events arrive.
 */
package androidx.appcompat.widget.shadow.view

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

import androidx.appcompat.widget.shadow.dialog.DislikeDialog
import androidx.appcompat.widget.shadow.interfaces.AdLoadCallback
import androidx.appcompat.widget.shadow.interfaces.AdShowCallback
import androidx.appcompat.widget.shadow.model.AdvConfigBean

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

import com.blankj.utilcode.util.ActivityUtils

class InterstitialAdView {
    companion object {
        const val logTag = "InterstitialAdView"

        /**
         * Replaced with the top activity on each load or show call. It is later cast to Activity,
         * so a null or non-Activity context here makes the render-success and dislike paths throw.
         */
        private var activity: Context? = null
        /**
         * Only showExpressAd assigns this, to the first ad of a result, so each show replaces the
         * previous ad.
         */
        private var expressAd: TTNativeExpressAd? = null
        /**
         * Null until setLoadAdCallback is called; while null, load outcomes are only logged.
         */
        private var loadCallback: AdLoadCallback? = null
        /**
         * Shared by load failures, empty results and render outcomes of showExpressAd; while null
         * those are only logged.
         */
        private var showCallback: AdShowCallback? = null

        /**
         * Epoch millis taken just before render(). The render callbacks log the difference, so a
         * start of 1000 and a success at 1350 log 350.
         */
        private var renderStartTime: Long = 0
        /**
         * Never reset in this code, so the first active download event of any ad logs the hint and
         * later ones stay silent for the rest of the process.
         */
        private var downloadHintShown = false

        // 绑定广告行为
        private fun bindAdListener(ad: TTNativeExpressAd) {
            // Render success or failure, not loading, decides which show callback fires.
            ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                override fun onAdClicked(view: View, type: Int) {
                    Log.d(logTag, "广告被点击")
                }

                override fun onAdShow(view: View, type: Int) {
                    Log.d(logTag, "广告展示")
                }

                override fun onAdDismiss() {
                    Log.d(logTag, "广告关闭")
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                    Log.e("ExpressView", "render fail:${System.currentTimeMillis() - renderStartTime}")
                    Log.d(logTag, "$msg code:$code")
                    // On render failure the show error is reported and the ad is never displayed.
                    if (showCallback != null) {
                        showCallback!!.showOnError()
                    }
                }

                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    Log.e("ExpressView", "render suc:${System.currentTimeMillis() - renderStartTime}")
                    Log.d(logTag, "渲染成功")
                    if (showCallback != null) {
                        showCallback!!.showSuccess()
                    }
                    // The ad is shown only once rendering succeeds. It shows the ad that rendered
                    // and casts the stored context to Activity.
                    ad.showInteractionExpressAd(activity as Activity)
                }

            })
            //dislike设置
            bindDislike(ad, false)
            // Only download-type ads get a download listener; other ads keep just the interaction
            // and dislike bindings.
            if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                return
            }
            ad.setDownloadListener(object : TTAppDownloadListener {
                override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String) {
                    if (!downloadHintShown) {
                        downloadHintShown = true
                        Log.d(logTag, "下载中，点击暂停")
                    }
                }

                override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String) {
                    Log.d(logTag, "下载暂停，点击继续")
                }

                override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String) {
                    Log.d(logTag, "下载失败，点击重新下载")
                }

                override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String) {
                    Log.d(logTag, "点击安装")
                }

                override fun onInstalled(fileName: String?, appName: String) {
                    Log.d(logTag, "安装完成，点击图片打开")
                }

                override fun onIdle() {
                    Log.d(logTag, "点击开始下载")
                }

            })
        }

        /**
         * customStyle true builds a DislikeDialog from the ad's filter words and binds nothing if
         * that list is null or empty; false binds the SDK's default dislike popup to the stored
         * activity. This file only calls it with false.
         */
        private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
            if (customStyle) {
                //使用自定义样式
                val words = ad.filterWords
                if (words == null || words.isEmpty()) {
                    return
                }
                val mDislikeDialog = DislikeDialog(activity, words)
                mDislikeDialog.setOnDislikeItemClick(object : DislikeDialog.OnDislikeItemClick {
                    override fun onItemClick(filterWord: FilterWord) {
                        // 屏蔽广告
                        Log.d(logTag, "点击 ${filterWord.name}")
                    }
                })
                // The custom dialog replaces the SDK's dislike UI for this ad, so the default
                // callback below is skipped by returning.
                ad.dislikeDialog = mDislikeDialog
                return
            }
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(activity as Activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onCancel() {
                    Log.d(logTag, "点击取消")
                }

                override fun onRefuse() {
                    Log.d(logTag, "您已成功提交反馈，请勿重复提交哦！")
                }

                override fun onSelected(position: Int, value: String) {
                    Log.d(logTag, "\t\t\t\t\t\t\t感谢您的反馈!\t\t\t\t\t\t\n我们将为您带来更优质的广告体验")
                }

            })
        }

        /**
         * Builds the same slot as showExpressAd, but the loaded ads are dropped, so a later
         * showExpressAd sends a new request instead of reusing this result.
         */
        fun loadExpressAd(
            mTTAdNative: TTAdNative,
            planBean: AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean,
            expressViewWidth: Int,
            expressViewHeight: Int
        ) {
            activity = ActivityUtils.getTopActivity()
            // The slot asks for one ad, keyed by planBean.tagid as a string, with deep links
            // allowed and autoplay off. Sizes are converted to floats, so 300 by 450 becomes 300f
            // by 450f.
            mTTAdNative.loadInteractionExpressAd(
                AdSlot.Builder()
                    .setCodeId(planBean.tagid.toString())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setIsAutoPlay(false)
                    .setExpressViewAcceptedSize(expressViewWidth.toFloat(), expressViewHeight.toFloat())
                    .build(), object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String) {
                        Log.d(logTag, "load error : $code, $message")
                        if (loadCallback != null) {
                            loadCallback!!.loadOnError()
                        }
                    }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                        // Success is reported for any result list, even an empty one.
                        if (loadCallback != null) {
                            loadCallback!!.loadSuccess()
                        }
                    }
                }
            )
        }

        /**
         * Replaces any earlier callback; only the newest one receives events.
         */
        fun setLoadAdCallback(callback: AdLoadCallback) {
            loadCallback = callback
        }

        /**
         * Replaces any earlier callback, including for a render already in progress.
         */
        fun setShowAdCallback(callback: AdShowCallback) {
            showCallback = callback
        }

        /**
         * Success here is reported only after rendering, not after loading.
         */
        fun showExpressAd(
            mTTAdNative: TTAdNative,
            planBean: AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean,
            expressViewWidth: Int,
            expressViewHeight: Int
        ) {
            activity = ActivityUtils.getTopActivity()
            mTTAdNative.loadInteractionExpressAd(
                AdSlot.Builder()
                    .setCodeId(planBean.tagid.toString())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setIsAutoPlay(false)
                    .setExpressViewAcceptedSize(expressViewWidth.toFloat(), expressViewHeight.toFloat())
                    .build(), object : TTAdNative.NativeExpressAdListener {
                    // A load failure during show is reported as a show error.
                    override fun onError(code: Int, message: String) {
                        Log.d(logTag, "load error : $code, $message")
                        if (showCallback != null) {
                            showCallback!!.showOnError()
                        }
                    }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                        //广告加载成功
                        if (ads.isEmpty()) {
                            if (showCallback != null) {
                                showCallback!!.showOnError()
                            }
                            return
                        }
                        // Only the first ad is used, which matches the slot's count of one.
                        expressAd = ads[0]
                        bindAdListener(expressAd!!)
                        // The timer is set after the listeners are bound and just before render(),
                        // so the logged time covers rendering only.
                        renderStartTime = System.currentTimeMillis()
                        expressAd!!.render()
                    }
                }
            )
        }
    }
}
