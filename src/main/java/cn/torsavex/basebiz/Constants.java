/*
 * Shared integer codes: one request code for returning from an install request, and result codes
 * for consistency checks, token fetch, and login success, failure or cancel.
 */
package cn.torsavex.basebiz;

public class Constants {

    /**
     * 请求外部程序返回码：安装
     */
    public static final int REQUEST_CODE_UNKNOWN_APP = 5;

    /**
     * 回调码：校验一致
     */
    public static final int VERIFY_CONSISTENT = 9000;


    /**
     * 回调码：认证成功
     */
    public static final int FETCH_TOKEN_SUCCESS = 2000;
    /**
     * 回调码：登录成功
     */
    public static final int CODE_LOGIN_SUCCESS = 6000;
    /**
     * 回调码：登录失败
     */
    public static final int CODE_LOGIN_FAILED = 6001;
    /**
     * 回调码：取消登录
     */
    public static final int CODE_LOGIN_CANCELD = 6002;

}
