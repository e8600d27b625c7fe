/*
 * Contract for paging the sale details of one asset by page and size. The view receives a
 * ReadySaleBean and a completion signal.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ReadySaleBean;

public interface ReadySaleContact {
    interface view extends BaseView{
        void setReadySale(ReadySaleBean readySaleBean);
        void setDataComplete();
    }
    interface presenter extends BasePresenter{
        void readySaleDetail(String assetId, int page, int size);
    }
}
