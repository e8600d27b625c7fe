/*
 * Contract for fetching banner data by type with a load-more flag. The view receives a BannerBean
 * and a refresh-complete signal.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.BannerBean;

public interface TimeForestContact {
    interface view extends BaseView{
        void setBannerData(BannerBean bannerBean);
        void setRefreshComplete();
    }
    interface presenter extends BasePresenter{
        void getBannerData(int type, boolean isLoadMore);
    }
}
