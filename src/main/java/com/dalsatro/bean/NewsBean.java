/*
 * Holds one page of news: pageNum and totalPage as ints, and a list of records each with a title,
 * headPic, showType, showTime, newsUrl and description, all strings. Only RecordsBean implements
 * Serializable, so a single news record can be serialized alone while the page object cannot.
 */
package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean {

    /**
     * Reads 0 when unset, like totalPage; no check keeps pageNum at or below totalPage.
     */
    private int pageNum;
    private int totalPage;
    private List<RecordsBean> records;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One article; showTime is kept as text, so no date parsing or time zone is applied here.
     */
    public static class RecordsBean implements Serializable {

        private String title;
        private String headPic;
        private String showType;
        private String showTime;
        /**
         * Stored as given; nothing here checks that it is a well-formed address.
         */
        private String newsUrl;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
