/*
 * Holds commission amounts and order counts as plain fields with getters and setters. It
 * implements Serializable, and all six fields are primitives, so they serialize by default.
 */
package com.dalsatro.bean;

import java.io.Serializable;

public class AdvertiseBean implements Serializable {

    /**
     * yesterdayCommission : 2.0
     * todayCommission : 3.2
     * totalCommission : 3.2
     * todayOrderCount : 5
     * totalOrderCount : 5
     * promotionCount : 2
     */
    private double yesterdayCommission;
    /**
     * The commission amounts are doubles, so sums of them carry binary rounding (0.1 + 0.2 gives
     * 0.30000000000000004), and they need formatting before display.
     */
    private double todayCommission;
    private double totalCommission;
    /**
     * The counts are ints, so an unset count reads 0 rather than null, and an absent value cannot
     * be told apart from a real zero.
     */
    private int todayOrderCount;
    private int totalOrderCount;
    private int promotionCount;

    public double getYesterdayCommission() {
        return yesterdayCommission;
    }

    public void setYesterdayCommission(double yesterdayCommission) {
        this.yesterdayCommission = yesterdayCommission;
    }

    public double getTodayCommission() {
        return todayCommission;
    }

    public void setTodayCommission(double todayCommission) {
        this.todayCommission = todayCommission;
    }

    public double getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(double totalCommission) {
        this.totalCommission = totalCommission;
    }

    public int getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(int todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public int getPromotionCount() {
        return promotionCount;
    }

    public void setPromotionCount(int promotionCount) {
        this.promotionCount = promotionCount;
    }
}
