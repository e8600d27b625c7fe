/*
 * Holds statistics as plain fields read and written through getters and setters: an order count, a
 * total amount and a list of per-date entries. Nothing is computed here, and no rule ties the
 * total to the entries.
 */
package com.dalsatro.bean;

import java.util.List;

public class DataStatisticsBean {

    private int orderNum;
    private double amount;
    /**
     * Null until setAmountList is called; the getter returns the stored list itself.
     */
    private List<AmountListDTO> amountList;

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<AmountListDTO> getAmountList() {
        return amountList;
    }

    public void setAmountList(List<AmountListDTO> amountList) {
        this.amountList = amountList;
    }

    /**
     * One entry: a date as text, a count and an amount.
     */
    public static class AmountListDTO {

        private String date;
        private int num;
        private double amount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
