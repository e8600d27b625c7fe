/*
 * Contract for an asset screen: getUserAssetData takes a subtype and a page, and the results
 * arrive through setAssetData with NewAssetBean or setAssetListData with UserAssetBean.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.NewAssetBean;
import com.dalsatro.bean.UserAssetBean;

public interface NewAssetContact {
    interface view extends BaseView {
        void setAssetListData(UserAssetBean data);
        void setAssetData(NewAssetBean data);
        void setDataComplete();
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        void getUserAssetData(int subType, int page);
    }
}
