/*
 * Contract for score data. The presenter takes a type and a load-more flag. The view has two
 * setters taking the same UserScoreBean type, one for score data and one for the list, plus
 * load-state signals.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.UserScoreBean;

public interface UserScoreContact {
    interface view extends BaseView{
        void setScoreData(UserScoreBean userScoreBean);
        void setScoreListData(UserScoreBean userScoreBean);
        void setDataComplete();
        void setLoadNoMoreData();
    }
    interface presenter extends BasePresenter{
        void getScoreData(int type, boolean isLoadMore);
    }
}
