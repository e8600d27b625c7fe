/*
 * A paged list of records. Each record has a picture, a name, a count, an area, two year fields, a
 * price and a goods code, all text except the count. It has the same shape as ConsignInSealBean,
 * except that each record here carries goodsCode instead of sellCode.
 */
package com.dalsatro.bean;

import java.util.List;

public class ConsignCanUseBean {

    /**
     * 0 when absent; it is not checked against records.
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

        private String headPic;
        private String name;
        /**
         * The only numeric field in a record; 0 when absent.
         */
        private int num;
        private String produceArea;
        private String ageYear;
        private String holdYear;
        /**
         * Text, so a price such as 12.50 keeps the form it was set in but must be parsed before
         * any sum.
         */
        private String price;
        /**
         * The one field that sets this record apart from ConsignInSealBean.RecordsBean, which has
         * sellCode in its place.
         */
        private String goodsCode;

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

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

        public String getProduceArea() {
            return produceArea;
        }

        public void setProduceArea(String produceArea) {
            this.produceArea = produceArea;
        }

        public String getAgeYear() {
            return ageYear;
        }

        public void setAgeYear(String ageYear) {
            this.ageYear = ageYear;
        }

        public String getHoldYear() {
            return holdYear;
        }

        public void setHoldYear(String holdYear) {
            this.holdYear = holdYear;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }
    }
}
