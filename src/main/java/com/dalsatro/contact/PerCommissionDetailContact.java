/*
 * Contract that fetches one commission detail by business number and gives the resulting
 * PerCommissionDetailBean to the view.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.PerCommissionDetailBean;

public interface PerCommissionDetailContact {
    interface view extends BaseView{
        void setData(PerCommissionDetailBean detailBean);
    }
    interface presenter extends BasePresenter{
        void getDetailData(String businessNo);
    }
}
