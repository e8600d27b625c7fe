/*
 * Wraps a list of sale entries, each with a type, a price and a count.
 */
package com.dalsatro.bean;

import java.util.List;

public class ReadySaleBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String type;
        /**
         * The price is kept as text, so "10.5" stays a string and must be parsed before any
         * comparison or sum.
         */
        private String price;
        /**
         * Primitive int, so an unset count reads 0.
         */
        private int num;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
