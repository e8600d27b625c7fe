/*
 * Event object carrying one public, mutable order code string.
 */
package com.dalsatro.event;

/**
 * 支付成功，带订单号
 */
public class PaySuccess {

    public String orderCode;

    public PaySuccess(String orderCode) {
        this.orderCode = orderCode;
    }
}
