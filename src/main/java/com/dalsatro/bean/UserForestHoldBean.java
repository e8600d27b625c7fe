/*
 * Holds three integer counts, normal, locked and sell plan, each 0 until set; nothing here keeps
 * them in step or adds them up.
 */
package com.dalsatro.bean;

public class UserForestHoldBean {

    private int normalNum;
    private int lockNum;
    private int sellPlanNum;

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    public int getSellPlanNum() {
        return sellPlanNum;
    }

    public void setSellPlanNum(int sellPlanNum) {
        this.sellPlanNum = sellPlanNum;
    }
}
