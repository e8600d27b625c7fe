/*
 * Contract for a keyword-filtered list. The presenter pages MallBean data by type, page and
 * keywords with a boxed load-more flag, and the view gets load-state signals.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.MallBean;

public interface TimberForestContact {
    interface view extends BaseView{
        void setData(MallBean mallBean);
        void setLoadComplete();
        void setLoadNoMoreData();
    }
    interface presenter extends BasePresenter{
        void getData(int type, int page, String keywords, Boolean isLoadMore);
    }
}
