/*
 * Loads native ads through NativeUnifiedAD, turns the first ad of each result into a BannerEntity
 * for the load callback, and later inflates item_native into a host FrameLayout, fills it by the
 * ad's pattern type and binds it so that exposure, click, error and status events reach the
 * callbacks. Set the callbacks first, then call loadNativeAd, then pass the loaded ad data to
 * showNativeAd. renderAdUi and updateAdAction read adQuery, posterImage and downloadButton, which
 * only showNativeAd assigns, so they work only after that inflation.
 */
package androidx.appcompat.widget.shadow.ylhad

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.shadow.interfaces.BannerEntityCallback
import androidx.appcompat.widget.shadow.interfaces.YlhShowNativeAdCallback
import androidx.appcompat.widget.shadow.model.BannerEntity
import androidx.appcompat.widget.shadow.xmanager.AdvManager
import com.androidquery.AQuery
import com.androidquery.callback.AjaxStatus
import com.androidquery.callback.BitmapAjaxCallback
import com.lanrorex.bizlib.R
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.constants.AdPatternType
import com.qq.e.comm.util.AdError
import com.bumptech.glide.Glide

/**
 * All state lives in the companion object, so there is one shared ad slot per process: a new load
 * or show replaces the fields left by the previous one. Each load and each shown ad keeps the
 * callbacks that were set when it began.
 */
