/*
 * Contract for an order list filtered by order type and status and paged by page and size, with
 * actions to cancel an order or run confirmTake on one by id.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.OrderListBean;

public interface ForestOrderContact {
    interface view extends BaseView {
        void setOrderList(OrderListBean data);
        void setDataComplete();
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        void getOrderType(int orderType,int status,int page, int pageSize, boolean isLoadMore);
        void cancleOrder(String orderId);
        void confirmTake(String orderId);
    }
}
