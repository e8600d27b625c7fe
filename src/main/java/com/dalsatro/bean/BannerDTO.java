/*
 * One banner entry: a single picture string with a getter and a setter.
 */
package com.dalsatro.bean;

public class BannerDTO {

    private String broadcastPic;

    public String getBroadcastPic() {
        return broadcastPic;
    }

    public void setBroadcastPic(String broadcastPic) {
        this.broadcastPic = broadcastPic;
    }
}
