/*
 * A paged list of records. Each record has a goods name, a transaction time and a nested detail
 * object with amount, price, count and preformatted text. It only holds data; the one piece of
 * behavior is the detail object's default instance.
 */
package com.dalsatro.bean;

import java.util.List;

public class AssetDealBean {

    /**
     * Page count as received; 0 when absent.
     */
    private int pageCount;
    /**
     * Null until set; check it before iterating.
     */
    private List<RecordsBean> records;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String goodsName;
        private String transactionTime;
        /**
         * Starts as an empty detail object, so getGroverAccountDetail() returns non-null unless
         * setGroverAccountDetail(null) is called; in that empty object the numbers read 0 and the
         * strings read null.
         */
        private GroverAccountDetailBean groverAccountDetail = new GroverAccountDetailBean();

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public GroverAccountDetailBean getGroverAccountDetail() {
            return groverAccountDetail;
        }

        public void setGroverAccountDetail(GroverAccountDetailBean groverAccountDetail) {
            this.groverAccountDetail = groverAccountDetail;
        }

        /**
         * Keeps numbers and their display strings side by side; nothing here derives one from the
         * other, so each must be set on its own.
         */
        public static class GroverAccountDetailBean {

            private String treeTradeType;
            /**
             * Amounts are doubles. A record with num 3 and unitPrice 2.5 carries whatever
             * yuanAmount was set, not a computed 7.5.
             */
            private double yuanAmount;
            private double unitPrice;
            private int num;
            /**
             * Display strings are null when absent, unlike the numeric fields, which default to 0.
             */
            private String amountFormat;
            private String priceFormat;
            private String createDateTimeFormat;

            public String getTreeTradeType() {
                return treeTradeType;
            }

            public void setTreeTradeType(String treeTradeType) {
                this.treeTradeType = treeTradeType;
            }

            public double getYuanAmount() {
                return yuanAmount;
            }

            public void setYuanAmount(double yuanAmount) {
                this.yuanAmount = yuanAmount;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getAmountFormat() {
                return amountFormat;
            }

            public void setAmountFormat(String amountFormat) {
                this.amountFormat = amountFormat;
            }

            public String getPriceFormat() {
                return priceFormat;
            }

            public void setPriceFormat(String priceFormat) {
                this.priceFormat = priceFormat;
            }

            public String getCreateDateTimeFormat() {
                return createDateTimeFormat;
            }

            public void setCreateDateTimeFormat(String createDateTimeFormat) {
                this.createDateTimeFormat = createDateTimeFormat;
            }
        }
    }
}
