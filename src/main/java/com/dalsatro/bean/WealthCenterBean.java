/*
 * Collects a total reward, a total score and six nested reward sections, each a mutable holder
 * with plain getters and setters and no logic. A caller fills each nested bean through its setters
 * and attaches it to the outer object; readers go the other way through the getters, and each
 * section is null until attached. Nothing computes totalReward or totalScore from the sections, so
 * any sum across them holds only if the filling code makes it so. The sections store cash in
 * different types: double in one, int in one and String in four.
 */
package com.dalsatro.bean;

public class WealthCenterBean {

    /**
     * A double that defaults to 0.0. It is paired with totalRewardFormat, which is set on its own
     * and does not follow changes to this value.
     */
    private double totalReward;
    private String totalRewardFormat;
    private ServicerChannelRewardBean servicerChannelReward;
    private ServicerPercentRewardBean servicerPercentReward;
    private AddRewardBean addReward;
    private RecomRewardBean recomReward;
    private DistrRewardBean distrReward;
    private ShareBonusRewardBean shareBonusReward;
    /**
     * An int that defaults to 0; it is not summed from recomRewardScore or any other score field
     * here.
     */
    private int totalScore;

    public double getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(double totalReward) {
        this.totalReward = totalReward;
    }

    public String getTotalRewardFormat() {
        return totalRewardFormat;
    }

    public void setTotalRewardFormat(String totalRewardFormat) {
        this.totalRewardFormat = totalRewardFormat;
    }

    public ServicerChannelRewardBean getServicerChannelReward() {
        return servicerChannelReward;
    }

    public void setServicerChannelReward(ServicerChannelRewardBean servicerChannelReward) {
        this.servicerChannelReward = servicerChannelReward;
    }

    public ServicerPercentRewardBean getServicerPercentReward() {
        return servicerPercentReward;
    }

    public void setServicerPercentReward(ServicerPercentRewardBean servicerPercentReward) {
        this.servicerPercentReward = servicerPercentReward;
    }

    public AddRewardBean getAddReward() {
        return addReward;
    }

    public void setAddReward(AddRewardBean addReward) {
        this.addReward = addReward;
    }

    public RecomRewardBean getRecomReward() {
        return recomReward;
    }

    public void setRecomReward(RecomRewardBean recomReward) {
        this.recomReward = recomReward;
    }

    public DistrRewardBean getDistrReward() {
        return distrReward;
    }

    public void setDistrReward(DistrRewardBean distrReward) {
        this.distrReward = distrReward;
    }

    public ShareBonusRewardBean getShareBonusReward() {
        return shareBonusReward;
    }

    public void setShareBonusReward(ShareBonusRewardBean shareBonusReward) {
        this.shareBonusReward = shareBonusReward;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Its cash field is serviceRewardCash, without the r that ServicerPercentRewardBean uses in
     * servicerRewardCash, so the accessor names differ by that letter. Fields and methods are
     * interleaved, and member order has no effect on behaviour.
     */
    public static class ServicerChannelRewardBean {
        private String serviceRewardCashFormat;
        private int orderCount;
        /**
         * serviceRewardCash, buyAmount and servicerAmount are doubles defaulting to 0.0.
         * orderCount and servicerId are ints defaulting to 0, so an unset section cannot be told
         * from one with zero orders.
         */
        private double serviceRewardCash;
        private int servicerId;
        private double buyAmount;
        private String rewardMonthFormat;
        private String rewardName;
        private String rewardMonth;
        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }
        /**
         * This field has no initialiser, so declaring it between methods leaves it at 0.0 until
         * setServicerAmount runs.
         */
        private double servicerAmount;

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
    }

    /**
     * All three fields are Strings, including servicerRewardCash, so a reader who wants a number
     * must parse it. Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on text that is not a number.
     */
    public static class ServicerPercentRewardBean {
        private String servicerRewardCash;
        private String rewardName;

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public String getServicerRewardCash() {
            return servicerRewardCash;
        }

        public void setServicerRewardCash(String servicerRewardCash) {
            this.servicerRewardCash = servicerRewardCash;
        }

        public String getServicerRewardCashFormat() {
            return servicerRewardCashFormat;
        }

        public void setServicerRewardCashFormat(String servicerRewardCashFormat) {
            this.servicerRewardCashFormat = servicerRewardCashFormat;
        }

        /**
         * The methods above refer to this field even though it is declared after them, because a
         * field's scope is its whole class body.
         */
        private String servicerRewardCashFormat;
    }

    /**
     * Both the cash value and its Format text are Strings stored separately, so the two can differ
     * if only one setter runs.
     */
    public static class AddRewardBean {
        private String addRewardCash;
        private String rewardName;

        public String getAddRewardCashFormat() {
            return addRewardCashFormat;
        }

        public void setAddRewardCashFormat(String addRewardCashFormat) {
            this.addRewardCashFormat = addRewardCashFormat;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        private String addRewardCashFormat;

        public String getAddRewardCash() {
            return addRewardCash;
        }

        public void setAddRewardCash(String addRewardCash) {
            this.addRewardCash = addRewardCash;
        }


    }

    /**
     * The only section that keeps its cash as an int and that carries month and user fields. Its
     * tree id is reached through getRewardTreeId, while the RecommendBean records use
     * getRewardTree_Id for a field of similar name.
     */
    public static class RecomRewardBean {
        private int recomRewardCash;
        private int recomCount;
        private String recomRewardCashFormat;
        private int recomRewardScore;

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

        private String rewardTreeId;

        public int getRecomCount() {
            return recomCount;
        }

        public void setRecomCount(int recomCount) {
            this.recomCount = recomCount;
        }
        private String rewardName;

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public String getRecomRewardCashFormat() {
            return recomRewardCashFormat;
        }

        public void setRecomRewardCashFormat(String recomRewardCashFormat) {
            this.recomRewardCashFormat = recomRewardCashFormat;
        }
        /**
         * rewardUserId defaults to 0, and rewardMonth and rewardMonthFormat stay null until their
         * setters run.
         */
        private int rewardUserId;
        private String rewardMonthFormat;
        private String rewardMonth;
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
    }

    /**
     * The cash value and its Format text are both Strings set independently, and neither is
     * derived from the other.
     */
    public static class DistrRewardBean {
        private String rewardName;
        private String distrRewardCash;

        public String getDistrRewardCashFormat() {
            return distrRewardCashFormat;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public void setDistrRewardCashFormat(String distrRewardCashFormat) {
            this.distrRewardCashFormat = distrRewardCashFormat;
        }

        private String distrRewardCashFormat;

        public String getDistrRewardCash() {
            return distrRewardCash;
        }

        public void setDistrRewardCash(String distrRewardCash) {
            this.distrRewardCash = distrRewardCash;
        }
    }

    /**
     * shareBonusRewardCash and its Format partner are Strings, null until set, and neither is
     * derived from the other.
     */
    public static class ShareBonusRewardBean {
        private String rewardName;

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        private String shareBonusRewardCash;

        public String getShareBonusRewardCash() {
            return shareBonusRewardCash;
        }

        public void setShareBonusRewardCash(String shareBonusRewardCash) {
            this.shareBonusRewardCash = shareBonusRewardCash;
        }

        public String getShareBonusRewardCashFormat() {
            return shareBonusRewardCashFormat;
        }

        public void setShareBonusRewardCashFormat(String shareBonusRewardCashFormat) {
            this.shareBonusRewardCashFormat = shareBonusRewardCashFormat;
        }

        private String shareBonusRewardCashFormat;
    }
}
