/*
 * Wraps APIService with one static helper per server call: each helper fills a fresh ApiRequest
 * with that call's fields and forwards it to the shared Retrofit service. Login and bind helpers
 * attach doOnNext, so AccountManager.saveAccountInfo receives the returned account data before
 * downstream subscribers see the response. These saves happen only once the caller subscribes.
 * Login calls save with 0 and bind calls save with 1.
 */
package cn.torsavex.basebiz.api

import cn.torsavex.basebiz.account.AccountManager
import cn.torsavex.basebiz.account.bean.NewPrizeBean
import cn.torsavex.basebiz.account.bean.UserInfoData
import cn.torsavex.basebiz.api.bean.AccountExistBean
import cn.torsavex.basebiz.location.LocationInfo
import cn.torsavex.basebiz.verify.bean.SmsInfo
import io.reactivex.rxjava3.core.Observable
import kale.sharelogin.OAuthUserInfo
import kotlin.jvm.JvmStatic

object CommonApi {

    /**
     * Created once, when CommonApi is first used, and shared by every helper below.
     */
    val sApiService :APIService = ServiceGenerator.generatorService(APIService::class.java)

    /**
     * Readable anywhere but settable only inside this object.
     */
    var TAG: String = "Api"
        private set


    @JvmStatic
    fun post(url: String, request: ApiRequest): Observable<ApiResponse<Any>> {
        return sApiService.post(url, request)
    }

    /**
     * The request travels as a Retrofit tag, not as query parameters, as declared in
     * APIService.get.
     */
    @JvmStatic
    fun get(url: String, request: ApiRequest): Observable<ApiResponse<Any>> {
        return sApiService.get(url, request)
    }

    /**
     * 发送验证代码
     */
    @JvmStatic
    fun sendSms(mobile: String, smsType: String): Observable<ApiResponse<SmsInfo>> {
        val request: ApiRequest = ApiRequest()
        request.put("mobile", mobile)
        request.put("sms_type", smsType)
        return sApiService.sendSms(request)
    }

    /**
     * 游客登录
     */
    @JvmStatic
    fun loginVisit(): Observable<ApiResponse<UserInfoData>> {
        val request: ApiRequest = ApiRequest()
        // doOnNext runs for each emitted response and saves response.data before it reaches
        // subscribers; an error emission skips the save.
        return sApiService.loginVisit(request).doOnNext { response ->
            AccountManager.getInstance().saveAccountInfo(response.data, 0)
        }
    }

    /**
     * 自动登录
     */
    @JvmStatic
    fun loginAuto(): Observable<ApiResponse<UserInfoData>> {
        val request: ApiRequest = ApiRequest()
        return sApiService.loginAuto(request).doOnNext { response ->
            AccountManager.getInstance().saveAccountInfo(response.data, 0)
        }
    }

    /**
     * 一键登录
     */
    @JvmStatic
    fun loginOneKey(loginToken: String, from_visitor: String, re_register_confirm: String): Observable<ApiResponse<UserInfoData>> {
        // Both flags are sent as strings here, whereas loginThird sends re_register_confirm as an
        // Int.
        val request: ApiRequest = ApiRequest()
        request.put("loginToken", loginToken)
        request.put("from_visitor", from_visitor)
        request.put("re_register_confirm", re_register_confirm)
        return sApiService.loginOneKey(request).doOnNext { response ->
            AccountManager.getInstance().saveAccountInfo(response.data, 0)
        }
    }

    /**
     * 第三方登录
     */
    @JvmStatic
    fun loginThird(userInfo: OAuthUserInfo, fromVisitor: String, reRegisterConfirm: Int): Observable<ApiResponse<UserInfoData>> {
        val request: ApiRequest = ApiRequest()
        // The OAuthUserInfo fields are renamed to the server's keys; for example, userId goes out
        // as unionid and headImgUrl as figureurl.
        request.put("unionid", userInfo.userId)
        request.put("openid", userInfo.openId)
        request.put("usertype", userInfo.userType)
        request.put("sex", userInfo.sex)
        request.put("figureurl", userInfo.headImgUrl)
        request.put("nickname", userInfo.nickName)

        //游客账号
        request.put("from_visitor", fromVisitor)

        //已注册检查,还是确认覆盖
        request.put("re_register_confirm", reRegisterConfirm)

        return sApiService.loginThird(request).doOnNext { response ->
            AccountManager.getInstance().saveAccountInfo(response.data, 0)
        }
    }

    /**
     * 绑定第三方
     */
    @JvmStatic
    fun bindThird(userInfo: OAuthUserInfo): Observable<ApiResponse<UserInfoData>> {
        val request: ApiRequest = ApiRequest()
        request.put("unionid", userInfo.userId)
        request.put("openid", userInfo.openId)
        val usertype: Int = userInfo.userType
        request.put("usertype", usertype)
        request.put("sex", userInfo.sex)
        request.put("figureurl", userInfo.headImgUrl)
        request.put("nickname", userInfo.nickName)

        // Bind calls save the returned account with 1 rather than the 0 used by the login calls.
        return sApiService.bindThirdAccount(request).doOnNext { response ->
            AccountManager.getInstance().saveAccountInfo(response.data, 1)
        }
    }

    /**
     * 手机登录或注册
     */
    @JvmStatic
    fun loginByPhone(mobile: String, smsCode: String, fromVisitor: String): Observable<ApiResponse<UserInfoData>> {
        val request: ApiRequest = ApiRequest()
        request.put("mobile", mobile)
        request.put("sms_code", smsCode)
        //游客账号
        request.put("from_visitor", fromVisitor)
        return sApiService.loginByPhone(request).doOnNext { response ->
            AccountManager.getInstance().saveAccountInfo(response.data, 0)
        }
    }

    /**
     * 绑定手机号
     */
    @JvmStatic
    fun bindPhone(mobile: String, smsCode: String, fromVisitor: String): Observable<ApiResponse<UserInfoData>> {
        val request: ApiRequest = ApiRequest()
        request.put("mobile", mobile)
        request.put("sms_code", smsCode)
        //游客账号
        request.put("from_visitor", fromVisitor)
        return sApiService.bindPhone(request).doOnNext { response ->
            AccountManager.getInstance().saveAccountInfo(response.data, 1)
        }
    }

    @JvmStatic
    fun accountExist(accountName: String, userType: Int): Observable<ApiResponse<AccountExistBean>> {
        val request: ApiRequest = ApiRequest()
        request.put("accountname", accountName)
        // usertype goes out as text here, so 3 becomes "3", while loginThird and bindThird put the
        // Int itself. No save follows, because the result only reports whether the account exists.
        request.put("usertype", userType.toString())
        return sApiService.checkAccountExist(request)
    }

    @JvmStatic
    fun getServerLocation(): Observable<ApiResponse<LocationInfo>> {
        // Passes 2 to the ApiRequest constructor, unlike the no-argument default that
        // APIService.locationByServer would otherwise use.
        val request = ApiRequest(2)
        return sApiService.locationByServer(request)
    }

    @JvmStatic
    fun getNewMemberPrize(): Observable<ApiResponse<NewPrizeBean>> {
        // Sends an empty request, and no account data is saved from the result.
        return sApiService.getNewMemberPrize(ApiRequest())
    }


}
