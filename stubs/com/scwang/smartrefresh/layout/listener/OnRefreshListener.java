// Stand-in for the SmartRefreshLayout library's OnRefreshListener: called when the user pulls
// the content down to refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
