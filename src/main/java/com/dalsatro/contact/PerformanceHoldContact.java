/*
 * Contract with a single argument-free fetch of commission data, whose result the view receives as
 * a PerCommissionBean.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.PerCommissionBean;

public interface PerformanceHoldContact {
    interface view extends BaseView{
        void setData(PerCommissionBean perCommissionBean);
    }
    interface presenter extends BasePresenter{
        void getPerCommissionData();
    }
}
