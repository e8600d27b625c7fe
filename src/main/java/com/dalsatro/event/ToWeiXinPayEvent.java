/*
 * Event object carrying one int result code, set only by the constructor.
 */
package com.dalsatro.event;

/**
 * 微信支付结果：0成功，-1失败，-2取消
 */
public class ToWeiXinPayEvent {

    private int code;

    public ToWeiXinPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
