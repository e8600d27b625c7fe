/*
 * Models a reward breakdown as one SumRewardBean total plus a list of RewardDetailListBean rows,
 * each row describing a user's purchases and service amounts for a month. Both nested types are
 * plain field holders with getters and setters and no computation. Nothing sums the rows into the
 * total or checks that they agree. Money values are doubles with separate preformatted strings,
 * and ids and counts are ints that read 0 when unset.
 */
package com.dalsatro.bean;

import java.util.List;

public class PerAwardDetailBean {

    /**
     * Null when not set, and the getter performs no check.
     */
    private SumRewardBean sumReward;
    /**
     * Stored and returned by reference, so the caller's list is shared with this bean.
     */
    private List<RewardDetailListBean> rewardDetailList;

    public SumRewardBean getSumReward() {
        return sumReward;
    }

    public void setSumReward(SumRewardBean sumReward) {
        this.sumReward = sumReward;
    }

    public List<RewardDetailListBean> getRewardDetailList() {
        return rewardDetailList;
    }

    public void setRewardDetailList(List<RewardDetailListBean> rewardDetailList) {
        this.rewardDetailList = rewardDetailList;
    }

    /**
     * Holds summary values alongside the rows. Because no code derives it from them, changing a
     * row never changes this total.
     */
    public static class SumRewardBean {

        private String rewardMonthFormat;
        private String rewardMonth;
        private double buyAmount;
        private double servicerAmount;
        /**
         * An int count, so 0 when absent, with no link to the size of rewardDetailList.
         */
        private int userCount;
        private int servicerId;
        private int orderCount;
        private double serviceRewardCash;
        /**
         * Kept as its own string and not formatted from serviceRewardCash, so setting the number
         * alone leaves this unchanged.
         */
        private String serviceRewardCashFormat;

        public String getRewardMonthFormat() {
            return rewardMonthFormat;
        }

        public void setRewardMonthFormat(String rewardMonthFormat) {
            this.rewardMonthFormat = rewardMonthFormat;
        }

        public String getRewardMonth() {
            return rewardMonth;
        }

        public void setRewardMonth(String rewardMonth) {
            this.rewardMonth = rewardMonth;
        }

        public double getBuyAmount() {
            return buyAmount;
        }

        public void setBuyAmount(double buyAmount) {
            this.buyAmount = buyAmount;
        }

        public double getServicerAmount() {
            return servicerAmount;
        }

        public void setServicerAmount(double servicerAmount) {
            this.servicerAmount = servicerAmount;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public int getServicerId() {
            return servicerId;
        }

        public void setServicerId(int servicerId) {
            this.servicerId = servicerId;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public double getServiceRewardCash() {
            return serviceRewardCash;
        }

        public void setServiceRewardCash(double serviceRewardCash) {
            this.serviceRewardCash = serviceRewardCash;
        }

        public String getServiceRewardCashFormat() {
            return serviceRewardCashFormat;
        }

        public void setServiceRewardCashFormat(String serviceRewardCashFormat) {
            this.serviceRewardCashFormat = serviceRewardCashFormat;
        }
    }

    /**
     * One detail row that names a user by userId and userName and holds that user's goods,
     * quantity, purchase and reward fields for the month.
     */
    public static class RewardDetailListBean {

        private String rewardMonthFormat;
        private String rewardMonth;
        private String userName;
        private double buyAmount;
        private double servicerAmount;
        private int userId;
        private int servicerId;
        private int orderCount;
        private double serviceRewardCash;
        /**
         * userType is an int and userTypeDesc a separate string; nothing maps one to the other, so
         * both must be set together to agree.
         */
        private int userType;
        private String userTypeDesc;
        /**
         * Free text stored as given, with no parsing into goods or quantities.
         */
        private String buyDetail;
        private String serviceRewardCashFormat;
        private String goodsName;
        /**
         * buyNum and orderCount are separate ints that both read 0 when unset, and neither is
         * computed from the other.
         */
        private int buyNum;

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getServiceRewardCashFormat() {
            return serviceRewardCashFormat;
        }

        public void setServiceRewardCashFormat(String serviceRewardCashFormat) {
            this.serviceRewardCashFormat = serviceRewardCashFormat;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getServicerId() {
            return servicerId;
        }

        public void setServicerId(int servicerId) {
            this.servicerId = servicerId;
        }

        public String getBuyDetail() {
            return buyDetail;
        }

        public void setBuyDetail(String buyDetail) {
            this.buyDetail = buyDetail;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public double getBuyAmount() {
            return buyAmount;
        }

        public void setBuyAmount(double buyAmount) {
            this.buyAmount = buyAmount;
        }

        public String getUserTypeDesc() {
            return userTypeDesc;
        }

        public void setUserTypeDesc(String userTypeDesc) {
            this.userTypeDesc = userTypeDesc;
        }

        public double getServiceRewardCash() {
            return serviceRewardCash;
        }

        public void setServiceRewardCash(double serviceRewardCash) {
            this.serviceRewardCash = serviceRewardCash;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getRewardMonthFormat() {
            return rewardMonthFormat;
        }

        public void setRewardMonthFormat(String rewardMonthFormat) {
            this.rewardMonthFormat = rewardMonthFormat;
        }

        public String getRewardMonth() {
            return rewardMonth;
        }

        public void setRewardMonth(String rewardMonth) {
            this.rewardMonth = rewardMonth;
        }

        public double getServicerAmount() {
            return servicerAmount;
        }

        public void setServicerAmount(double servicerAmount) {
            this.servicerAmount = servicerAmount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
