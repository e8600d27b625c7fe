/*
 * Contract for an order detail screen: the presenter loads one order and runs doTake or cancels
 * it, and the view gets the detail or takeSuccess.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.OrderDtailBean;

public interface ForestOrderDetailContact {
    interface view extends BaseView {
        void setData(OrderDtailBean data);
        void takeSuccess();
    }

    interface presenter extends BasePresenter {
        void getOrderDeatilData(String id);
        void doTake(String Id);
        void cancleOrder(String orderId);

    }
}
