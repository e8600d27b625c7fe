/*
 * Contract for a mall screen: getAllData and getFurnitureData share type, page and subType, only
 * getAllData takes the isnodata flag, and the view has separate callbacks for BannerBean and
 * MallBean.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.BannerBean;
import com.dalsatro.bean.MallBean;

public interface FurnitureMallContact {
    interface view extends BaseView {
        void setData(BannerBean data);
        void setFurnitureData(MallBean data);
        void setRefreshComplete();
        void setLoadComplete();
        void setLoadNoMoreData();
    }

    interface presenter extends BasePresenter {
        void getAllData(int type, int page, int subType,boolean isnodata);
        void getFurnitureData(int type,int page,int subType);
    }
}
