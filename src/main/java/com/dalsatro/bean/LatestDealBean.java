/*
 * Wraps a list of deal entries under data; each entry gives dealTime and type as strings and
 * price, num and amount as numbers.
 */
package com.dalsatro.bean;

import java.util.List;

public class LatestDealBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * amount is a field of its own beside price and num; nothing here computes it from them, and
     * the class keeps no rule between the three.
     */
    public static class DataBean {

        private String dealTime;
        private String type;
        private double price;
        private int num;
        private double amount;

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
