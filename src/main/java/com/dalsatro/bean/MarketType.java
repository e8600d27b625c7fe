/*
 * Plain holder for a name, a goodsCode and a purchaseAgreementUrl as strings; each is null until
 * its setter runs, and the getters return the stored values unchanged.
 */
package com.dalsatro.bean;

public class MarketType {

    private String name;
    private String goodsCode;
    private String purchaseAgreementUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getPurchaseAgreementUrl() {
        return purchaseAgreementUrl;
    }

    public void setPurchaseAgreementUrl(String purchaseAgreementUrl) {
        this.purchaseAgreementUrl = purchaseAgreementUrl;
    }
}
