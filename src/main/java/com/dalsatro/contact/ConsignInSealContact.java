/*
 * Contract for a paged list of consignments, each of which may be cancelled by id, with view
 * callbacks for data, paging state, an empty list and a cancellation.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ConsignInSealBean;

public interface ConsignInSealContact {
    interface view extends BaseView {
        void setInSealData(ConsignInSealBean data);
        void setDataComplete();
        void setLoadNoMoreData();
        void setEmpty();
        void setCancel();
    }

    interface presenter extends BasePresenter {
        void getInSealData(int page,Boolean isLoadMore);
        void cancelConsignData(String consignId);
    }
}
