/*
 * Holds five text values for one promotion entry: a title, body content, a registration address
 * and two image references. Each is read and written through a plain getter and setter with no
 * checks, so a field left unset stays null.
 */
package com.dalsatro.bean;

public class PopularizerBean {

    private String title;
    private String content;
    /**
     * Kept as a plain string; nothing here parses it or checks that it is an address.
     */
    private String registUrl;
    private String littleImage;
    private String popularImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRegistUrl() {
        return registUrl;
    }

    public void setRegistUrl(String registUrl) {
        this.registUrl = registUrl;
    }

    public String getLittleImage() {
        return littleImage;
    }

    public void setLittleImage(String littleImage) {
        this.littleImage = littleImage;
    }

    public String getPopularImage() {
        return popularImage;
    }

    public void setPopularImage(String popularImage) {
        this.popularImage = popularImage;
    }
}
