/*
 * Contract for award screens. Two presenter calls load summaries with no arguments, and two load a
 * single record's detail by business number. The view has separate setters for the PerAwardBean
 * summary and for each of the two detail bean types.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.DisAwardDetailBean;
import com.dalsatro.bean.PerAwardBean;
import com.dalsatro.bean.PerAwardDetailBean;

public interface PerformanceAwardContact {
    interface view extends BaseView{
        void setData(PerAwardBean performAwardBean);
        void setPerDeatilData(PerAwardDetailBean detailBean);
        void setDisDeatilData(DisAwardDetailBean detailBean);
    }
    interface presenter extends BasePresenter{
        void getPerAwardData();
        void getPerAwardDetailData(String businessNo);
        void getDisAwardDetailData(String businessNo);
        void getDistriButionData();
    }
}
