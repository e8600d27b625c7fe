/*
 * Holds four int counts and one boolean flag, each behind a plain getter and setter, with no
 * checks linking them.
 */
package com.dalsatro.bean;

public class ExchangeBean {


    /**
     * availableNum : 122
     * expendingNum : 0
     * surplusNum : 0
     * exchangeNum : 92
     * isExchange : false
     */

    private int availableNum;
    /**
     * No relation among the counts is enforced. The sample block pairs availableNum 122 and
     * exchangeNum 92 with surplusNum 0, so surplus cannot be assumed to equal available minus
     * exchanged.
     */
    private int expendingNum;
    private int surplusNum;
    private int exchangeNum;
    private boolean isExchange;

    public int getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(int availableNum) {
        this.availableNum = availableNum;
    }

    public int getExpendingNum() {
        return expendingNum;
    }

    public void setExpendingNum(int expendingNum) {
        this.expendingNum = expendingNum;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    /**
     * The getter is named isIsExchange, so bean introspection sees the property as isExchange.
     */
    public boolean isIsExchange() {
        return isExchange;
    }

    public void setIsExchange(boolean isExchange) {
        this.isExchange = isExchange;
    }
}
