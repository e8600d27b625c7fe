/*
 * A list of records, each with a draw type, a bank account, a formatted creation time, an amount
 * and a status; it holds data only.
 */
package com.dalsatro.bean;

import java.util.List;

public class AssetWithdrawBean {

    /**
     * Null until set; check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        /**
         * Type and status are free text, not enums, so whatever value is set is kept unchanged.
         */
        private String drawType;
        private String bankAccount;
        /**
         * Already formatted text; nothing here parses dates.
         */
        private String createTimeFormat;
        /**
         * The only numeric field in a record; 0.0 when absent.
         */
        private double amount;
        private String status;

        public String getDrawType() {
            return drawType;
        }

        public void setDrawType(String drawType) {
            this.drawType = drawType;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getCreateTimeFormat() {
            return createTimeFormat;
        }

        public void setCreateTimeFormat(String createTimeFormat) {
            this.createTimeFormat = createTimeFormat;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
