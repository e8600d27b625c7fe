/*
 * Contract for a paged list of present records, loaded with an int flag and a boxed load-more
 * Boolean and delivered as AssetPresentBean.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.AssetPresentBean;

public interface NewPresentContact {
    interface view extends BaseView {
        void setPresentData(AssetPresentBean data);
        void setDataComplete();
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        void getAssetPresentData(int flag,Boolean isLoadMore);
    }
}
