/*
 * Contract for a market tab: the presenter loads data for one market id and places orders with the
 * same makeOrder signature as MarketDetailContact, and the view adds onNoDataCallBack to its
 * paging callbacks.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.MarketFragmentBean;
import com.dalsatro.bean.MarketOrderBean;

public interface MarketFragmentContact {
    interface view extends BaseView {
        void setMarketData(MarketFragmentBean data);
        void onOrderSuccess(MarketOrderBean data);
        void setLoadComplete();
        void setLoadNoMoreData();
        void onNoDataCallBack();

    }

    interface presenter extends BasePresenter {
        void getMarketData(String marketId);
        void makeOrder(String marketId, int count, double amount);


    }
}
