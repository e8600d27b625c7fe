/*
 * Contract for a paged list of deal records, loaded with an int flag and a boxed load-more Boolean
 * and delivered as AssetDealBean.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.AssetDealBean;

public interface NewAssetDetailContact {
    interface view extends BaseView {
        void setDealData(AssetDealBean data);
        void setDataComplete();
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        void getAssetDealData(int flag,Boolean isLoadMore);
    }
}