class YlhNativeAdView {
        companion object {
            /**
             * Set by loadNativeAd and used by Glide in renderAdUi and by bindAdToView, so binding
             * gets the context of the latest load, not the one given to showNativeAd.
             */
            private var appContext: Context? = null
            /**
             * Rooted at R.id.root of the latest inflated view; every lookup in renderAdUi goes
             * through it.
             */
            private var adQuery: AQuery? = null
            private var downloadButton: Button? = null
            private var ctaButton: Button? = null
            private var adInfoContainer: RelativeLayout? = null
            /**
             * First ad of the latest successful load; the next loadNativeAd destroys it and clears
             * it before sending a new request.
             */
            private var nativeAdData: NativeUnifiedADData? = null
            private var posterImage: ImageView? = null
            private var nativeAdContainer: NativeAdContainer? = null
            private var bannerCallback: BannerEntityCallback? = null
            private var showCallback: YlhShowNativeAdCallback? = null
            private var adView: View? = null
            private var unifiedAd: NativeUnifiedAD? = null
            /**
             * Decides whether showNativeAd puts the download button in customViews or in
             * clickableViews; it starts true.
             */
            private var isDownloadNonClickable = true
            private val tag = YlhNativeAdView::class.java.simpleName

            /**
             * Default load handler: a null or empty list reports a null entity; otherwise the
             * first ad is kept and its text, image, app flag and the ad object itself are copied
             * into a BannerEntity.
             */
            private var nativeAdUnifiedListener: NativeADUnifiedListener = object : NativeADUnifiedListener {
                override fun onADLoaded(ads: List<NativeUnifiedADData>?) {
                    if (ads == null || ads.isEmpty()) {
                        if (bannerCallback != null)
                            bannerCallback?.getBannerEntity(null)
                        return
                    }
                    nativeAdData = ads[0] // 在此处只简单演示了拉取一条数据并展示的流程，如果您拉取到了多条数据，可以在此将数据缓存起来，在需要时再展示广告
                    if (bannerCallback!=null){
                        val bannerEntity = BannerEntity()
                        bannerEntity.bannerTitle = nativeAdData?.title
                        bannerEntity.bannerContent = nativeAdData?.desc
                        bannerEntity.bannerImageUrl = nativeAdData?.imgUrl
                        // The entity carries the ad object as well as the copied fields, so
                        // whoever receives it holds the data that showNativeAd needs.
                        bannerEntity.gdtBean = nativeAdData
                        bannerEntity.type = AdvManager.ADV_PLAT_TYPE_GDT
                        bannerEntity.isAppAd = nativeAdData?.isAppAd
                        bannerCallback.apply{
                            this?.getBannerEntity(bannerEntity)
                        }
                    }
                }

                // A failed request is reported as a null entity, the same signal as an empty
                // result, so callers handle both cases the same way.
                override fun onNoAD(error: AdError?) {
                    Log.d(tag, "onNoAd error code: ${error!!.errorCode}, error msg: ${error.errorMsg}")
                    if (bannerCallback != null)
                        bannerCallback?.getBannerEntity(null)
                }
            }
            /**
             * Replaceable handler; loadNativeAd reads it once per call and wraps it.
             */
            var nativeADUnifiedListener: NativeADUnifiedListener
                get() = nativeAdUnifiedListener
                set(value) {
                    nativeAdUnifiedListener = value
                }
            /**
             * showNativeAd overwrites this on each call with the newly inflated view.
             */
            var view: View?
                get() = adView
                set(value) {
                    adView = value
                }

            /**
             * 替换广告内容
             */
            private fun renderAdUi(data: NativeUnifiedADData) {
                // Pattern types not named here leave the inflated layout unfilled.
                when (data.adPatternType) {
                    // Video and two-image ads share the logo, poster, title and description slots,
                    // and the poster is made visible.
                    AdPatternType.NATIVE_VIDEO, AdPatternType.NATIVE_2IMAGE_2TEXT -> {
                        posterImage!!.visibility = View.VISIBLE
                        adQuery!!.id(R.id.img_logo).image(data.iconUrl, false, true)
                        adQuery!!.id(R.id.img_poster).image(data.imgUrl, false, true, 0, 0,
                            object : BitmapAjaxCallback() {
                                // Loads the URL again with Glide into the same ImageView whatever
                                // bitmap arrived, then shows the view.
                                override fun callback(url: String, iv: ImageView, bm: Bitmap?, status: AjaxStatus) {
                                    Glide.with(appContext!!).load(url).into(iv)
                                    iv.visibility = View.VISIBLE
                                }
                            })
                        adQuery!!.id(R.id.text_title).text(data.title)
                        adQuery!!.id(R.id.text_desc).text(data.desc)
                    }
                    AdPatternType.NATIVE_3IMAGE -> {
                        // Expects imgList to hold at least three entries; with fewer, the index
                        // throws IndexOutOfBoundsException.
                        adQuery!!.id(R.id.img_1).image(data.imgList[0], false, true)
                        adQuery!!.id(R.id.img_2).image(data.imgList[1], false, true)
                        adQuery!!.id(R.id.img_3).image(data.imgList[2], false, true)
                        adQuery!!.id(R.id.native_3img_title).text(data.title)
                        adQuery!!.id(R.id.native_3img_desc).text(data.desc)
                    }
                    AdPatternType.NATIVE_1IMAGE_2TEXT -> {
                        // Here the single image goes in the logo slot and the poster slot is
                        // cleared.
                        adQuery!!.id(R.id.img_logo).image(data.imgUrl, false, true)
                        adQuery!!.id(R.id.img_poster).clear()
                        adQuery!!.id(R.id.text_title).text(data.title)
                        adQuery!!.id(R.id.text_desc).text(data.desc)
                    }
                }
            }

            /**
             * Each call builds a new loader, so unifiedAd always refers to the latest request.
             */
            fun loadNativeAd(context: Context, adId: String?) {
                appContext = context
                // The listener is passed in when the loader is created. Assigning
                // nativeADUnifiedListener afterwards only affects later calls to loadNativeAd, not
                // a request already in flight. The callbacks set before this call are put back
                // when its answer comes, so overlapping requests each answer their own caller.
                val listener = nativeADUnifiedListener
                val callback = bannerCallback
                val shown = showCallback
                // The wrapper restores the callbacks captured above before delegating, so the
                // shared handler reads the right bannerCallback.
                unifiedAd = NativeUnifiedAD(context, adId, object : NativeADUnifiedListener {
                    override fun onADLoaded(ads: List<NativeUnifiedADData>?) {
                        bannerCallback = callback
                        showCallback = shown
                        listener.onADLoaded(ads)
                    }

                    override fun onNoAD(error: AdError?) {
                        bannerCallback = callback
                        showCallback = shown
                        listener.onNoAD(error)
                    }
                })
                // The earlier ad is destroyed before the new request; an ad that is still on
                // screen loses its data here.
                if (nativeAdData != null) {
                    nativeAdData!!.destroy()
                    nativeAdData = null
                }
                if (unifiedAd != null) {
                    // Asks for one ad; the answer arrives later through the wrapper listener.
                    unifiedAd!!.loadData(1) /*加载广告*/
                }
            }
            /**
             * Read when loadNativeAd or showNativeAd starts, so it must be set before those calls.
             */
            fun setYlhLoadNativeAdCallback(callback: BannerEntityCallback){
                this.bannerCallback = callback
            }
            /**
             * Read when loadNativeAd or showNativeAd starts, so set it before them.
             */
            fun setYlhShowNativeAdCallback(callback: YlhShowNativeAdCallback){
               this.showCallback = callback
            }
            fun showNativeAd(context: Context, ad: NativeUnifiedADData, frameLayout: FrameLayout) {
                // This ad's events go to the callbacks set for its show, not to later ones.
                val clickCallback = bannerCallback
                val shownCallback = showCallback
                // Inflated without a parent and attached at addView below, so the ad view is
                // stacked on top of any existing children of the FrameLayout.
                adView = View.inflate(context, R.layout.item_native, null)
                posterImage = adView!!.findViewById(R.id.img_poster)
                adInfoContainer = adView!!.findViewById(R.id.ad_info_container)
                downloadButton = adView!!.findViewById(R.id.btn_download)
                ctaButton = adView!!.findViewById(R.id.btn_cta)
                this.nativeAdContainer = adView!!.findViewById(R.id.native_ad_container)
                // Must be set before renderAdUi runs, because every view lookup there goes through
                // adQuery.
                adQuery = AQuery(adView!!.findViewById<View>(R.id.root))
                frameLayout.addView(adView)
                renderAdUi(ad)
                val clickableViews: MutableList<View?> = ArrayList()
                val customViews: MutableList<View?> = ArrayList()
                // With the default true, a one-image ad binds clickableViews as [posterImage] and
                // customViews as [downloadButton].
                if (isDownloadNonClickable) {
                    // 下载按钮不可点击，放入 customViews 列表
                    customViews.add(downloadButton)
                } else {
                    // 下载按钮可点击，放入点击区域列表
                    clickableViews.add(downloadButton)
                }
                // Video ads add no extra clickable view; every pattern other than the two
                // image-and-text types and video uses the three-image container.
                when (ad.adPatternType) {
                    AdPatternType.NATIVE_2IMAGE_2TEXT, AdPatternType.NATIVE_1IMAGE_2TEXT -> clickableViews.add(posterImage)
                    AdPatternType.NATIVE_VIDEO -> {
                    }
                    else -> clickableViews.add(adView!!.findViewById<View>(R.id.native_3img_ad_container))
                }
                // The platform takes the view lists as they stand at this point and receives null
                // as the third argument.
                ad.bindAdToView(appContext, this.nativeAdContainer, null, clickableViews, customViews)
                val adInteractionView: View? = when (ad.adPatternType) {
                    AdPatternType.NATIVE_2IMAGE_2TEXT, AdPatternType.NATIVE_1IMAGE_2TEXT -> posterImage
                    else -> adView!!.findViewById<View>(R.id.native_3img_ad_container)
                }
                clickableViews.add(adInteractionView)
                // Events fire after binding; each handler uses the callbacks captured at the start
                // of this show.
                ad.setNativeAdEventListener(object : NativeADEventListener {
                    // Exposure is the success signal for showing, reported through showSuccess.
                    override fun onADExposed() {
                        Log.d(tag, "onADExposed: ")
                        if (shownCallback!=null)
                            shownCallback.showSuccess()
                    }

                    override fun onADClicked() {
                        // The log line reads clickUrl from NativeUnifiedADData.ext, not from this
                        // ad.
                        Log.d(tag, "onADClicked:  clickUrl: " + NativeUnifiedADData.ext["clickUrl"] as String?)
                        clickCallback?.bannerOnClick()
                    }

                    override fun onADError(error: AdError) {
                        Log.d(tag, "onADError error code :" + error.errorCode + "  error msg: " + error.errorMsg)
                        if (shownCallback!=null)
                            shownCallback.showOnError()
                    }

                    // A change in download status relabels the download button from the ad's
                    // current state.
                    override fun onADStatusChanged() {
                        Log.d(tag, "onADStatusChanged: ")
                        updateAdAction( downloadButton,ad)
                    }
                })
                // Sets the first label now, before any status event arrives.
                updateAdAction( downloadButton,ad)
                val customClickViews: MutableList<View?> = ArrayList()
                customClickViews.add(ctaButton)
                // Registers the CTA button as a separate click target for the ad.
                ad.bindCTAViews(customClickViews)
                val ctaText = ad.ctaText
                // A non-empty CTA text shows the CTA button and hides the download button;
                // INVISIBLE keeps its space in the layout.
                if (!TextUtils.isEmpty(ctaText)) {
                    ctaButton!!.text = ctaText
                    ctaButton!!.visibility = View.VISIBLE
                    downloadButton!!.visibility = View.INVISIBLE
                }
            }

        /**
         * Non-app ads and unknown statuses share one label; app ads get a label by appStatus.
         * Status 4 shows the progress as a percentage, so a progress of 37 gives "37%".
         */
        fun updateAdAction(btnDownload: Button?, ad: NativeUnifiedADData) {
            if (!ad.isAppAd) {
                btnDownload!!.text = "浏览"
                return
            }
            when (ad.appStatus) {
                0 -> btnDownload!!.text = "下载"
                8 -> btnDownload!!.text = "安装"
                4 -> {
                    val progress = ad.progress
                    btnDownload!!.text = "$progress%"
                }
                1 -> btnDownload!!.text = "启动"
                16 -> btnDownload!!.text = "下载失败，重新下载"
                2 -> btnDownload!!.text = "更新"
                else -> btnDownload!!.text = "浏览"
            }
        }
    }
}
