/*
 * Contract for a news screen. The presenter requests banner data, news by type and position, or
 * both together with a count and load-more flag. The view takes each bean separately, along with
 * refresh, load and end-of-data signals.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.NewsBannerBean;
import com.dalsatro.bean.NewsBean;

public interface NewsContact {
    interface view extends BaseView{
        void setData(NewsBannerBean newsBannerBean);
        void setNewsData(NewsBean newsBean);
        void setRefreshComplete();
        void setLoadComplete();
        void setLoadNoMoreData();
    }
    interface presenter extends BasePresenter{
        void getBannerData(int type);
        void getNewsData(int type, int position);
        void getAllData(int type, int position, int count, boolean isLoadMore);
    }
}
