/*
 * Carries a summary record and a list of detail rows for one reward result, each a mutable object
 * with plain getters and setters and no logic. Callers fill a SumRewardBean and
 * RewardsDetailListBean instances through setters, attach them with setSumReward and
 * setRewardsDetailList, and read them back through the getters. The summary's tree identifier is
 * reached through getRewardTree_Id while the rows use getRewardTreeId, so code moving that value
 * between the two must name each accessor by hand.
 */
package com.dalsatro.bean;

import java.util.List;

/**
 * sumReward and rewardsDetailList are null until set. The list is kept as the exact reference
 * passed in, so later changes to that list show through getRewardsDetailList.
 */
public class RecAwardDetailBean {
    private SumRewardBean sumReward;
    private List<RewardsDetailListBean> rewardsDetailList;

    public SumRewardBean getSumReward() {
        return sumReward;
    }

    public void setSumReward(SumRewardBean sumReward) {
        this.sumReward = sumReward;
    }

    public List<RewardsDetailListBean> getRewardsDetailList() {
        return rewardsDetailList;
    }

    public void setRewardsDetailList(List<RewardsDetailListBean> rewardsDetailList) {
        this.rewardsDetailList = rewardsDetailList;
    }

    /**
     * The cash and score values here are ints, so they hold whole units only. Passing a double
     * such as 12.5 needs a cast, which truncates it to 12.
     */
    public static class SumRewardBean {
        private String rewardMonth;
        /**
         * recomRewardCash and recomRewardCashFormat are set separately; nothing here derives the
         * text from the number.
         */
        private int recomRewardCash;
        private String rewardMonthFormat;
        private int recomRewardScore;
        /**
         * recomCount is a plain int with no link to the size of rewardsDetailList, so a summary
         * with recomCount 3 can sit beside a list of any length.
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
     * Each row has both rewardUserId and userid as separate ints, both 0 until set. Its userType
     * code sits beside a userTypeDesc text that is not derived from it.
     */
    public static class RewardsDetailListBean {
        private int recomRewardCash;
        private String rewardMonth;
        private int recomRewardScore;
        private String rewardMonthFormat;
        private String userName;
        private int rewardUserId;
        /**
         * Accessed through getRecomlevel and setRecomlevel with a lower-case l, unlike
         * getRecomLevel on the PerCommissionDetailBean rows.
         */
        private int recomlevel;
        private int userType;
        private int userid;
        private String recomRewardCashFormat;
        private String userTypeDesc;
        private String rewardTreeId;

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

        public String getRewardTreeId() {
            return rewardTreeId;
        }

        public void setRewardTreeId(String rewardTreeId) {
            this.rewardTreeId = rewardTreeId;
        }

        public String getRecomRewardCashFormat() {
            return recomRewardCashFormat;
        }

        public void setRecomRewardCashFormat(String recomRewardCashFormat) {
            this.recomRewardCashFormat = recomRewardCashFormat;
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

        public int getRecomlevel() {
            return recomlevel;
        }

        public void setRecomlevel(int recomlevel) {
            this.recomlevel = recomlevel;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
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
    }
}
