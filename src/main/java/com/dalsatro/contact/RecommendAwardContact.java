/*
 * Contract for recommendation awards. One argument-free call loads the summary as a RecommendBean,
 * and another loads a single record's RecAwardDetailBean by business number.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.RecAwardDetailBean;
import com.dalsatro.bean.RecommendBean;

public interface RecommendAwardContact {
    interface view extends BaseView{
        void setRecommendData(RecommendBean recommendBean);
        void setRecDeatilData(RecAwardDetailBean detailBean);
    }
    interface presenter extends BasePresenter{
        void getRecommendAwardData();
        void getRecAwardDeatil(String businessNo);
    }
}
