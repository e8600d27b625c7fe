/*
 * Event object holding a refresh flag and an int type, both set only by the constructor;
 * TimeForestFragment posts it with true and its forest type.
 */
package com.dalsatro.event;

/**
 * 刷新林木分类列表
 */
public class ToRefreshForestTypeEvent {

    private boolean refresh;
    private int type;

    public ToRefreshForestTypeEvent(boolean refresh, int type) {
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
