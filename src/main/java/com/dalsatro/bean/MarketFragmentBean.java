/*
 * Holds a totalNum count with a list of goods records, each a goodsCode, name, headPic, a double
 * price and an int number. Both the outer class and its records implement Serializable, so the
 * whole object, records included, can be written by Java serialization as long as the list itself
 * is serializable.
 */
package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class MarketFragmentBean implements Serializable {

    /**
     * Plain count beside records; no check ties it to the list's size.
     */
    private int totalNum;
    private List<RecordsBean> records;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements Serializable {

        private String goodsCode;
        private String name;
        private String headPic;
        private double price;
        /**
         * Reads 0 when the field was never set.
         */
        private int number;

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
