/*
 * A list of DataBean records together with a total count; only getters and setters.
 */
package com.dalsatro.bean;

import java.util.List;

public class AgentBean {

    /**
     * Separate from records.size(); nothing here keeps the two in step.
     */
    private int totalCount;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<DataBean> records;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataBean> getRecords() {
        return records;
    }

    public void setRecords(List<DataBean> records) {
        this.records = records;
    }

    /**
     * One record with three text fields, each null until set.
     */
    public static class DataBean {

        private String userHeadPortrait;
        private String name;
        private String userName;

        public String getUserHeadPortrait() {
            return userHeadPortrait;
        }

        public void setUserHeadPortrait(String userHeadPortrait) {
            this.userHeadPortrait = userHeadPortrait;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
