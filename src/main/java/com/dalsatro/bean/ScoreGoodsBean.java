/*
 * Holds a list of goods entries, each with a goods code, a name, a picture reference and an
 * integer score count.
 */
package com.dalsatro.bean;

import java.util.List;

public class ScoreGoodsBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        /**
         * Kept as text, so a code such as "007" keeps its leading zeros.
         */
        private String goodsCode;
        private String name;
        private String headPic;
        /**
         * Primitive int, so an unset score count reads 0.
         */
        private int scoreCount;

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

        public int getScoreCount() {
            return scoreCount;
        }

        public void setScoreCount(int scoreCount) {
            this.scoreCount = scoreCount;
        }
    }
}
