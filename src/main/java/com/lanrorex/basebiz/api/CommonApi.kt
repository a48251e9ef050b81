/*
 * Turns app actions such as login, binding, SMS, account checks and location lookup into server
 * calls. Each method fills a fresh ApiRequest and hands it to the one shared APIService. Login
 * methods attach a doOnNext step: on success it stores the returned account with a source type,
 * and on failure it logs out any current session. Bind and unbind methods store the returned
 * account whatever the outcome. Because these steps live inside the returned Observable, no
 * request or account change happens until someone subscribes.
 */
package com.lanrorex.basebiz.api

import com.lanrorex.basebiz.account.AccountManager
import com.lanrorex.basebiz.account.bean.AccountExistBean
import com.lanrorex.basebiz.account.bean.NewPrizeBean
import com.lanrorex.basebiz.account.bean.UserInfoData
import com.lanrorex.basebiz.location.LocationInfo
import com.lanrorex.basebiz.utils.EncryptUtil
import com.lanrorex.basebiz.verify.bean.SmsInfo
import com.lanrorex.sharelib.bean.OAuthUserInfo

import io.reactivex.rxjava3.core.Observable

object CommonApi {

    val TAG = "Api"


    /**
     * Built by ServiceGenerator once, when CommonApi is first accessed. Every method here shares
     * this one instance.
     */
    val sApiService: APIService =
        ServiceGenerator.generatorService(APIService::class.java)

    @JvmStatic
    fun get(url: String, request: ApiRequest): Observable<ApiResponse<Any>> {
        return sApiService.get(url, request)
    }

    @JvmStatic
    fun post(url: String, request: ApiRequest): Observable<ApiResponse<Any>> {
        return sApiService.post(url, request)
    }


    @JvmStatic
    fun loginByPhone(mobile: String,smsCode:String,fromVisitor:String,reRegisterConfirm:Int): Observable<ApiResponse<UserInfoData>> {
        val request =
            ApiRequest()
        request.put("mobile", mobile)
        request.put("sms_code", smsCode)
        request.put("from_visitor", fromVisitor)
        request.put("re_register_confirm", reRegisterConfirm)
        request.put("invite_code", AccountManager.getInstance().inviter)
        // doOnNext runs before the subscriber's onNext. A subscriber therefore sees the account
        // already saved, or already logged out.
        return sApiService.loginByPhone(request)
                .doOnNext { response ->
                    if (response.isSucceed) {
                        // second argument is the account change source code
                        AccountManager.getInstance()
                            .saveAccountInfo(response.data, AccountManager.TYPE_PHONE_LOGIN)
                    } else {
                        // A failed response ends an existing session only if a user is currently
                        // logged in. It does nothing when nobody is logged in.
                        if (AccountManager.getInstance().isUserLogin) {
                            AccountManager.getInstance().logOut()
                        }
                    }
                }
    }

    @JvmStatic
    fun loginOneKey(loginToken: String,from_visitor:String,re_register_confirm:String): Observable<ApiResponse<UserInfoData>> {
        val request =
            ApiRequest()
        request.put("loginToken", loginToken)
        request.put("from_visitor", from_visitor)
        request.put("re_register_confirm", re_register_confirm)
        request.put("invite_code", AccountManager.getInstance().inviter)
        return sApiService.loginOneKey(request)
            .doOnNext { response ->
                if (response.isSucceed) {
                    AccountManager.getInstance()
                        .saveAccountInfo(response.data, AccountManager.TYPE_PHONE_LOGIN)
                } else {
                    if (AccountManager.getInstance().isUserLogin) {
                        AccountManager.getInstance().logOut()
                    }
                }
            }
    }

    @JvmStatic
    fun loginThird(userInfo:OAuthUserInfo,fromVisitor:String,reRegisterConfirm:Int): Observable<ApiResponse<UserInfoData>> {
        val request =
            ApiRequest()
        // The OAuth fields go in under the server's key names, for example userId is sent as
        // unionid. The same mapping is repeated in bindThird.
        request.put("unionid", userInfo.userId)
        request.put("openid", userInfo.getOpenId())
        request.put("usertype", userInfo.userType)
        request.put("sex", userInfo.sex)
        request.put("figureurl", userInfo.getHeadImgUrl())
        request.put("nickname", userInfo.nickName)
        request.put("from_visitor", fromVisitor)
        request.put("re_register_confirm", reRegisterConfirm)
        request.put("invite_code", AccountManager.getInstance().inviter)

        return sApiService.loginThird(request)
                .doOnNext { response ->
                    if (response.isSucceed) {
                        // Saved with TYPE_THIRD_LOGIN, so AccountManager can tell third-party
                        // logins apart from phone and visitor logins.
                        AccountManager.getInstance().saveAccountInfo(response.data, AccountManager.TYPE_THIRD_LOGIN)
                    } else {
                        if (AccountManager.getInstance().isUserLogin) {
                            AccountManager.getInstance().logOut()
                        }
                    }
                }
    }

