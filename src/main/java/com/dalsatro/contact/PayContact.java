/*
 * Contract for paying an order. The presenter starts one of three payment routes by order number,
 * or checks a pay password and pays. The view takes a WeixinBean, a string, or a balance-pay flag
 * with a message.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.WeixinBean;

public interface PayContact {
    interface view extends BaseView{
        void setWeixin(WeixinBean weixinBean);
        void setAli(String ali);
        void doBalancePay(Boolean flag, String msg);
    }
    interface presenter extends BasePresenter{
        void payWeixin(String orderNo);
        void payAli(String orderNo);
        void payBalance(String orderNo);
        void checkAndPay(String payPassword, String orderId);
    }
}
