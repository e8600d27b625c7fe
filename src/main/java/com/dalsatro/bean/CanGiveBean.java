/*
 * A list of goods records. Only the nested record type is Serializable, so single records can go
 * through Java serialization but the holder of the list cannot.
 */
package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class CanGiveBean {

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

    /**
     * Every field is a String or an int, so serializing a record needs no other Serializable
     * types.
     */
    public static class RecordsBean implements Serializable {

        private String name;
        /**
         * The count is an int; 0 when absent.
         */
        private int num;
        /**
         * The price is text, unlike num; it must be parsed before any arithmetic.
         */
        private String price;
        /**
         * headPic, goodsType, ageYear and produceArea are plain text and null when absent.
         */
        private String headPic;
        private String goodsType;
        private String ageYear;
        private String produceArea;
        private String goodsCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getAgeYear() {
            return ageYear;
        }

        public void setAgeYear(String ageYear) {
            this.ageYear = ageYear;
        }

        public String getProduceArea() {
            return produceArea;
        }

        public void setProduceArea(String produceArea) {
            this.produceArea = produceArea;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }
    }
}
