/*
 * Pairs a view that takes an AssetWithdrawBean plus completion and end-of-data signals with a
 * presenter that requests withdrawal asset data by type, with a boxed load-more flag.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.AssetWithdrawBean;

public interface NewWithdrawContact {
    interface view extends BaseView{
        void setWithdrawData(AssetWithdrawBean withdrawBean);
        void setDataComplete();
        void setLoadNoMoreData();
    }
    interface presenter extends BasePresenter{
        void getAssetWithdrawDData(int type, Boolean loadMore);
    }
}
