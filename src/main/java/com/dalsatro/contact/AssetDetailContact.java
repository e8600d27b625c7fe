/*
 * Contract for an asset detail screen with two paged feeds, deal records and present records, each
 * with its own loader and view callback, sharing the completion callbacks.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.AssetDealBean;
import com.dalsatro.bean.AssetPresentBean;

public interface AssetDetailContact {
    interface view extends BaseView {
        void setDealData(AssetDealBean data);
        void setPresentData(AssetPresentBean data);
        void setDataComplete();
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        /**
         * isLoadMore is a boxed Boolean, so a caller can pass null and an implementation must
         * check it before unboxing.
         */
        void getAssetDealData(int page,Boolean isLoadMore);
        void getAssetPresentData(int page,Boolean isLoadMore);

    }
}
