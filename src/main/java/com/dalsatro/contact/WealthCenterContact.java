/*
 * Contract with one argument-free fetch, whose WealthCenterBean result goes to the view's setData.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.WealthCenterBean;

public interface WealthCenterContact {
    interface view extends BaseView{
        void setData(WealthCenterBean centerBean);

    }
    interface presenter extends BasePresenter{
        void getCenterData();
    }
}
