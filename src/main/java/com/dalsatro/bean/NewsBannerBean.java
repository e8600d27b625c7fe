/*
 * Holds banner data as four separate string lists: headPics, titles, newsUrls and descriptions.
 * Each is set on its own and nothing here keeps their lengths equal, so reading the same index
 * from each list needs a bounds check per list.
 */
package com.dalsatro.bean;

import java.util.List;

public class NewsBannerBean {

    private List<String> headPics;
    private List<String> titles;
    private List<String> newsUrls;
    private List<String> descriptions;

    public List<String> getHeadPics() {
        return headPics;
    }

    public void setHeadPics(List<String> headPics) {
        this.headPics = headPics;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public List<String> getNewsUrls() {
        return newsUrls;
    }

    public void setNewsUrls(List<String> newsUrls) {
        this.newsUrls = newsUrls;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(List<String> descriptions) {
        this.descriptions = descriptions;
    }
}
