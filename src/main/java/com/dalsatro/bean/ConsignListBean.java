/*
 * Holds a size value and a list of DateBean records. Each record has a sell code, a status, a unit
 * price, three counts and a nested GoodsBean. Both records and their goods are Serializable, so a
 * record together with its goods can go through Java serialization, for example as an Intent
 * extra.
 */
package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class ConsignListBean {

    /**
     * Size as received; it is not derived from the list, so it may differ from getDate().size().
     */
    private int size;
    /**
     * The list field is named date and holds DateBean records; null until set.
     */
    private List<DateBean> date;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    public static class DateBean implements Serializable {

        private String sellCode;
        private String sellStatus;
        /**
         * The unit price is a double here, unlike the text prices in the other consignment beans.
         */
        private double unitPrice;
        /**
         * Three separate counts; nothing here checks that reachNum plus remainNum equals totalNum,
         * so values such as 10, 4 and 5 are kept as given.
         */
        private int totalNum;
        private int reachNum;
        private int remainNum;
        /**
         * Null until set; it has to be a Serializable type, or serializing a DateBean that holds
         * it would fail.
         */
        private GoodsBean goods;

        public String getSellCode() {
            return sellCode;
        }

        public void setSellCode(String sellCode) {
            this.sellCode = sellCode;
        }

        public String getSellStatus() {
            return sellStatus;
        }

        public void setSellStatus(String sellStatus) {
            this.sellStatus = sellStatus;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getReachNum() {
            return reachNum;
        }

        public void setReachNum(int reachNum) {
            this.reachNum = reachNum;
        }

        public int getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * Serializable because DateBean holds it; all four of its fields are text.
         */
        public static class GoodsBean implements Serializable {

            private String name;
            private String haveYear;
            private String produceArea;
            private String headPic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHaveYear() {
                return haveYear;
            }

            public void setHaveYear(String haveYear) {
                this.haveYear = haveYear;
            }

            public String getProduceArea() {
                return produceArea;
            }

            public void setProduceArea(String produceArea) {
                this.produceArea = produceArea;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }
        }
    }
}
