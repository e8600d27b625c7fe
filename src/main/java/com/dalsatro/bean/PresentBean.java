/*
 * Models one page of records. pageCount gives the number of pages and records holds this page's
 * entries. Each entry carries a name, a goods name, a transaction time and a nested detail object
 * with a trade type, a count, a related user name and a formatted creation time. Every value is
 * passive and set through its setter, and no field is derived from another.
 */
package com.dalsatro.bean;

import java.util.List;

public class PresentBean {

    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int pageCount;
    /**
     * Null until setRecords is called, so a caller that iterates it must handle null as well as an
     * empty list.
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

        private String name;
        private String goodsName;
        private String transactionTime;
        /**
         * Null when no detail was set, so a chained call such as getGroverAccountDetail().getNum()
         * needs a null check first.
         */
        private GroverAccountDetailBean groverAccountDetail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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
             * An unset count reads 0, which cannot be told apart from a real count of zero.
             */
            private int num;
            private String relationUserName;
            /**
             * Already formatted text; no date parsing or format check happens here.
             */
            private String createDateTimeFormat;

            public String getTreeTradeType() {
                return treeTradeType;
            }

            public void setTreeTradeType(String treeTradeType) {
                this.treeTradeType = treeTradeType;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getRelationUserName() {
                return relationUserName;
            }

            public void setRelationUserName(String relationUserName) {
                this.relationUserName = relationUserName;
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
