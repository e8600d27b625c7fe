/*
 * Holds a list of records alongside a totalPage count; both are plain fields, and no check ties
 * the list's size to the count.
 */
package com.dalsatro.bean;

import java.util.List;

public class FriendBean {

    /**
     * Reads 0 until set.
     */
    private int totalPage;
    private List<RecordsBean> records;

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
     * One record: a numeric id as a primitive long, which reads 0 when never set, plus name,
     * username and headPortrait strings that stay null when unset.
     */
    public static class RecordsBean {

        private long id;
        private String name;
        private String username;
        private String headPortrait;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }
    }
}
