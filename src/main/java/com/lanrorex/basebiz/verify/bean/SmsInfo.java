package com.lanrorex.basebiz.verify.bean;

import java.io.Serializable;

/**
 * Answer of /send_sms/send: seconds to wait before another code may be sent.
 */
public class SmsInfo implements Serializable {
    private int need_seconds;

    public int getNeed_seconds() {
        return need_seconds;
    }

    public void setNeed_seconds(int need_seconds) {
        this.need_seconds = need_seconds;
    }
}
