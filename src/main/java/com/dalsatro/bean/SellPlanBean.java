/*
 * Describes one sell plan with a name, a username, a head portrait reference and a total count.
 * The strings default to null and totalNum to 0 until their setters run.
 */
package com.dalsatro.bean;

public class SellPlanBean {

    private String name;
    private String username;
    private String headPortrait;
    /**
     * Stored as given; nothing here checks that it is positive.
     */
    private int totalNum;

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

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
