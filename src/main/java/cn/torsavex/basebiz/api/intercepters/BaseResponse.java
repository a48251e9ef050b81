/*
 * Holds the common code and message of an API reply. The code starts at -1 and only 0 counts as
 * success, and a null message reads as an empty string.
 */
package cn.torsavex.basebiz.api.intercepters;

import java.io.Serializable;

class BaseResponse implements Serializable {
    /**
     * 默认表示成功
     */
    public static final int CODE_SUCCESS = 0;

    public int code = -1; //-1为默认异常错误码
    private String message;

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSucceed() {
        return code == CODE_SUCCESS;
    }
}
