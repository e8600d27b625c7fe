/*
 * Contract for confirming a forest order: the presenter loads forest details and stock, submits or
 * cancels an order, and the view receives details, stock, a submitted order, a no-count signal or
 * a toPay call carrying a message, a code and the order.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.StockBean;
import com.dalsatro.bean.SubmitOrderBean;

import java.util.List;

public interface ConfirmForestOrderContact {
    interface view extends BaseView {
        void setData(ForestDetailBean data);
        void submitSuccess(SubmitOrderBean data);
        void setNoCount();
        void setStockData(List<StockBean> data);

        void toPay(String  msg,int code,OrderBean data);
    }

    interface presenter extends BasePresenter {
        void getStock(String forestId);
        void getData(String forestId);
        /**
         * Count is a boxed Double, so null is possible and fractional counts can be represented.
         */
        void submitCommercialForestOrder(String id, Double Count, int orderType);
        void  cancleOrder(String orderId);

    }
}
