/*
 * Carries one boolean refresh flag, fixed at construction and read through isRefresh.
 */
package com.dalsatro.event;

/**
 * 刷新林木资产
 */
public class ToRefreshAssetForestEvent {

    private boolean refresh;

    public ToRefreshAssetForestEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
