/*
 * Contract for an exchange screen: the presenter pages exchange data for an id and exchanges a
 * count with a password, and the view gets the data or a success flag with a message.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ExchangeBean;

public interface ChangeGoodsContact {
    interface view extends BaseView {
        void setData(ExchangeBean data);
        void setExchagneResult(boolean isSuc,String msg);

    }

    interface presenter extends BasePresenter {
        void getExchagneData(String id,int page);
        void doExchagne(String friendId,int count,String password);
    }
}
