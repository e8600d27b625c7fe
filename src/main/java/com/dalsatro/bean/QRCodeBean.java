/*
 * Carries a user name, a head portrait reference and a QR code address as three independent
 * strings, each null until its setter runs; nothing here builds or checks a QR code.
 */
package com.dalsatro.bean;

public class QRCodeBean {

    private String userName;
    private String headPortrait;
    private String qrCodeUrl;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
