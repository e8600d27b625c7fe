/*
 * Holds a page count and a list of score records whose nested type has no fields, so each entry
 * carries no data beyond its place in the list.
 */
package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class UserScoreBean {

    private int pageCount;
    private List<RecordsBean> records;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements Serializable {

    }
}
