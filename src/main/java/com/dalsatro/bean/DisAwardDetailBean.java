/*
 * Holds a distribution reward detail: a SumRewardBean total plus two lists of RewardDetailListBean
 * rows, one list for each level. All three are plain fields whose getters return the stored
 * objects themselves. toString walks into the lists and relies on each row's own toString.
 */
package com.dalsatro.bean;

import java.util.List;

public class DisAwardDetailBean {

    /**
     * sumReward is null until it is set, and getSumReward returns it unchecked, so callers that
     * read totals must handle a missing summary.
     */
    private SumRewardBean sumReward;
    /**
     * Both levels share one row type. Either list may be null or empty, and the setters store the
     * caller's list itself, so later changes to that list show through.
     */
    private List<RewardDetailListBean> rewardLv2DetailList;
    private List<RewardDetailListBean> rewardLv1DetailList;

    public SumRewardBean getSumReward() {
        return sumReward;
    }

    public void setSumReward(SumRewardBean sumReward) {
        this.sumReward = sumReward;
    }

    public List<RewardDetailListBean> getRewardLv2DetailList() {
        return rewardLv2DetailList;
    }

    public void setRewardLv2DetailList(List<RewardDetailListBean> rewardLv2DetailList) {
        this.rewardLv2DetailList = rewardLv2DetailList;
    }

    public List<RewardDetailListBean> getRewardLv1DetailList() {
        return rewardLv1DetailList;
    }

    public void setRewardLv1DetailList(List<RewardDetailListBean> rewardLv1DetailList) {
        this.rewardLv1DetailList = rewardLv1DetailList;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as null. A list prints its elements in
        // brackets, so one row gives [RewardDetailListBean{...}]. sumReward has no toString of its
        // own, so it prints as its class name and hash code.
        return "DisAwardDetailBean{" +
                "sumReward=" + sumReward +
                ", rewardLv2DetailList=" + rewardLv2DetailList +
                ", rewardLv1DetailList=" + rewardLv1DetailList +
                '}';
    }

    /**
     * Monthly totals: cash stored twice (as a double and as a preformatted string), the month both
     * raw and formatted, a score count, the reward user id and a sum.
     */
    public static class SumRewardBean {
        /**
         * Each Format string is set independently of the value it mirrors. Changing
         * distrRewardCash does not update distrRewardCashFormat, so the pair must be kept in step
         * by whoever sets them.
         */
        private String distrRewardCashFormat;
        private double distrRewardCash;
        private String rewardMonth;
        private String rewardMonthFormat;
        /**
         * The score and user id are ints, so an unset value reads 0. distrRewardCash and sumAmount
         * are doubles and carry binary rounding; for example, 0.1 plus 0.2 gives
         * 0.30000000000000004.
         */
        private int distrRewardScore;
        private int rewardUserId;
        private double sumAmount;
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

        public double getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

    }

    /**
     * One row holds a user name, id and type (as an int code and as text), a reward user id, two
     * tree ids, buyDetail, the month raw and formatted, and cash and score values with their
     * rates.
     */
    public  static class RewardDetailListBean {
        private String userName;
        private String userTypeDesc;
        private String rewardMonth;
        private String rewardMonthFormat;
        private String treeId;
        private int rewardUserId;
        private double distrRewardCash;
        private String distrRewardCashFormat;
        private int userId;
        private double sumAmount;
        /**
         * userType and userTypeDesc are separate fields with no mapping between them in this
         * class, so both must be set for them to agree.
         */
        private int userType;
        private String rewardTreeId;
        /**
         * Nothing in this class derives distrRewardCash from distrRewardCashRate and sumAmount;
         * each value is stored exactly as it was set.
         */
        private double distrRewardCashRate;
        /**
         * distrRewardScore is an int while its rate distrRewardScorerate is a double, and no
         * rounding between them happens here.
         */
        private int distrRewardScore;
        private String buyDetail;
        private double distrRewardScorerate;

        public String getRewardTreeId() {
            return rewardTreeId;
        }

        public void setRewardTreeId(String rewardTreeId) {
            this.rewardTreeId = rewardTreeId;
        }

        public int getDistrRewardScore() {
            return distrRewardScore;
        }

        public void setDistrRewardScore(int distrRewardScore) {
            this.distrRewardScore = distrRewardScore;
        }

        public String getBuyDetail() {
            return buyDetail;
        }

        public void setBuyDetail(String buyDetail) {
            this.buyDetail = buyDetail;
        }

        public double getDistrRewardScorerate() {
            return distrRewardScorerate;
        }

        public void setDistrRewardScorerate(double distrRewardScorerate) {
            this.distrRewardScorerate = distrRewardScorerate;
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

        public double getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

        public String getTreeId() {
            return treeId;
        }

        public void setTreeId(String treeId) {
            this.treeId = treeId;
        }

        public String getUserTypeDesc() {
            return userTypeDesc;
        }

        public void setUserTypeDesc(String userTypeDesc) {
            this.userTypeDesc = userTypeDesc;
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

        public String getDistrRewardCashFormat() {
            return distrRewardCashFormat;
        }

        public void setDistrRewardCashFormat(String distrRewardCashFormat) {
            this.distrRewardCashFormat = distrRewardCashFormat;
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


        public double getDistrRewardCashRate() {
            return distrRewardCashRate;
        }

        public void setDistrRewardCashRate(double distrRewardCashRate) {
            this.distrRewardCashRate = distrRewardCashRate;
        }

        @Override
        public String toString() {
            // Lists all 16 fields, in an order different from their declaration. String fields are
            // wrapped in single quotes, so a null userName shows as userName='null'.
            return "RewardDetailListBean{" +
                    "rewardTreeId='" + rewardTreeId + '\'' +
                    ", distrRewardScore=" + distrRewardScore +
                    ", buyDetail='" + buyDetail + '\'' +
                    ", distrRewardScorerate=" + distrRewardScorerate +
                    ", userName='" + userName + '\'' +
                    ", userId=" + userId +
                    ", sumAmount=" + sumAmount +
                    ", treeId='" + treeId + '\'' +
                    ", userTypeDesc='" + userTypeDesc + '\'' +
                    ", rewardUserId=" + rewardUserId +
                    ", distrRewardCash=" + distrRewardCash +
                    ", distrRewardCashFormat='" + distrRewardCashFormat + '\'' +
                    ", userType=" + userType +
                    ", rewardMonthFormat='" + rewardMonthFormat + '\'' +
                    ", rewardMonth='" + rewardMonth + '\'' +
                    ", distrRewardCashRate=" + distrRewardCashRate +
                    '}';
        }
    }
}
