/*
 * Carries one goods detail as returned by the goods-code lookups in TimeForstApi: names and
 * titles, quantities, the exchange fields, planting and harvest times, prices, banner pictures and
 * web links. Only getMemberPrice adds logic, replacing a null member price with 0.0. Serializable
 * lets the whole detail be passed on, provided the contents of bannerPics and message are
 * serializable themselves; otherwise serialization throws NotSerializableException.
 */
package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class ForestDetailBean implements Serializable {

    /**
     * activityTitle : 测试活动标题
     * title : 这是测试苗种标题
     * num : 20
     * goodsCode : tree00000
     * exchangeNum : 10
     * exchangeGoodsCode : tree11
     * plantDate : 2017-08-31 00:00:00
     * harvestTime : 2017-09-08 23:59:50
     * message :
     * haveYear : 0.0233 小时
     * purchaseAgreementUrl : www.baidu.com
     */


    private String name;
    private String activityTitle;
    /**
     * num, exchangeNum and stock are ints, so a missing value reads 0, which cannot be told from a
     * real zero.
     */
    private int num;
    private String goodsCode;
    /**
     * exchangeName, exchangeNum and exchangeGoodsCode are stored apart from goodsCode, and this
     * class checks no link between them.
     */
    private String exchangeName;
    private int exchangeNum;
    private String exchangeGoodsCode;
    /**
     * Dates and times are kept as raw strings, so any parsing or comparison is left to the caller.
     */
    private String plantDate;
    /**
     * haveYear is text, not a number, so a value that carries a unit, as in the sample, is stored
     * unparsed.
     */
    private String haveYear;
    private String harvestTime;
    private String headPic;
    /**
     * message is typed Object, so its runtime type depends on the converter, and callers must
     * check it before casting.
     */
    private Object message;
    private String purchaseAgreementUrl;
    private int stock;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    private String title;
    /**
     * currentPrice is a boxed Double returned unchanged, so a missing price comes back as null,
     * and unboxing it to double throws NullPointerException.
     */
    private Double currentPrice;
    /**
     * isAdvanceSale is a primitive, so an unset flag reads false.
     */
    private boolean isAdvanceSale;
    private Double memberPrice;
    private String memberDesc;
    private String perOutput;
    private String outputUnit;
    private String produceArea;
    private String detailWebUrl;
    public String getPurchaseAgreementUrl() {
        return purchaseAgreementUrl;
    }

    public void setPurchaseAgreementUrl(String purchaseAgreementUrl) {
        this.purchaseAgreementUrl = purchaseAgreementUrl;
    }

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

    /**
     * bannerPics is null until set. The getter hands back the stored list itself, so changes made
     * through it change this bean.
     */
    private List<String> bannerPics;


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

    public String getOutputUnit() {
        return outputUnit;
    }

    public void setOutputUnit(String outputUnit) {
        this.outputUnit = outputUnit;
    }

    public String getProduceArea() {
        return produceArea;
    }

    public void setProduceArea(String produceArea) {
        this.produceArea = produceArea;
    }

    public Double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public boolean isIsAdvanceSale() {
        return isAdvanceSale;
    }

    public void setIsAdvanceSale(boolean isAdvanceSale) {
        this.isAdvanceSale = isAdvanceSale;
    }

    public Double getMemberPrice() {
        // A null memberPrice yields 0.00 autoboxed to Double, so callers never get null here; an
        // absent member price reads as 0.0 while the field itself stays null.
        if (memberPrice == null) {
            return 0.00;
        }
        return memberPrice;
    }

    public void setMemberPrice(Double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMemberDesc() {
        return memberDesc;
    }

    public void setMemberDesc(String memberDesc) {
        this.memberDesc = memberDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public String getExchangeGoodsCode() {
        return exchangeGoodsCode;
    }

    public void setExchangeGoodsCode(String exchangeGoodsCode) {
        this.exchangeGoodsCode = exchangeGoodsCode;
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

    public List<String> getBannerPics() {
        return bannerPics;
    }

    public void setBannerPics(List<String> bannerPics) {
        this.bannerPics = bannerPics;
    }

}
