/*
 * Wraps the ad endpoints of AdvApiService as Rx Observables. Each call builds a fresh ApiRequest,
 * adds any caller entries, and hands it to the one shared Retrofit service. The service methods'
 * default URLs pick each endpoint. The ad config path also saves successful responses to
 * ApiCacheManager as they pass through.
 */
package com.lanrorex.habity.api

import androidx.appcompat.widget.shadow.api.AdvApiUrl
import androidx.appcompat.widget.shadow.model.AdvConfigBean
import androidx.appcompat.widget.shadow.model.ZdzjAdBean

import com.lanrorex.basebiz.api.ApiCacheManager
import com.lanrorex.basebiz.api.ApiRequest
import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.api.ServiceGenerator
import com.lanrorex.basebiz.utils.EncryptUtil

import io.reactivex.rxjava3.core.Observable

object AdvApi {
    /**
     * Created once when the object is first used, then shared by every call below.
     */
    @JvmField
    val advApiService: AdvApiService = ServiceGenerator.generatorService(AdvApiService::class.java)

    @JvmStatic
    fun adCollect(hashMap: Map<String, Any>): Observable<ApiResponse<Any>> {
        // putAll returns the same request, so the caller's map entries travel in a body built with
        // the app encryption type.
        val request = ApiRequest(EncryptUtil.ENCRYPT_TYPE_APP).putAll(hashMap)
        return advApiService.adCollect(request)
    }

    /**
     * Caches the ad config response when the request succeeded.
     */
    @JvmStatic
    val advConfig: Observable<ApiResponse<AdvConfigBean>>
        get() {
            val request = ApiRequest(EncryptUtil.ENCRYPT_TYPE_APP)
            // Each read of this property builds a new Observable, and nothing is sent or cached
            // until it is subscribed.
            return advApiService.getAdvConfig(request)
                .doOnNext { response ->
                    if (response.isSucceed) {
                        // Keyed by the same URL the service posts to by default; responses that
                        // did not succeed still reach subscribers but are never cached.
                        ApiCacheManager.get().saveCache(AdvApiUrl.sAdvConfig, response)
                    }
                }
        }

    @JvmStatic
    fun getZdzjAdDetail(hashMap: Map<String, Any>): Observable<ApiResponse<ZdzjAdBean?>> {
        val request = ApiRequest(EncryptUtil.ENCRYPT_TYPE_APP).putAll(hashMap)
        return advApiService.getZdzjAdDetail(request)
    }

    /**
     * push video ad callback to server
     */
    @JvmStatic
    fun sendAdvVideoCallBack(): Observable<ApiResponse<Any>> {
        // The only request here built without an encryption type argument, and it carries no extra
        // entries.
        val request = ApiRequest()
        return advApiService.sendAdvVideoCallBack(request)
    }
}
