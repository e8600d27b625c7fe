/*
 * A list of records, each with a phone, a count, a unit price, a creation time and a commission;
 * it holds data only.
 */
package com.dalsatro.bean;

import java.util.List;

public class AssetPromotionBean {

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

        private String phone;
        private int num;
        /**
         * Its accessors are getuPrice and setuPrice, which keep the field's lowercase u after get
         * and set.
         */
        private double uPrice;
        /**
         * The time is kept as text; nothing here parses it.
         */
        private String createTime;
        /**
         * Stored as given; it is not computed here from num and uPrice.
         */
        private double commissionAmount;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getuPrice() {
            return uPrice;
        }

        public void setuPrice(double uPrice) {
            this.uPrice = uPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(double commissionAmount) {
            this.commissionAmount = commissionAmount;
        }
    }
}
