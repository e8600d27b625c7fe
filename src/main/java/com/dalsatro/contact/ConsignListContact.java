/*
 * Contract for a consignment list paged by type with a load-more flag, with callbacks for data,
 * load completion and no further pages.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ConsignListBean;

public interface ConsignListContact {
        interface view extends BaseView {
            void setData(ConsignListBean data);
            void setDataComplete();
            void setLoadNoMoreData();

        }

        interface presenter extends BasePresenter {
            void getAllConsignData(int type, boolean isLoadMore);



        }
}
