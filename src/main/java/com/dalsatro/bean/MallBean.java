/*
 * Holds one page of mall goods: a totalPage count and a list of records, each a set of display
 * strings. Every field is stored and returned unchanged, with null for any string or list never
 * set and 0 for totalPage.
 */
package com.dalsatro.bean;

import java.util.List;

public class MallBean {

    private int totalPage;
    private List<RecordsBean> records;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One item: goodsCode, name, title, activityTitle and headPic, plus the figures price,
     * haveYearNum, treeAge and produceArea, all kept as strings.
     */
    public static class RecordsBean {

        private String goodsCode;
        private String name;
        private String title;
        /**
         * A string, unlike the double prices in MarketFragmentBean and LatestDealBean, so any
         * arithmetic on it needs parsing first, and text that is not a number will fail that
         * parse.
         */
        private String price;
        private String activityTitle;
        private String headPic;
        /**
         * Held as text, so no unit or range is checked here.
         */
        private String haveYearNum;
        private String treeAge;
        private String produceArea;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getHaveYearNum() {
            return haveYearNum;
        }

        public void setHaveYearNum(String haveYearNum) {
            this.haveYearNum = haveYearNum;
        }

        public String getTreeAge() {
            return treeAge;
        }

        public void setTreeAge(String treeAge) {
            this.treeAge = treeAge;
        }

        public String getProduceArea() {
            return produceArea;
        }

        public void setProduceArea(String produceArea) {
            this.produceArea = produceArea;
        }
    }
}
