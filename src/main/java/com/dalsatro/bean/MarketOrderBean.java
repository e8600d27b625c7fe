/*
 * Holds an order: its orderCode, an orderPrice and a unitPrice as doubles, and a list of detail
 * lines each with a buyNumber and a price. Both classes implement Serializable, so the order can
 * be serialized whole. No total is computed here; orderPrice is stored as given, not summed from
 * the lines.
 */
package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class MarketOrderBean implements Serializable {

    private String orderCode;
    private double orderPrice;
    private double unitPrice;
    private List<ShowOrderDetailDtosBean> showOrderDetailDtos;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public List<ShowOrderDetailDtosBean> getShowOrderDetailDtos() {
        return showOrderDetailDtos;
    }

    public void setShowOrderDetailDtos(List<ShowOrderDetailDtosBean> showOrderDetailDtos) {
        this.showOrderDetailDtos = showOrderDetailDtos;
    }

    /**
     * One line: buyNumber as an int, 0 when unset, and price as a double.
     */
    public static class ShowOrderDetailDtosBean implements Serializable {

        private int buyNumber;
        private double price;

        public int getBuyNumber() {
            return buyNumber;
        }

        public void setBuyNumber(int buyNumber) {
            this.buyNumber = buyNumber;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
