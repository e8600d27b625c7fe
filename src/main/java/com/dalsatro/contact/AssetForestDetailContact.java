/*
 * Contract for a held-forest detail screen: the presenter pages its detail records, fetches share
 * data and gives a count to a friend with a password, with showPayOk or showPayError for the
 * outcome.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ShareBean;
import com.dalsatro.bean.UserForestDetailBean;

public interface AssetForestDetailContact {
    interface view extends BaseView {
        void setData(UserForestDetailBean data);
        void setDataComplete();
        void setLoadNoMoreData();
        void setShare(ShareBean bean);
        void showPayError(String str);
        void showPayOk();
    }

    interface presenter extends BasePresenter {
        /**
         * id is a long here, while doGive takes its id as a String.
         */
        void getUserForestDetail(long id,int page,boolean isLoadMore);
        void getShareData();
        void doGive(String friendId,String id, int count,String password);
    }


}
