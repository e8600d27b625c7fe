/*
 * Holds one record for the current month and a list of earlier monthly records, each a mutable
 * object with plain getters and setters. CurrentMonthRecordBean and HistoricRecordListBean declare
 * the same eight fields with the same types and accessor names. They are separate classes with no
 * shared supertype, so a current record cannot go into the historic list without copying each
 * field into a new HistoricRecordListBean. Nothing here orders the historic list or checks its
 * months against the current one.
 */
package com.dalsatro.bean;

import java.util.List;

/**
 * Both fields are null until set, and the list is held as the reference passed to the setter.
 */
public class RecommendBean {

    private CurrentMonthRecordBean currentMonthRecord;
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
     * Cash and score are ints defaulting to 0, so an unset record reads as a zero reward rather
     * than as missing. rewardMonth and its Format partner are null until set and are stored
     * independently.
     */
    public static class CurrentMonthRecordBean {
        private int recomRewardCash;
        private String rewardMonth;
        private String rewardMonthFormat;
        private int recomRewardScore;
        /**
         * recomCount is stored as given; no code ties it to any list length or to recomRewardCash.
         */
        private int recomCount;
        private int rewardUserId;
        private String recomRewardCashFormat;
        private String rewardTree_Id;

        public int getRecomRewardCash() {
            return recomRewardCash;
        }

        public void setRecomRewardCash(int recomRewardCash) {
            this.recomRewardCash = recomRewardCash;
        }

        public int getRecomRewardScore() {
            return recomRewardScore;
        }

        public void setRecomRewardScore(int recomRewardScore) {
            this.recomRewardScore = recomRewardScore;
        }

        public int getRecomCount() {
            return recomCount;
        }

        public void setRecomCount(int recomCount) {
            this.recomCount = recomCount;
        }

        public String getRecomRewardCashFormat() {
            return recomRewardCashFormat;
        }

        public void setRecomRewardCashFormat(String recomRewardCashFormat) {
            this.recomRewardCashFormat = recomRewardCashFormat;
        }

        public int getRewardUserId() {
            return rewardUserId;
        }

        public void setRewardUserId(int rewardUserId) {
            this.rewardUserId = rewardUserId;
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

        public String getRewardTree_Id() {
            return rewardTree_Id;
        }

        public void setRewardTree_Id(String rewardTree_Id) {
            this.rewardTree_Id = rewardTree_Id;
        }
    }

    /**
     * Declares the same fields as CurrentMonthRecordBean, but a change to one class does not reach
     * the other, so keeping them interchangeable takes matching edits to both.
     */
    public static class HistoricRecordListBean {
        private int recomRewardCash;
        private String rewardMonth;
        private String rewardMonthFormat;
        private int recomRewardScore;
        private int recomCount;
        private int rewardUserId;
        private String recomRewardCashFormat;
        private String rewardTree_Id;

        public int getRecomRewardCash() {
            return recomRewardCash;
        }

        public void setRecomRewardCash(int recomRewardCash) {
            this.recomRewardCash = recomRewardCash;
        }

        public int getRecomRewardScore() {
            return recomRewardScore;
        }

        public void setRecomRewardScore(int recomRewardScore) {
            this.recomRewardScore = recomRewardScore;
        }

        public int getRecomCount() {
            return recomCount;
        }

        public void setRecomCount(int recomCount) {
            this.recomCount = recomCount;
        }

        public String getRecomRewardCashFormat() {
            return recomRewardCashFormat;
        }

        public void setRecomRewardCashFormat(String recomRewardCashFormat) {
            this.recomRewardCashFormat = recomRewardCashFormat;
        }

        public int getRewardUserId() {
            return rewardUserId;
        }

        public void setRewardUserId(int rewardUserId) {
            this.rewardUserId = rewardUserId;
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

        public String getRewardTree_Id() {
            return rewardTree_Id;
        }

        public void setRewardTree_Id(String rewardTree_Id) {
            this.rewardTree_Id = rewardTree_Id;
        }
    }
}
