/*
 * Contract for a latest-deals feed: getLatestDeal takes a market id, a type and num, and the view
 * gets LatestDealBean followed by a completion callback.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.LatestDealBean;

public interface LatestDealContact {
    interface view extends BaseView {
        void setLatestDeal(LatestDealBean data);
        void setDataComplete();
    }

    interface presenter extends BasePresenter {
        void getLatestDeal(String marId,int type,int num);
    }
}
