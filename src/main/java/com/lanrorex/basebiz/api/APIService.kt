/*
 * Declares the Retrofit endpoints for SMS verification, the login and bind flows, new-member
 * prizes, account checks and server-side location. Each typed method POSTs an ApiRequest body to a
 * URL that defaults to an ITApiUrlConfig constant. It returns an RxJava Observable of ApiResponse,
 * with the payload type fixed per method. get and post take any URL and yield an untyped
 * ApiResponse<Any>.
 */
package com.lanrorex.basebiz.api

import com.lanrorex.basebiz.account.bean.AccountExistBean
import com.lanrorex.basebiz.account.bean.NewPrizeBean
import com.lanrorex.basebiz.account.bean.UserInfoData
import com.lanrorex.basebiz.location.LocationInfo
import com.lanrorex.basebiz.verify.bean.SmsInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface APIService {
    @POST
    fun sendSms(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sSendSms
    ): Observable<ApiResponse<SmsInfo>>

    @POST
    fun loginByPhone(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountLoginMobile
    ): Observable<ApiResponse<UserInfoData>>

    @POST
    fun bindPhone(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountBindMobile
    ): Observable<ApiResponse<UserInfoData>>

    @POST
    fun loginOneKey(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountLoginOneKey
    ): Observable<ApiResponse<UserInfoData>>


    @POST
    fun loginAuto(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountAutoLogin
    ): Observable<ApiResponse<UserInfoData>>

    @POST
    fun loginThird(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountThirdLogin
    ): Observable<ApiResponse<UserInfoData>>

    @POST
    fun loginVisit(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountLoginVisitor
    ): Observable<ApiResponse<UserInfoData>>

    @POST
    fun bindThirdAccount(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountBindThirdAccount
    ): Observable<ApiResponse<UserInfoData>>

    @POST
    fun unbindThirdAccount(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sUnbindThirdAccount
    ): Observable<ApiResponse<UserInfoData>>

    @POST
    fun getNewMemberPrize(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountNewPrize
    ): Observable<ApiResponse<NewPrizeBean>>

    @POST
    fun checkAccountExist(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountExist
    ): Observable<ApiResponse<AccountExistBean>>

    /**
     * Because the body also has a default, this endpoint can be called with no arguments and then
     * sends a freshly constructed ApiRequest.
     */
    @POST
    fun locationByServer(
        @Body request: ApiRequest = ApiRequest(),
        @Url url: String = ITApiUrlConfig.sToolGetLocation
    ): Observable<ApiResponse<LocationInfo>>

    @GET
    fun get(@Url url: String?, @Tag requestBody: ApiRequest): Observable<ApiResponse<Any>>

    /**
     * The payload arrives as Any, so callers must convert it themselves.
     */
    @POST
    fun post(
        @Url url: String?,
        @Body requestBody: ApiRequest
    ): Observable<ApiResponse<Any>>

}
