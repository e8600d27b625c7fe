/*
 * Contract for confirming a goods order: besides details, stock and cancelling, the presenter
 * looks up the default address, postage and whether the goods can be exchanged, then submits a
 * purchase or an exchange order.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.ShoppingAddressBean;
import com.dalsatro.bean.StockBean;
import com.dalsatro.bean.SubmitOrderBean;

import java.util.List;

public interface ConfirmFurnitureOrderContact {
    interface view extends BaseView {
        void setData(ForestDetailBean data);
        void submitSuccess(SubmitOrderBean data);
        void setStockData(List<StockBean> data);
        void toPay(String  msg,int code,OrderBean data);
        void setPostage(Double price);
        void setDefaultAddress(ShoppingAddressBean data);
        void isShowExchagne(boolean isShow);//是否可以兑换
    }

    interface presenter extends BasePresenter {
        void getStock(String forestId);
        void getData(String forestId);
        /**
         * Count and orderType arrive as Strings here, unlike the Double and int in
         * ConfirmForestOrderContact, so any parsing falls to the implementation.
         */
        void submitCommercialForestOrder(String id, String Count, String orderType);
        void  cancleOrder(String orderId);
        void getDefaultAddress();//获取默认地址
        void getPotage(String goodsId);//获取邮费
        void isExchange(String goodsId);


        void  submitOrder(String gooId,String count,String addressId);//商品直接购买提交订单
        /**
         * Differs from submitOrder only by the extra couponId.
         */
        void  submitGoodsOrder(String gooId,String count,String addressId,String couponId);//商品直接兑换下单

    }
}
