/*
 * Contract for submitting and paying an order. The presenter loads data by id, starts one of three
 * payment routes by order number, or pays after a password check. The view takes a WeixinBean, a
 * sign string, or a balance-pay flag with a message.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.WeixinBean;

public interface SubmitForestOrderContact {
    interface view extends BaseView{
        void setWeixin(WeixinBean weixinBean);
        void setAli(String sign);
        void doBalancePay(Boolean flag, String msg);
    }
    interface presenter extends BasePresenter{
        void getData(String id);
        void payWeixin(String orderNo);
        void payAli(String orderNo);
        void payBalance(String orderNo);
        void checkAndPay(String payPassword, String orderId);
    }
}
