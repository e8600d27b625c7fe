// Stand-in for the SmartRefreshLayout library's OnLoadmoreListener: called when the content is
// scrolled or dragged past its end to load more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
