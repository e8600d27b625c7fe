/*
 * Contract whose presenter looks up a UserForestHoldBean by forest id for the view. It also
 * submits a forest, a count and a phone number, and the view then gets a success signal.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.UserForestHoldBean;

public interface PresentContact {
    interface view extends BaseView{
        void setData(UserForestHoldBean holdBean);
        void submitPresentSuccess();
    }
    interface presenter extends BasePresenter{
        void getForestNum(String forestId);
        void toPresent(String forest, int num, String phone);
    }
}
