/*
 * Event object holding one refresh flag, set only by the constructor.
 */
package com.dalsatro.event;

/**
 * 刷新提现账户列表
 */
public class ToRefreshWithdrawEvent {

    private boolean refresh;

    public ToRefreshWithdrawEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
