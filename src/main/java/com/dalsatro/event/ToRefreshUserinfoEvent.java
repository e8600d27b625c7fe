/*
 * Event object holding one refresh flag, set only by the constructor.
 */
package com.dalsatro.event;

/**
 * 刷新用户信息
 */
public class ToRefreshUserinfoEvent {

    private boolean refresh;

    public ToRefreshUserinfoEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
