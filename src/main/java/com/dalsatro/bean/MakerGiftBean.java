/*
 * Holds one gift order as nested plain data: order-level code, price strings and quantity, one
 * ShowGiftDtoBean describing the goods and their attached rewards, and a list of
 * ShowOrderDetailDtosBean line items. There is no logic, and every member is a field with a getter
 * and setter, so values pass through unchanged. The Gson annotation on a line-item field shows
 * that Gson fills this shape from JSON by field name, which makes each field name part of the data
 * format.
 */
package com.dalsatro.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 礼品实体
 */
public class MakerGiftBean {

    /**
     * Order-level prices are kept as strings, so nothing here parses or rounds them, unlike the
     * int price on each line item.
     */
    private String orderCode;
    private String orderPrice;
    /**
     * A primitive int, so an absent value reads as 0 rather than null, and callers cannot tell a
     * missing quantity from zero.
     */
    private int buyNumber;
    private String unitPrice;
    /**
     * Null when never set, and the getter returns it without a check, so callers must test it
     * before reading the reward fields.
     */
    private ShowGiftDtoBean showGiftDto;
    /**
     * The setter stores the caller's list and the getter returns that same list, so changes made
     * through either reference change this bean's state.
     */
    private List<ShowOrderDetailDtosBean> showOrderDetailDtos;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public ShowGiftDtoBean getShowGiftDto() {
        return showGiftDto;
    }

    public void setShowGiftDto(ShowGiftDtoBean showGiftDto) {
        this.showGiftDto = showGiftDto;
    }

    public List<ShowOrderDetailDtosBean> getShowOrderDetailDtos() {
        return showOrderDetailDtos;
    }

    public void setShowOrderDetailDtos(List<ShowOrderDetailDtosBean> showOrderDetailDtos) {
        this.showOrderDetailDtos = showOrderDetailDtos;
    }

    /**
     * Describes the gift goods and their rewards; the goods count and the cash, score and fee
     * rewards are ints that read 0 when unset.
     */
    public static class ShowGiftDtoBean {

        private String goodsName;
        private String rewardGoodsName;
        private String rewardGoodsCode;
        private int rewardGoodsNumber;
        private int rewardCash;
        private int rewardScore;
        private int rewardTrainingFee;
        private String remark;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getRewardGoodsName() {
            return rewardGoodsName;
        }

        public void setRewardGoodsName(String rewardGoodsName) {
            this.rewardGoodsName = rewardGoodsName;
        }

        public String getRewardGoodsCode() {
            return rewardGoodsCode;
        }

        public void setRewardGoodsCode(String rewardGoodsCode) {
            this.rewardGoodsCode = rewardGoodsCode;
        }

        public int getRewardGoodsNumber() {
            return rewardGoodsNumber;
        }

        public void setRewardGoodsNumber(int rewardGoodsNumber) {
            this.rewardGoodsNumber = rewardGoodsNumber;
        }

        public int getRewardCash() {
            return rewardCash;
        }

        public void setRewardCash(int rewardCash) {
            this.rewardCash = rewardCash;
        }

        public int getRewardScore() {
            return rewardScore;
        }

        public void setRewardScore(int rewardScore) {
            this.rewardScore = rewardScore;
        }

        public int getRewardTrainingFee() {
            return rewardTrainingFee;
        }

        public void setRewardTrainingFee(int rewardTrainingFee) {
            this.rewardTrainingFee = rewardTrainingFee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * One line item of the order, with its own goods name, quantity and whole-number price.
     */
    public static class ShowOrderDetailDtosBean {

        private String goodsName;
        /**
         * Gson reads the JSON key buyNumber into buyNumberX; without this annotation Gson would
         * look for a key named buyNumberX, and the field would stay 0.
         */
        @SerializedName("buyNumber")
        private int buyNumberX;
        /**
         * A whole-number price, in contrast with the string prices held on the outer bean.
         */
        private int price;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getBuyNumberX() {
            return buyNumberX;
        }

        public void setBuyNumberX(int buyNumberX) {
            this.buyNumberX = buyNumberX;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
