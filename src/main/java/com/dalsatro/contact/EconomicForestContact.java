/*
 * Contract for a paged, sortable goods list: getData takes a page, a page size, a sort type string
 * and a load-more flag, and the view gets MallBean data.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.MallBean;

public interface EconomicForestContact {
    interface view extends BaseView {
        void setData(MallBean data);
        void setLoadNoMoreData();
        void setLoadComplete();
    }

    interface presenter extends BasePresenter {
        void getData(int page, int pageSize, String sortType, Boolean isLoadMore);
    }
}
