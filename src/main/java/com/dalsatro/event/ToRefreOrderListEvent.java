/*
 * Holds a refresh flag and an order status type.
 */
package com.dalsatro.event;

/**
 * 刷新订单列表，type为订单状态页
 */
public class ToRefreOrderListEvent {

    private boolean refresh;
    private int type;

    /**
     * Leaves type at its default of 0, so this form looks the same as the two-argument form called
     * with 0.
     */
    public ToRefreOrderListEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public ToRefreOrderListEvent(boolean refresh, int type) {
        this.refresh = refresh;
        this.type = type;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public int getType() {
        return type;
    }
}
