/*
 * Models an asset summary page: an account balance, optional total asset and market value figures,
 * a page count and a list of holdings. Each holding carries a name, a picture reference, a normal
 * count, a held year string, a production area and optional price and increment figures. Boxed
 * Double fields stay null when unset, while the primitive ones fall back to 0.
 */
package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class UserAssetBean {

    /**
     * Primitive double, so a missing balance reads 0.0 and cannot be told apart from a real zero.
     */
    private double account;
    /**
     * Boxed, so it stays null when unset. Assigning it to a double or using it in arithmetic
     * unboxes it and throws NullPointerException on null.
     */
    private Double totalAssets;
    private Double totalMarketValue;
    private int pageCount;
    private List<RecordsBean> records;

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public Double getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(Double totalAssets) {
        this.totalAssets = totalAssets;
    }

    public Double getTotalMarketValue() {
        return totalMarketValue;
    }

    public void setTotalMarketValue(Double totalMarketValue) {
        this.totalMarketValue = totalMarketValue;
    }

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

    public static class RecordsBean implements Serializable {

        // Read after AssetActivity turns a record into the NewAssetBean.RecordsBean the detail screen takes.
        private Long id;
        private String goodsCode;
        private Integer goodsType;
        private String name;
        private String headPic;
        private int normalNum;
        /**
         * Kept as text, so a value such as "3" is not a number until it is parsed.
         */
        private String haveYear;
        private String produceArea;
        /**
         * Price and increment are boxed Double like totalAssets, so an expression such as price *
         * normalNum throws when price is null.
         */
        private Double price;
        private Double increment;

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

        public int getNormalNum() {
            return normalNum;
        }

        public void setNormalNum(int normalNum) {
            this.normalNum = normalNum;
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

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Double getIncrement() {
            return increment;
        }

        public void setIncrement(Double increment) {
            this.increment = increment;
        }
    }
}
