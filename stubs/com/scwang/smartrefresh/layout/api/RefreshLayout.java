// Stand-in for the SmartRefreshLayout library's RefreshLayout: the pull-to-refresh and load-more
// container as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh that is running. */
    RefreshLayout finishRefresh();

    /** Ends the load-more that is running. */
    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(boolean success);

    /** Ends the load-more that is running; no load-more starts again until resetNoMoreData. */
    RefreshLayout finishLoadmoreWithNoMoreData();

    RefreshLayout resetNoMoreData();

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableRefresh(boolean enable);

    /** Shows the refresh and calls the refresh listener, as a pull would. */
    boolean autoRefresh();
}
