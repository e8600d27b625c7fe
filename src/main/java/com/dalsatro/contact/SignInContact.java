/*
 * Contract for a sign-in and points screen. The presenter has two ways to load sign-in data, and
 * it pages score goods, finds a service url, signs in, and exchanges goods by order number. The
 * view has a setter or callback for each result, plus load-state signals.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.ScoreGoodsBean;
import com.dalsatro.bean.SignInBean;

public interface SignInContact {
    interface view extends BaseView{
        void setSignInData(SignInBean signInBean);
        void setScoreGoods(ScoreGoodsBean scoreGoodsBean);
        void setPointService(String url);
        void setSignInCallBack(String message);
        void setExchangeCallBack();
        void setDataComplete();
        void setLoadNoMoreData();
    }
    interface presenter extends BasePresenter{
        void getSignInData();
        void getSignDataNoRefresh();
        void getScoreGoods(int page, int pageSize);
        void findPointService();
        void doSignIn();
        void doExchangeGoods(String orderNo);
    }
}
