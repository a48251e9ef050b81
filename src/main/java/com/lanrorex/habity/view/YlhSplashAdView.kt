/*
 * Wraps the ad SDK's SplashAD in two steps: loadYlhSplash fetches a splash ad without displaying
 * it, and showYlhSplash later renders it into a container supplied by the caller. The shared
 * splashAD field links the two calls, so showing before any load reports -1100009 to the callback.
 * The SDK's events reach the caller through splashADListener, which logs each one under the
 * ADDirector tag and forwards load, exposure, click, countdown ticks, dismissal and failure to the
 * AdSDKListener set by setYlhSplashAdCallback.
 */
package com.lanrorex.habity.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener

import com.blankj.utilcode.util.LogUtils
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class YlhSplashAdView {

    private var splashAD: SplashAD? = null

    //拉取时间
    private var fetchSplashADTime: Long = 0

    private val minSplashTimeWhenNoAD = 2000

    private var ylhSplashAdCallback: AdSDKListener<YlhSplashAdView>? = null

    /**
     * 加载广点通开屏广告
     */
    fun loadYlhSplash(
        context: Context,
        skipContainer: View?,
        posId: String
    ) {
        fetchSplashADTime = System.currentTimeMillis()
        splashAD = SplashAD(
            context,
            skipContainer,
            posId,
            splashADListener,
            0
        )
        // fetchAdOnly loads without displaying; display waits for showYlhSplash, and the caller
        // learns the load succeeded from onADLoaded.
        splashAD!!.fetchAdOnly()
    }

    /**
     * 广点通显示开屏广告
     */
    fun showYlhSplash(adContainer: ViewGroup?) {
        // Both a fetched ad and a container are required, and if either is missing the callback
        // gets -1100009.
        if (splashAD != null && adContainer != null) {
            splashAD!!.showAd(adContainer)
        } else {
            if (ylhSplashAdCallback != null) {
                ylhSplashAdCallback!!.onErr(-1100009, "")
            }
        }
    }

    fun setYlhSplashAdCallback(callback: AdSDKListener<YlhSplashAdView>) {
        ylhSplashAdCallback = callback
    }

    var splashADListener: SplashADListener = object : SplashADListener {
        override fun onADDismissed() {
            LogUtils.iTag("ADDirector", "SplashADDismissed")
            if (ylhSplashAdCallback != null) {
                ylhSplashAdCallback!!.onADClose()
            }
        }

        // The SDK's error code and message are passed to the callback unchanged.
        override fun onNoAD(error: AdError?) {
            val message = String.format(
                "LoadSplashADFail, eCode=%d, errorMsg=%s", error?.errorCode,
                error?.errorMsg
            )
            LogUtils.iTag("ADDirector", message)
            if (ylhSplashAdCallback != null) {
                ylhSplashAdCallback!!.onErr(error?.errorCode!!, error?.errorMsg)
            }
        }

        override fun onADPresent() {
            LogUtils.iTag("ADDirector", "SplashADPresent")
        }

        override fun onADClicked() {
            // The click URL is read from the ad's ext map when that map exists; otherwise an empty
            // string is logged.
            LogUtils.iTag("ADDirector", "SplashADClicked clickUrl: " + if (splashAD!!.ext != null) splashAD!!.ext.get("clickUrl") else "")
            if (ylhSplashAdCallback != null) {
                ylhSplashAdCallback!!.onADClick()
            }
        }

        // The remaining countdown time in milliseconds is passed on at each tick to
        // showMillisUntilFinished.
        override fun onADTick(millisUntilFinished: Long) {
            LogUtils.iTag("ADDirector", "SplashADTick " + millisUntilFinished + "ms")
            if (ylhSplashAdCallback != null) {
                ylhSplashAdCallback!!.showMillisUntilFinished(millisUntilFinished)
            }
        }

        // Exposure, not onADPresent, is the event the caller receives as onADShow.
        override fun onADExposure() {
            LogUtils.iTag("ADDirector", "SplashADExposure", this@YlhSplashAdView)
            if (ylhSplashAdCallback != null) {
                ylhSplashAdCallback!!.onADShow()
            }
        }

        override fun onADLoaded(expireTimestamp: Long) {
            LogUtils.iTag("ADDirector", "SplashADFetch expireTimestamp: $expireTimestamp, eCPMLevel = ${splashAD!!.ecpmLevel}")
            if (ylhSplashAdCallback != null) {
                ylhSplashAdCallback!!.loadSuccess(this@YlhSplashAdView)
            }
        }
    }
}
