/*
 * Carries a list of BannerDTO entries, which is null until set; each entry holds one picture
 * string.
 */
package com.dalsatro.bean;

import java.util.List;

public class BannerBean {

    private List<BannerDTO> goodsBroadcastPics;

    public List<BannerDTO> getGoodsBroadcastPics() {
        return goodsBroadcastPics;
    }

    public void setGoodsBroadcastPics(List<BannerDTO> goodsBroadcastPics) {
        this.goodsBroadcastPics = goodsBroadcastPics;
    }
}
