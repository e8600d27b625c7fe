/*
 * Carries the detail of one market item as flat data: text and picture fields, price strings,
 * stock and age counts, date strings and a list of banner pictures. Each member is a plain field
 * with a matching getter and setter, with no checks or conversion between them. Several fields are
 * typed Object, and the counts and the flag use boxed Integer and Boolean, so any of them may be
 * null. Readers must check the value before unboxing or casting it.
 */
package com.dalsatro.bean;

import java.util.List;

/**
 * 集市的商品详情
 */
public class MarketDetailBean {

    /**
     * Object-typed fields accept any value set into them, so a reader must check the runtime type
     * before casting, or a ClassCastException follows.
     */
    private Object message;
    private String haveYear;
    private String detailWebUrl;
    private String headPic;
    private String perOutput;
    private String produceArea;
    private String currentPrice;
    /**
     * The field keeps the is prefix while its accessors are getAdvanceSale and setAdvanceSale, so
     * a field-name mapper matches isAdvanceSale while bean introspection sees a property named
     * advanceSale. As a boxed Boolean it is null when unset, and testing it directly in an if
     * throws NullPointerException.
     */
    private Boolean isAdvanceSale;
    private Object memberPrice;
    private Object memberDesc;
    private String title;
    private Object activityTitle;
    private String name;
    private Object num;
    private String goodsCode;
    private Object exchangeName;
    private Object exchangeNum;
    private Object exchangeGoodsCode;
    private String purchaseAgreementUrl;
    /**
     * Integer rather than int, so null means not set; for example, int s = getStock() throws
     * NullPointerException when stock is null.
     */
    private Integer stock;
    /**
     * A number held apart from the string haveYear, so setting one does not update the other.
     */
    private Integer haveYearNum;
    private Integer treeAge;
    /**
     * Dates are kept as plain strings with no parsing, so whatever format is set is returned
     * unchanged.
     */
    private String plantDate;
    private String harvestTime;
    /**
     * harvestTime and harvestTimeDate are independent strings, and nothing derives one from the
     * other.
     */
    private String harvestTimeDate;
    /**
     * Stored and returned by reference and null when unset, so iterate it only after a null check.
     */
    private List<String> bannerPics;

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getHaveYear() {
        return haveYear;
    }

    public void setHaveYear(String haveYear) {
        this.haveYear = haveYear;
    }

    public String getDetailWebUrl() {
        return detailWebUrl;
    }

    public void setDetailWebUrl(String detailWebUrl) {
        this.detailWebUrl = detailWebUrl;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPerOutput() {
        return perOutput;
    }

    public void setPerOutput(String perOutput) {
        this.perOutput = perOutput;
    }

    public String getProduceArea() {
        return produceArea;
    }

    public void setProduceArea(String produceArea) {
        this.produceArea = produceArea;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public Boolean getAdvanceSale() {
        return isAdvanceSale;
    }

    public void setAdvanceSale(Boolean advanceSale) {
        isAdvanceSale = advanceSale;
    }

    public Object getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Object memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Object getMemberDesc() {
        return memberDesc;
    }

    public void setMemberDesc(Object memberDesc) {
        this.memberDesc = memberDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(Object activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getNum() {
        return num;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public Object getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(Object exchangeName) {
        this.exchangeName = exchangeName;
    }

    public Object getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(Object exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public Object getExchangeGoodsCode() {
        return exchangeGoodsCode;
    }

    public void setExchangeGoodsCode(Object exchangeGoodsCode) {
        this.exchangeGoodsCode = exchangeGoodsCode;
    }

    public String getPurchaseAgreementUrl() {
        return purchaseAgreementUrl;
    }

    public void setPurchaseAgreementUrl(String purchaseAgreementUrl) {
        this.purchaseAgreementUrl = purchaseAgreementUrl;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Integer getHaveYearNum() {
        return haveYearNum;
    }

    public void setHaveYearNum(Integer haveYearNum) {
        this.haveYearNum = haveYearNum;
    }

    public Integer getTreeAge() {
        return treeAge;
    }

    public void setTreeAge(Integer treeAge) {
        this.treeAge = treeAge;
    }

    public String getPlantDate() {
        return plantDate;
    }

    public void setPlantDate(String plantDate) {
        this.plantDate = plantDate;
    }

    public String getHarvestTime() {
        return harvestTime;
    }

    public void setHarvestTime(String harvestTime) {
        this.harvestTime = harvestTime;
    }

    public String getHarvestTimeDate() {
        return harvestTimeDate;
    }

    public void setHarvestTimeDate(String harvestTimeDate) {
        this.harvestTimeDate = harvestTimeDate;
    }

    public List<String> getBannerPics() {
        return bannerPics;
    }

    public void setBannerPics(List<String> bannerPics) {
        this.bannerPics = bannerPics;
    }
}
