/*
 * Contract for the consignment form: the presenter reads the current holding for an id and submits
 * a count, a price and a password, and the view gets the holding or a success signal.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.UserForestHoldBean;

public interface ConsignContact {
    interface view extends BaseView {
        void setData(UserForestHoldBean data);
        void submitConsignSuccess();
    }

    interface presenter extends BasePresenter {
        void submitConsignData(String friendId, String forestNum, String price, String password);
        void getForestNum(String id);//获取当前森林地数量
    }
}
