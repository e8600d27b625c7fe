/*
 * Contract for a forest detail screen: the presenter loads details and share data and places
 * orders in two ways, submitOrder with String count and type, or doOrder with a goods id and an
 * int count.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.ShareBean;

public interface ForestDetailContact {
    interface view extends BaseView {
        void setData(ForestDetailBean data);
        void onOrderSuccess(MarketOrderBean data);//点击抢购后的商品信息
        void setShare(ShareBean bean);
        /**
         * The code and message arrive with the order data, so the screen can choose what to do
         * from the code.
         */
        void toPay(String  msg,int code,OrderBean data);
    }

    interface presenter extends BasePresenter {
        void getData(String forestId);
        void submitOrder(String id, String Count, String orderType);
        void doOrder(String goodsId,int count);
        void getShareData();
    }
}
