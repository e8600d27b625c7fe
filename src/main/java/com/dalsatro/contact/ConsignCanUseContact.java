/*
 * Contract for a paged list of usable consignment data, with callbacks for data, an empty result,
 * load completion and no further pages.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ConsignCanUseBean;

public interface ConsignCanUseContact {
    interface view extends BaseView {
        void setCanUseData(ConsignCanUseBean data);
        void setNoData();
        void setDataComplete();
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        void getCanUseData(int page,Boolean isLoadMore);
    }
}
