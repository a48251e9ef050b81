/*
 * Declares the Retrofit endpoints for account, SMS, location and prize calls, each returning an
 * RxJava Observable of ApiResponse typed to its payload. Every typed method takes its full address
 * through @Url, with a default from ITApiUrlConfig, so one service object can reach separate
 * endpoints. CommonApi builds the ApiRequest for each call and forwards it here.
 */
package cn.torsavex.basebiz.api

import cn.torsavex.basebiz.account.bean.NewPrizeBean
import cn.torsavex.basebiz.account.bean.UserInfoData
import cn.torsavex.basebiz.api.bean.AccountExistBean
import cn.torsavex.basebiz.location.LocationInfo
import cn.torsavex.basebiz.verify.bean.SmsInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface APIService {

    @POST
    fun getNewMemberPrize(@Body request: ApiRequest, @Url url: String = ITApiUrlConfig.sAccountNewPrize)
            : Observable<ApiResponse<NewPrizeBean>>

    @POST
    fun loginOneKey(@Body request: ApiRequest, @Url url: String = ITApiUrlConfig.sAccountLoginOneKey)
            : Observable<ApiResponse<UserInfoData>>

    @POST
    fun locationByServer(@Body request: ApiRequest = ApiRequest(), @Url url: String = ITApiUrlConfig.sToolGetLocation)
            : Observable<ApiResponse<LocationInfo>>

    @POST
    fun loginThird(@Body request: ApiRequest, @Url url: String = ITApiUrlConfig.sAccountThirdLogin)
            : Observable<ApiResponse<UserInfoData>>

    @POST
    fun loginByPhone(@Body request: ApiRequest, @Url url: String = ITApiUrlConfig.sAccountLoginMobile)
            : Observable<ApiResponse<UserInfoData>>

    @POST
    fun loginVisit(@Body request: ApiRequest, @Url url: String = ITApiUrlConfig.sAccountLoginVisitor)
            : Observable<ApiResponse<UserInfoData>>

    @POST
    fun loginAuto(@Body request: ApiRequest, @Url url: String = ITApiUrlConfig.sAccountLoginAuto)
            : Observable<ApiResponse<UserInfoData>>

    @POST
    fun sendSms(@Body request: ApiRequest, @Url url: String = ITApiUrlConfig.sSendSms)
            : Observable<ApiResponse<SmsInfo>>

    @POST
    fun bindThirdAccount(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountBindThirdAccount
    ): Observable<ApiResponse<UserInfoData>>

    @POST
    fun bindPhone(@Body request: ApiRequest, @Url url: String = ITApiUrlConfig.sAccountBindMobile)
            : Observable<ApiResponse<UserInfoData>>

    @POST
    fun checkAccountExist(
        @Body request: ApiRequest,
        @Url url: String = ITApiUrlConfig.sAccountExist
    ): Observable<ApiResponse<AccountExistBean>>


    /**
     * These are fallbacks for endpoints without a typed method; the payload stays untyped as Any,
     * so callers must interpret data themselves.
     */
    @POST
    fun post(@Url url: String, @Body requestBody: ApiRequest): Observable<ApiResponse<Any>>

    @GET
    fun get(@Url url: String, @Tag requestBody: ApiRequest): Observable<ApiResponse<Any>>


}
