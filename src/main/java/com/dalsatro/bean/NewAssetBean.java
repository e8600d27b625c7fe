/*
 * Holds an asset summary and its list of held goods. The totals totalAssets, totalMarketValue,
 * canUseAccount, totalTreesCount and frozenAccount are all strings stored as given, so no sum over
 * records is made here and any arithmetic on them needs parsing first. Only the nested RecordsBean
 * implements Serializable; the outer class does not, so records can be serialized alone but a
 * whole NewAssetBean cannot.
 */
package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class NewAssetBean {

    private String totalAssets;
    private String totalMarketValue;
    private String canUseAccount;
    private String totalTreesCount;
    private String frozenAccount;
    /**
     * Null until setRecords runs; the getter returns the stored list itself, so changes made
     * through it show in this bean.
     */
    private List<RecordsBean> records;

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getTotalMarketValue() {
        return totalMarketValue;
    }

    public void setTotalMarketValue(String totalMarketValue) {
        this.totalMarketValue = totalMarketValue;
    }

    public String getCanUseAccount() {
        return canUseAccount;
    }

    public void setCanUseAccount(String canUseAccount) {
        this.canUseAccount = canUseAccount;
    }

    public String getTotalTreesCount() {
        return totalTreesCount;
    }

    public void setTotalTreesCount(String totalTreesCount) {
        this.totalTreesCount = totalTreesCount;
    }

    public String getFrozenAccount() {
        return frozenAccount;
    }

    public void setFrozenAccount(String frozenAccount) {
        this.frozenAccount = frozenAccount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One held item: an id, a goodsType, the strings goodsCode, name, headPic, haveYear,
     * produceArea, price and marketValue, and a normalNum count.
     */
    public static class RecordsBean implements Serializable {

        /**
         * A Long, not a long, so it is null when never set, and unboxing it into a long then
         * throws a NullPointerException.
         */
        private Long id;
        private String goodsCode;
        /**
         * Integer for the same reason as id: it can be null, which an int cannot.
         */
        private Integer goodsType;
        private String name;
        private String headPic;
        private String haveYear;
        private String produceArea;
        private String price;
        /**
         * Primitive int, so it reads 0 when never set rather than null as id and goodsType do.
         */
        private int normalNum;
        private String marketValue;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public Integer getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(Integer goodsType) {
            this.goodsType = goodsType;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getNormalNum() {
            return normalNum;
        }

        public void setNormalNum(int normalNum) {
            this.normalNum = normalNum;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }
    }
}
