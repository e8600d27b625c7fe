/*
 * Carries two strings, h5RegistUrl and promotionBackground, with plain accessors. Both stay null
 * until set, and Serializable lets an instance travel whole.
 */
package com.dalsatro.bean;

import java.io.Serializable;

public class InviteBean implements Serializable {

    private String h5RegistUrl;
    private String promotionBackground;

    public String getH5RegistUrl() {
        return h5RegistUrl;
    }

    public void setH5RegistUrl(String h5RegistUrl) {
        this.h5RegistUrl = h5RegistUrl;
    }

    public String getPromotionBackground() {
        return promotionBackground;
    }

    public void setPromotionBackground(String promotionBackground) {
        this.promotionBackground = promotionBackground;
    }
}
