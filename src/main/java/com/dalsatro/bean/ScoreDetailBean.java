/*
 * Holds a list of score history entries, each with a title, a creation time description, an amount
 * description and an exchange flag.
 */
package com.dalsatro.bean;

import java.util.List;

public class ScoreDetailBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String title;
        /**
         * The Desc fields are display text, stored exactly as given, with no parsing into dates or
         * numbers.
         */
        private String createTimeDesc;
        private String amountDesc;
        /**
         * Reads false when never set; its getter uses the get prefix rather than is.
         */
        private boolean exchange;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTimeDesc() {
            return createTimeDesc;
        }

        public void setCreateTimeDesc(String createTimeDesc) {
            this.createTimeDesc = createTimeDesc;
        }

        public String getAmountDesc() {
            return amountDesc;
        }

        public void setAmountDesc(String amountDesc) {
            this.amountDesc = amountDesc;
        }

        public boolean getExchange() {
            return exchange;
        }

        public void setExchange(boolean exchange) {
            this.exchange = exchange;
        }
    }
}
