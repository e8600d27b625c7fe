/*
 * Models a reward summary as one record for the current month plus a list of records for earlier
 * months. The two nested types carry almost the same fields: amounts as double, counts and ids as
 * int, and month and cash values also as preformatted strings. Only the historic record has
 * userCount. Nothing links a numeric field to its formatted string, so both must be set together
 * to stay in step.
 */
package com.dalsatro.bean;

import java.util.List;

public class PerAwardBean {

    /**
     * Null when not set, and the getter returns it unchecked.
     */
    private CurrentMonthRecordBean currentMonthRecord;
    /**
     * The setter keeps the caller's list and the getter hands back the same list, so changes made
     * outside show up here.
     */
    private List<HistoricRecordListBean> historicRecordList;

    public CurrentMonthRecordBean getCurrentMonthRecord() {
        return currentMonthRecord;
    }

    public void setCurrentMonthRecord(CurrentMonthRecordBean currentMonthRecord) {
        this.currentMonthRecord = currentMonthRecord;
    }

    public List<HistoricRecordListBean> getHistoricRecordList() {
        return historicRecordList;
    }

    public void setHistoricRecordList(List<HistoricRecordListBean> historicRecordList) {
        this.historicRecordList = historicRecordList;
    }

    /**
     * Current-month totals. This type has no userCount field, so code that reads userCount from
     * historic rows cannot reuse that read here.
     */
    public static class CurrentMonthRecordBean {

        /**
         * Amounts are doubles, so a value such as 0.1 is held as a binary approximation; any
         * matching string form is stored separately and never computed from it.
         */
        private double sumAmount;
        private int rewardUserId;
        private double distrRewardCash;//累计分配现金
        private int distrRewardScore;//累计分配积分
        private double buyAmount;//累计销售额
        /**
         * A separate string that nothing here derives from serviceRewardCash, so the two can
         * disagree if only one is set.
         */
        private String serviceRewardCashFormat;
        private double serviceRewardCash;
        private double servicerAmount;
        /**
         * rewardMonth and rewardMonthFormat are both plain strings kept independently, and neither
         * is parsed.
         */
        private String rewardMonth;
        private int orderCount;
        /**
         * Int ids read 0 when never set, so a 0 cannot be told apart from a missing id.
         */
        private int servicerId;
        private String rewardMonthFormat;
        private String distrRewardCashFormat;

        public double getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

        public int getRewardUserId() {
            return rewardUserId;
        }

        public void setRewardUserId(int rewardUserId) {
            this.rewardUserId = rewardUserId;
        }

        public double getDistrRewardCash() {
            return distrRewardCash;
        }

        public void setDistrRewardCash(double distrRewardCash) {
            this.distrRewardCash = distrRewardCash;
        }

        public int getDistrRewardScore() {
            return distrRewardScore;
        }

        public void setDistrRewardScore(int distrRewardScore) {
            this.distrRewardScore = distrRewardScore;
        }

        public double getBuyAmount() {
            return buyAmount;
        }

        public void setBuyAmount(double buyAmount) {
            this.buyAmount = buyAmount;
        }

        public String getServiceRewardCashFormat() {
            return serviceRewardCashFormat;
        }

        public void setServiceRewardCashFormat(String serviceRewardCashFormat) {
            this.serviceRewardCashFormat = serviceRewardCashFormat;
        }

        public double getServiceRewardCash() {
            return serviceRewardCash;
        }

        public void setServiceRewardCash(double serviceRewardCash) {
            this.serviceRewardCash = serviceRewardCash;
        }

        public double getServicerAmount() {
            return servicerAmount;
        }

        public void setServicerAmount(double servicerAmount) {
            this.servicerAmount = servicerAmount;
        }

        public String getRewardMonth() {
            return rewardMonth;
        }

        public void setRewardMonth(String rewardMonth) {
            this.rewardMonth = rewardMonth;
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

        public String getRewardMonthFormat() {
            return rewardMonthFormat;
        }

        public void setRewardMonthFormat(String rewardMonthFormat) {
            this.rewardMonthFormat = rewardMonthFormat;
        }

        public String getDistrRewardCashFormat() {
            return distrRewardCashFormat;
        }

        public void setDistrRewardCashFormat(String distrRewardCashFormat) {
            this.distrRewardCashFormat = distrRewardCashFormat;
        }
    }

    /**
     * One earlier month's record, with the same fields as CurrentMonthRecordBean plus userCount.
     * The two types share no supertype, so each must be read through its own getters.
     */
    public static class HistoricRecordListBean {

        private double sumAmount;//总额
        private int rewardUserId;//自己的id
        private double distrRewardCash;//分配现金
        private int distrRewardScore;//分配积分
        private double buyAmount;//购买额
        private String serviceRewardCashFormat;//服务奖励
        private double serviceRewardCash;//服务奖金
        private double servicerAmount;//服务额
        private String rewardMonth;//月份
        private int orderCount;//订单数
        private int servicerId;//服务id
        private String rewardMonthFormat;
        /**
         * Only the historic record carries userCount; as an int it reads 0 when absent.
         */
        private int userCount;

        public double getBuyAmount() {
            return buyAmount;
        }

        public void setBuyAmount(double buyAmount) {
            this.buyAmount = buyAmount;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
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

        public double getServiceRewardCash() {
            return serviceRewardCash;
        }

        public void setServiceRewardCash(double serviceRewardCash) {
            this.serviceRewardCash = serviceRewardCash;
        }

        public int getServicerId() {
            return servicerId;
        }

        public void setServicerId(int servicerId) {
            this.servicerId = servicerId;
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

        public double getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

        public int getRewardUserId() {
            return rewardUserId;
        }

        public void setRewardUserId(int rewardUserId) {
            this.rewardUserId = rewardUserId;
        }

        public double getDistrRewardCash() {
            return distrRewardCash;
        }

        public void setDistrRewardCash(double distrRewardCash) {
            this.distrRewardCash = distrRewardCash;
        }

        public int getDistrRewardScore() {
            return distrRewardScore;
        }

        public void setDistrRewardScore(int distrRewardScore) {
            this.distrRewardScore = distrRewardScore;
        }

        public String getDistrRewardCashFormat() {
            return distrRewardCashFormat;
        }

        public void setDistrRewardCashFormat(String distrRewardCashFormat) {
            this.distrRewardCashFormat = distrRewardCashFormat;
        }

        /**
         * Declared after the accessors, which Java allows; its position changes nothing about how
         * it is read or written.
         */
        private String distrRewardCashFormat;
    }
}
