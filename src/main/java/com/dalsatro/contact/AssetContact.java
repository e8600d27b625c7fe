/*
 * Contract for a paged asset list: the presenter loads by type with a load-more flag, and the view
 * gets list data, asset data and paging-state callbacks.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.UserAssetBean;

public interface AssetContact {
    interface view extends BaseView {
        void setAssetListData(UserAssetBean data);
        void setAssetData(UserAssetBean data);
        void setDataComplete();
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        void getUserAssetData(int type,boolean isLoadMore);
    }
}
