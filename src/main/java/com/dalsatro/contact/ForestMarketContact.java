/*
 * Contract for the market screen: the presenter fetches market types, which reach the view as
 * ForestMarketTypeBean, and paging callbacks report the load state.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ForestMarketTypeBean;

public interface ForestMarketContact {
    interface view extends BaseView {
        void setMarketListData(ForestMarketTypeBean data);
        void setDataComplete();
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        void getMarketTypes();
    }
}
