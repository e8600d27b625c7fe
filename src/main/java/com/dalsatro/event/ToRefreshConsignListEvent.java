/*
 * Event object holding one refresh flag, set only by the constructor.
 */
package com.dalsatro.event;

/**
 * 刷新寄售列表
 */
public class ToRefreshConsignListEvent {

    private boolean refresh;

    public ToRefreshConsignListEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
