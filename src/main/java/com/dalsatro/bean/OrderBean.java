package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    private String orderCode;
    private double orderPrice;
    private double unitPrice;
    private int buyNumber;
    private List<OrderDetailDtosBean> showTimberOrderDetailDtos;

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

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public List<OrderDetailDtosBean> getShowTimberOrderDetailDtos() {
        return showTimberOrderDetailDtos;
    }

    public void setShowTimberOrderDetailDtos(List<OrderDetailDtosBean> showTimberOrderDetailDtos) {
        this.showTimberOrderDetailDtos = showTimberOrderDetailDtos;
    }

    public static class OrderDetailDtosBean implements Serializable {

        private String goodsName;
        private double price;
        private int buyNumber;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getBuyNumber() {
            return buyNumber;
        }

        public void setBuyNumber(int buyNumber) {
            this.buyNumber = buyNumber;
        }
    }
}