    @JvmStatic
    fun loginVisit(): Observable<ApiResponse<UserInfoData>> {
        val request =
            ApiRequest()
        return sApiService.loginVisit(request)
                .doOnNext { response ->
                    if (response.isSucceed) {
                        AccountManager.getInstance()
                            .saveAccountInfo(response.data, AccountManager.TYPE_VISITOR_LOGIN)
                    } else {
                        if (AccountManager.getInstance().isUserLogin) {
                            AccountManager.getInstance().logOut()
                        }
                    }
                }
    }


    @JvmStatic
    fun loginAuto(): Observable<ApiResponse<UserInfoData>> {
        val request =
            ApiRequest()
        request.put("invite_code", AccountManager.getInstance().inviter)
        return sApiService.loginAuto(request)
                .doOnNext { response ->
                    if (response.isSucceed) {
                        AccountManager.getInstance().saveAccountInfo(response.data, AccountManager.TYPE_AUTO_LOGIN)
                    } else {
                        if (AccountManager.getInstance().isUserLogin) {
                            AccountManager.getInstance().logOut()
                        }
                    }
                }
    }


    @JvmStatic
    fun sendSms(mobile: String, smsType: String): Observable<ApiResponse<SmsInfo>> {
        val request =
            ApiRequest()
        request.put("mobile", mobile)
        request.put("sms_type", smsType)
        return sApiService.sendSms(request)
    }

    @JvmStatic
    fun bindPhone(mobile: String, smsCode: String,fromVisitor:String): Observable<ApiResponse<UserInfoData>> {
        val request =
            ApiRequest()
        request.put("mobile", mobile)
        request.put("sms_code", smsCode)
        request.put("from_visitor", fromVisitor)

        // Unlike the login calls, this step does not check isSucceed. It passes response.data to
        // saveAccountInfo on every emission, tagged TYPE_BIND_PHONE.
        return sApiService.bindPhone(request)
            .doOnNext { response ->
                AccountManager.getInstance()
                    .saveAccountInfo(response.data, AccountManager.TYPE_BIND_PHONE)
            }
    }

    @JvmStatic
    fun bindThird(userInfo:OAuthUserInfo): Observable<ApiResponse<UserInfoData>> {
        val request =
            ApiRequest()
        request.put("unionid", userInfo.userId)
        request.put("openid", userInfo.getOpenId())
        request.put("usertype", userInfo.userType)
        request.put("sex", userInfo.sex)
        request.put("figureurl", userInfo.getHeadImgUrl())
        request.put("nickname", userInfo.nickName)

        return sApiService.bindThirdAccount(request)
                .doOnNext { response ->
                    AccountManager.getInstance()
                        .saveAccountInfo(response.data, AccountManager.TYPE_BIND_THIRD)
                }
    }
    @JvmStatic
    fun unbindThird(usertype:Int): Observable<ApiResponse<UserInfoData>> {
        val request =
            ApiRequest()
        request.put("usertype", usertype)

        return sApiService.unbindThirdAccount(request)
                .doOnNext { response ->
                    AccountManager.getInstance()
                        .saveAccountInfo(response.data, AccountManager.TYPE_UNBIND_THIRD)
                }
    }


    @JvmStatic
    fun accountExist(accountName: String, userType: Int):
            Observable<ApiResponse<AccountExistBean>> {
        val request =
            ApiRequest()
        request.put("accountname", accountName)
        // userType is turned into a String here, while loginThird and unbindThird put their type
        // values in as given.
        request.put("usertype", userType.toString())

        return sApiService.checkAccountExist(request)
    }


    @JvmStatic
    fun getNewMemberPrize(): Observable<ApiResponse<NewPrizeBean>> {
        // Sends a default ApiRequest with no fields of its own.
        return sApiService.getNewMemberPrize(ApiRequest())
    }

    @JvmStatic
    fun getServerLocation(): Observable<ApiResponse<LocationInfo>> {
        // This is the only request in this object built with an explicit encryption type,
        // EncryptUtil.ENCRYPT_TYPE_APP. Every other call uses the no-argument constructor.
        val request =
            ApiRequest(EncryptUtil.ENCRYPT_TYPE_APP)
        return sApiService.locationByServer(request)
    }


}
