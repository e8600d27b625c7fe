/*
 * Models commission records as one current-month entry plus a list of earlier-month entries. Both
 * nested types hold a tree id string, a servicer id, the cash amount as a double with a
 * preformatted string, and month strings. Only the historic entry has userCount. The types are
 * plain holders with no logic, and their month fields use different names, so code reading both
 * must call different getters.
 */
package com.dalsatro.bean;

import java.util.List;

public class PerCommissionBean {

    /**
     * Null when not set, and returned without a check.
     */
    private CurrentMonthRecordBean currentMonthRecord;
    /**
     * The same list object is stored and returned, so outside changes are seen here.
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
     * The current month's commission entry, without a userCount field.
     */
    public static class CurrentMonthRecordBean {

        /**
         * A String, unlike the int ids beside it, so compare it with equals rather than ==.
         */
        private String rewardTreeId;
        private String rewardMonth;
        /**
         * Held apart from servicerRewardCash and never derived from it. The servicer spelling
         * differs from serviceRewardCash in PerAwardBean, so the two beans do not share field
         * names.
         */
        private String servicerRewardCashFormat;
        private int rewardServicerId;
        private double servicerRewardCash;
        private String rewardMonthFormat;

        public String getRewardTreeId() {
            return rewardTreeId;
        }

        public void setRewardTreeId(String rewardTreeId) {
            this.rewardTreeId = rewardTreeId;
        }

        public double getServicerRewardCash() {
            return servicerRewardCash;
        }

        public void setServicerRewardCash(double servicerRewardCash) {
            this.servicerRewardCash = servicerRewardCash;
        }

        public String getServicerRewardCashFormat() {
            return servicerRewardCashFormat;
        }

        public void setServicerRewardCashFormat(String servicerRewardCashFormat) {
            this.servicerRewardCashFormat = servicerRewardCashFormat;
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

        public int getRewardServicerId() {
            return rewardServicerId;
        }

        public void setRewardServicerId(int rewardServicerId) {
            this.rewardServicerId = rewardServicerId;
        }
    }

    /**
     * One earlier month's commission entry, which adds userCount to the current-month fields.
     */
    public static class HistoricRecordListBean {

        private String rewardTreeId;
        private String rewardMonthFormat;
        /**
         * Named reward_month, with getReward_month and setReward_month, while
         * CurrentMonthRecordBean uses rewardMonth; a name-based mapper matches each to its own
         * key, so renaming either changes which key fills it.
         */
        private String reward_month;
        private String servicerRewardCashFormat;
        private int rewardServicerId;
        private double servicerRewardCash;
        /**
         * An int, so it reads 0 when absent.
         */
        private int userCount;

        public String getRewardTreeId() {
            return rewardTreeId;
        }

        public void setRewardTreeId(String rewardTreeId) {
            this.rewardTreeId = rewardTreeId;
        }

        public double getServicerRewardCash() {
            return servicerRewardCash;
        }

        public void setServicerRewardCash(double servicerRewardCash) {
            this.servicerRewardCash = servicerRewardCash;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public String getServicerRewardCashFormat() {
            return servicerRewardCashFormat;
        }

        public void setServicerRewardCashFormat(String servicerRewardCashFormat) {
            this.servicerRewardCashFormat = servicerRewardCashFormat;
        }

        public String getReward_month() {
            return reward_month;
        }

        public void setReward_month(String reward_month) {
            this.reward_month = reward_month;
        }

        public String getRewardMonthFormat() {
            return rewardMonthFormat;
        }

        public void setRewardMonthFormat(String rewardMonthFormat) {
            this.rewardMonthFormat = rewardMonthFormat;
        }

        public int getRewardServicerId() {
            return rewardServicerId;
        }

        public void setRewardServicerId(int rewardServicerId) {
            this.rewardServicerId = rewardServicerId;
        }
    }
}
