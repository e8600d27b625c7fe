/*
 * Contract for a paged list of assets that can be given away: doGive sends a count of one asset to
 * a friend with a password, and showPayOk or showPayError, which carries a message, reports the
 * outcome.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.CanGiveBean;

public interface NewPresentListContact {
    interface view extends BaseView {
        void setAssetListData(CanGiveBean data);
        void setDataComplete();
        void setLoadNoMoreData();
        void showPayError(String str);
        void showPayOk();
    }

    interface presenter extends BasePresenter {
        void getUserAssetData(int page,Boolean isLoadMore);
        void doGive(String friendId,String id, int count,String password);
    }
}
