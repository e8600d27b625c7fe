/*
 * Contract for a paged friend list: getFriendData takes a page, a size, a type and a load-more
 * flag, and the view gets FriendBean data and paging callbacks.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.FriendBean;

public interface FriendContact {
    interface view extends BaseView {
        void setFriendData(FriendBean data);
        void setDataComplete();
        void setLoadNoMoreData();

    }

    interface presenter extends BasePresenter {
        void getFriendData(int page,int pageSize,int type,boolean isLoadMore);
    }
}
