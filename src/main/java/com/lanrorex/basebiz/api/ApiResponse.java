package com.lanrorex.basebiz.api;

import java.io.Serializable;

/**
 * Envelope of every server answer: code 0 means success, message explains a failure and data holds
 * the payload. code starts at -1, so an answer that never sets it counts as a failure.
 */
public class ApiResponse<T> implements Serializable {

    public static final int CODE_SUCCESS = 0;

    private int code = -1;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSucceed() {
        return code == CODE_SUCCESS;
    }

    public boolean isSucceedWithData() {
        return isSucceed() && data != null;
    }
}
