/*
 * Has the same presenter methods as ForestOrderDetailContact, but its view also has cancleSuccess
 * to report a cancel.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.OrderDtailBean;

public interface GoodsOrderDetailContact {
    interface view extends BaseView {
        void setData(OrderDtailBean data);
        void takeSuccess();
        void cancleSuccess();


    }

    interface presenter extends BasePresenter {
        void getOrderDeatilData(String id);
        void doTake(String Id);
        void cancleOrder(String orderId);

    }
}
