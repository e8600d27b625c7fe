/*
 * Contract for paged score history. The presenter takes a type, page and page size, and the view
 * receives a ScoreDetailBean plus completion and end-of-data signals.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ScoreDetailBean;

public interface ScoreDetailContact {
    interface view extends BaseView{
        void setDataComplete();
        void setLoadNoMoreData();
        void setScoreDetail(ScoreDetailBean detailBean);
    }
    interface presenter extends BasePresenter{
        void getScoreDetail(int type, int page, int pageSize);
    }
}
