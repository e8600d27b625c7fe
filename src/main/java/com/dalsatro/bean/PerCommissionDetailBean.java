/*
 * Holds one summary record and a list of detail rows for a monthly reward, all as mutable fields
 * with plain getters and setters and no logic. A caller fills a SumRewardBean and
 * RewardDetailListBean objects through their setters, then attaches them with setSumReward and
 * setRewardDetailList; readers take the same path back through the getters. Nothing links the
 * summary to the rows, so any total or matching identifier across them holds only if the filling
 * code makes them agree.
 */
package com.dalsatro.bean;

import java.util.List;

/**
 * Both fields start as null, so a reader must handle a missing summary or list until the setters
 * have run.
 */
public class PerCommissionDetailBean {
    private SumRewardBean sumReward;
    /**
     * The list is stored and returned as the same reference, so changes made through the getter,
     * or by the caller who passed it in, are seen by every holder of this bean.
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
     * Each numeric value has a String partner whose name ends in Format, and the two are set
     * independently. Changing servicerRewardCash leaves servicerRewardCashFormat as it was until
     * its own setter is called.
     */
    public static class SumRewardBean {
        private String rewardMonth;
        /**
         * A double, so it defaults to 0.0 when never set and carries binary rounding; for example,
         * 0.1 + 0.2 stored here reads back as 0.30000000000000004.
         */
        private double servicerRewardCash;
        private String rewardMonthFormat;
        private String servicerRewardCashFormat;
        /**
         * An int that defaults to 0 when never set, so an unset id cannot be told apart from a
         * real id of zero.
         */
        private int rewardServicerId;
        private String rewardTreeId;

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
     * Each row repeats the summary's rewardMonth, rewardTreeId, rewardServicerId and
     * servicerRewardCash fields, but nothing here copies them from the summary, so each row
     * carries whatever its filler put in.
     */
    public static class RewardDetailListBean {
        private int servicerId;
        private String userName;
        private int sumNum;
        /**
         * recomLevel and userType are int codes, each paired with a Desc String stored on its own;
         * setting the code does not produce or change its description.
         */
        private int recomLevel;
        /**
         * sumAmount is a double with a Format partner set separately, so the text can lag the
         * number if only one setter runs.
         */
        private double sumAmount;
        private String recomLevelDesc;
        private String sumAmountFormat;
        private int userType;
        private String userTypeDesc;
        private double servicerRewardCash;
        private String servicerRewardCashFormat;
        private String rewardTreeId;
        private String rewardMonth;
        private String rewardMonthFormat;
        /**
         * servicerId and rewardServicerId are distinct int fields, both 0 until set, and nothing
         * here ties one to the other.
         */
        private int rewardServicerId;

        public String getRewardTreeId() {
            return rewardTreeId;
        }

        public void setRewardTreeId(String rewardTreeId) {
            this.rewardTreeId = rewardTreeId;
        }

        public String getServicerRewardCashFormat() {
            return servicerRewardCashFormat;
        }

        public void setServicerRewardCashFormat(String servicerRewardCashFormat) {
            this.servicerRewardCashFormat = servicerRewardCashFormat;
        }

        public int getServicerId() {
            return servicerId;
        }

        public void setServicerId(int servicerId) {
            this.servicerId = servicerId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getRecomLevel() {
            return recomLevel;
        }

        public void setRecomLevel(int recomLevel) {
            this.recomLevel = recomLevel;
        }

        public double getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

        public String getRecomLevelDesc() {
            return recomLevelDesc;
        }

        public void setRecomLevelDesc(String recomLevelDesc) {
            this.recomLevelDesc = recomLevelDesc;
        }

        public String getSumAmountFormat() {
            return sumAmountFormat;
        }

        public void setSumAmountFormat(String sumAmountFormat) {
            this.sumAmountFormat = sumAmountFormat;
        }

        public double getServicerRewardCash() {
            return servicerRewardCash;
        }

        public void setServicerRewardCash(double servicerRewardCash) {
            this.servicerRewardCash = servicerRewardCash;
        }

        public String getUserTypeDesc() {
            return userTypeDesc;
        }

        public void setUserTypeDesc(String userTypeDesc) {
            this.userTypeDesc = userTypeDesc;
        }

        public int getSumNum() {
            return sumNum;
        }

        public void setSumNum(int sumNum) {
            this.sumNum = sumNum;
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

        public int getRewardServicerId() {
            return rewardServicerId;
        }

        public void setRewardServicerId(int rewardServicerId) {
            this.rewardServicerId = rewardServicerId;
        }
    }
}
