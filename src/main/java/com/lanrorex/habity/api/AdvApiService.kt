/*
 * Declares the Retrofit POST calls for the ad endpoints. Each call sends the ApiRequest as the
 * body. The target comes from the @Url parameter, which defaults to an AdvApiUrl constant, so
 * Kotlin callers can leave it out or override it per call. Each returns an Rx Observable of the
 * wrapped ApiResponse.
 */
package com.lanrorex.habity.api

import androidx.appcompat.widget.shadow.api.AdvApiUrl
import androidx.appcompat.widget.shadow.model.AdvConfigBean
import androidx.appcompat.widget.shadow.model.ZdzjAdBean

import com.lanrorex.basebiz.api.ApiRequest
import com.lanrorex.basebiz.api.ApiResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AdvApiService {
    @POST
    fun getAdvConfig(
        @Body request: ApiRequest,
        @Url url: String = AdvApiUrl.sAdvConfig,
    ): Observable<ApiResponse<AdvConfigBean>>

    @POST
    fun adCollect(
        @Body request: ApiRequest,
        @Url url: String = AdvApiUrl.adCollect,
    ): Observable<ApiResponse<Any>>

    /**
     * The data type is nullable, so subscribers must handle a response that carries no ad detail.
     */
    @POST
    fun getZdzjAdDetail(
        @Body request: ApiRequest,
        @Url url: String = AdvApiUrl.myAdvInfo,
    ): Observable<ApiResponse<ZdzjAdBean?>>

    /**
     * send advertisement video callback
     */
    @POST
    fun sendAdvVideoCallBack(
        @Body request: ApiRequest,
        @Url url: String = AdvApiUrl.sAdvVideoCallBack,
    ): Observable<ApiResponse<Any>>
}
