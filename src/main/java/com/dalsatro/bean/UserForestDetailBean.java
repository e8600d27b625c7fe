/*
 * Models a paged transaction history: the page count, a normal count and a list of records. Each
 * record has a goods name, a transaction time and a nested detail with a trade type, a yuan amount
 * and a count.
 */
package com.dalsatro.bean;

import java.util.List;

public class UserForestDetailBean {

    private int pageCount;
    /**
     * Sits at the top level beside the list, so it is one figure for the whole response rather
     * than one per record.
     */
    private int normalNum;
    private List<RecordsBean> records;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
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
         * Null when no detail was set, so check it before calling getYuanAmount or getNum on it.
         */
        private GroverAccountDetailBean groverAccountDetail;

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

        public static class GroverAccountDetailBean {

            private String treeTradeType;
            /**
             * A binary double, so decimal amounts are approximate: 0.1 + 0.2 gives
             * 0.30000000000000004, which needs rounding or formatting before display.
             */
            private double yuanAmount;
            /**
             * Primitive int, so an unset count reads 0.
             */
            private int num;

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
