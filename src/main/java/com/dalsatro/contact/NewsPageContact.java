/*
 * Contract for one page of news. The presenter fetches by type and position with a boxed load-more
 * flag, and the view takes a NewsBean and load-state signals.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.NewsBean;

public interface NewsPageContact {
    interface view extends BaseView{
        void setNewsData(NewsBean newsBean);
        void setLoadComplete();
        void setLoadNoMoreData();
    }
    interface presenter extends BasePresenter{
        void getNewsData(int type, int position, Boolean isLoadMore);
    }
}
