/*
 * Holds the same three values as ToPayGiveEvent but as a distinct class, so code that matches
 * events by type can tell the two apart; neither class extends the other.
 */
package com.dalsatro.event;

/**
 * 赠送林木：受赠人手机号、商品编码、数量
 */
public class ToPayGiveEvent2 {

    private String acceptUserName;
    private String goodsCode;
    private int number;

    public ToPayGiveEvent2(String acceptUserName, String goodsCode, int number) {
        this.acceptUserName = acceptUserName;
        this.goodsCode = goodsCode;
        this.number = number;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public int getNumber() {
        return number;
    }
}
