/*
 * Holds a price, a number and a buy amount for one stock entry, and orders entries by price alone.
 */
package com.dalsatro.bean;

/**
 * Sorted with Collections.sort: the natural order is by price, cheapest first.
 */
public class StockBean implements Comparable<StockBean> {

    private double price;
    private int number;
    private int buyAmount;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(int buyAmount) {
        this.buyAmount = buyAmount;
    }

    @Override
    public int compareTo(StockBean o) {
        // Double.compare gives a total order. For prices 3.5 and 1.2, 1.2 comes first; equal
        // prices compare as 0; NaN sorts after every number.
        return Double.compare(price, o.price);
    }
}
