/*
 * Contract for a paged list of sold consignments. It reuses ConsignCanUseBean, the same data type
 * as the usable list.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ConsignCanUseBean;

public interface ConsignSoldContact {
    interface view extends BaseView {
        void setSoldData(ConsignCanUseBean data);
        void setDataComplete();
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        void getSoldData(int page,Boolean isLoadMore);
    }
}
