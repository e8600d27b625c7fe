/*
 * Carries totalPrice, orderCode, name, number and gift as one Serializable object, and every field
 * is a String or a primitive, so the whole object can be written by Java serialization.
 */
package com.dalsatro.bean;

import java.io.Serializable;

public class GotoPayBean implements Serializable {

    /**
     * Kept as text rather than a number, so no rounding or formatting is done here.
     */
    private String totalPrice;
    private String orderCode;
    private String name;
    private int number;
    private boolean gift;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }
}
