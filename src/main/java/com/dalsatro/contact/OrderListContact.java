/*
 * Contract for an order list. The presenter pages orders by type, limit, index and order type, and
 * acts on a single order number. The view takes the list, a success signal and load-state signals.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.OrderListBean;

public interface OrderListContact {
    interface view extends BaseView{
        void setOrderList(OrderListBean orderListBean);
        void setSuccess();
        void setDataComplete();
        void setLoadNoMoreData();
    }
    interface presenter extends BasePresenter{
        void getOrderType(int type, int limit, int index, int orderType, boolean isLoadMore);
        void cancleOrder(String orderNo);
        void confirmTake(String orderNo);
    }
}
