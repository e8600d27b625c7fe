/*
 * Pairs a view that takes an AssetPromotionBean page plus completion and end-of-data signals with
 * a presenter that fetches promotion asset data by type, either fresh or appended.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.AssetPromotionBean;

public interface NewPromotionContact {
    interface view extends BaseView{
        void setPromotionData(AssetPromotionBean promotionBean);
        void setDataComplete();
        void setLoadNoMoreData();
    }
    interface presenter extends BasePresenter{
        void getAssetPresentData(int type, Boolean loadMore);
    }
}
