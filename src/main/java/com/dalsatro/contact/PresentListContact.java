/*
 * Contract for a paged list. The presenter fetches PresentBean data by type, fresh or appended,
 * and the view also gets completion and end-of-data signals.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.PresentBean;

public interface PresentListContact {
    interface view extends BaseView{
        void setData(PresentBean presentBean);
        void setDataComplete();
        void setLoadNoMoreData();
    }
    interface presenter extends BasePresenter{
        void getPresentData(int type, boolean loadMore);
    }
}
