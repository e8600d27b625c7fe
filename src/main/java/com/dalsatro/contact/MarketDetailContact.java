/*
 * Contract for a market detail screen: the presenter loads details for a market and forest id,
 * pages the sell plan and places an order, and the view gets the details, the sell-plan list, the
 * order result and paging callbacks.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.MarketDetailBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.SellPlanBean;

import java.util.List;

public interface MarketDetailContact {
    interface view extends BaseView {
        void setDataComplete();
        void setMarketDetailData(MarketDetailBean data);
        void onOrderSuccess(MarketOrderBean data);
        void setSellPlanBeans(List<SellPlanBean> data);
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        void getMarketDetail(String marId,String forestId);
        void getSellPlan(String marketId,String forestId,int page,int pageSize);
        /**
         * count is an int and amount a double, so the quantity and the sum are passed separately.
         */
        void makeOrder(String marketId, int count, double amount);


    }
}
