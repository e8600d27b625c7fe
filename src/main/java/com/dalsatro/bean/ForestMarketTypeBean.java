/*
 * Wraps a list of records, each with a name, a goodsCode and a purchaseAgreementUrl as strings;
 * records stays null until set.
 */
package com.dalsatro.bean;

import java.util.List;

public class ForestMarketTypeBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Carries the same three string fields as MarketType but is a separate class, so one cannot be
     * passed where the other is expected.
     */
    public static class RecordsBean {

        private String name;
        private String goodsCode;
        private String purchaseAgreementUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getPurchaseAgreementUrl() {
            return purchaseAgreementUrl;
        }

        public void setPurchaseAgreementUrl(String purchaseAgreementUrl) {
            this.purchaseAgreementUrl = purchaseAgreementUrl;
        }
    }
}
