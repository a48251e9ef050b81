/*
 * Wraps the ad SDK's RewardVideoAD so a caller can load a reward video, optionally show it as soon
 * as it loads, and receive load, show, click, end, close and error events through one
 * AdSDKListener. loadRewordVideo creates a fresh ad bound to the private listener and starts
 * loading. When loading finishes, onADLoad marks the ad loaded, reports loadSuccess, and calls
 * showRewordVideo if autoShow was requested. The callback should be set before loading, because
 * any event that arrives while it is null is not passed on.
 */
package com.lanrorex.habity.view

import android.content.Context
import android.os.SystemClock
import android.util.Log

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener

import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import java.util.Date
import java.util.Locale

class YlhRewardVideoAdView {

    private val TAG: String = YlhRewardVideoAdView::class.java.simpleName
    /**
     * Becomes true in onADLoad and is reset to false by each loadRewordVideo call.
     */
    private var adLoaded //视频是否已加载完成
            = false
    private var videoCached //视频素材是否下载完成
            = false
    private val volumeOn = true //设置启动时的声音
    private var rewardVideoAD: RewardVideoAD? = null
    private var ylhRewardVideoAdCallback: AdSDKListener<YlhRewardVideoAdView>? = null

    private var mContext: Context? = null
    private var autoShow = false

    /**
     * Each call replaces the previous RewardVideoAD and resets both flags before loadAD, so a new
     * load starts from a clean state; autoShow is kept for onADLoad to read later.
     */
    fun loadRewordVideo(context: Context?, adId: String?, autoShow: Boolean = false) {
        mContext = context
        this.autoShow = autoShow
        rewardVideoAD = RewardVideoAD(
            context,
            adId,
            rewardVideoADListener,
            volumeOn
        )
        adLoaded = false
        videoCached = false
        rewardVideoAD!!.loadAD()
    }

    private val rewardVideoADListener: RewardVideoADListener = object : RewardVideoADListener {
        override fun onADLoad() {
            adLoaded = true
            "load ad success ! " + "expireTime = " + Date(rewardVideoAD!!.getExpireTimestamp())
            if (ylhRewardVideoAdCallback != null) {
                ylhRewardVideoAdCallback!!.loadSuccess(this@YlhRewardVideoAdView)
            }

            // With autoShow the show runs straight from the load event, so showRewordVideo's
            // checks and error reports apply here too.
            if(autoShow){
                showRewordVideo()
            }
        }

        override fun onVideoCached() {
            // Marks that the video material has finished downloading, which the SDK reports
            // separately from onADLoad.
            videoCached = true
            Log.i(TAG, "onVideoCached")
        }

        override fun onADShow() {
            Log.i(TAG, "onADShow ")
            if (ylhRewardVideoAdCallback != null) {
                ylhRewardVideoAdCallback!!.onADShow()
            }
        }

        override fun onADExpose() {
            Log.i(TAG, "onADExpose")
        }

        override fun onReward() {
            Log.i(TAG, "onReward")
        }

        override fun onADClick() {
            Log.i(TAG, "onADClick")
            if (ylhRewardVideoAdCallback != null) {
                ylhRewardVideoAdCallback!!.onADClick()
            }
        }

        // Completion of playback is reported to the caller as onADEnd.
        override fun onVideoComplete() {
            Log.i(TAG, "onVideoComplete")
            if (ylhRewardVideoAdCallback != null) {
                ylhRewardVideoAdCallback!!.onADEnd()
            }
        }


        override fun onADClose() {
            if (ylhRewardVideoAdCallback != null) {
                ylhRewardVideoAdCallback!!.onADClose()
            }
        }

        // The caller gets the SDK's error code, and an empty string when the message is missing.
        override fun onError(adError: AdError?) {
            val errorCode = adError?.getErrorCode()
            val error = String.format(
                Locale.getDefault(),
                "onError, error code: %d, error msg: %s",
                errorCode,
                adError?.getErrorMsg()
            )
            Log.i(TAG, "onError = $error")
            if (ylhRewardVideoAdCallback != null) {
                ylhRewardVideoAdCallback!!.onErr(errorCode!!, adError?.getErrorMsg()?:"")
            }
        }
    }

    fun setRewardVideoAdCallback(callback: AdSDKListener<YlhRewardVideoAdView>) {
        ylhRewardVideoAdCallback = callback
    }

    /**
     * Checks run in this order: no ad yet reports -1100009, an ad already shown reports -1100003,
     * and only then is expiry checked.
     */
    fun showRewordVideo() {
        if (rewardVideoAD != null) {
            if (rewardVideoAD!!.hasShown()) {
                if (ylhRewardVideoAdCallback != null) {
                    ylhRewardVideoAdCallback!!.onErr(-1100003, "")
                }
                return
            }
            val currentTime = SystemClock.elapsedRealtime()
            // The ad is shown only while the current time is more than 1000 ms before the expire
            // timestamp; with expire 50000 and now 49500, 49500 < 49000 is false, so -1100002 is
            // reported instead.
            if (currentTime < rewardVideoAD!!.getExpireTimestamp() - 1000) {
                rewardVideoAD!!.showAD()
            } else {
                if (ylhRewardVideoAdCallback != null) {
                    ylhRewardVideoAdCallback!!.onErr(-1100002, "")
                }
            }
        } else {
            if (ylhRewardVideoAdCallback != null) {
                ylhRewardVideoAdCallback!!.onErr(-1100009, "")
            }
        }
    }

}
