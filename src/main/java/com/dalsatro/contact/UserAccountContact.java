/*
 * Contract for an account page. The presenter loads user info by user id, promotion data,
 * popularizer data, and the agreement. The view has a setter for each bean, takes the agreement as
 * a title and url, and gets a refresh-complete signal. test takes no arguments.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.AdvertiseBean;
import com.dalsatro.bean.PopularizerBean;
import com.dalsatro.bean.UserinfoBean;

public interface UserAccountContact {
    interface view extends BaseView{
        void setUserinfo(UserinfoBean userinfoBean);
        void setPromotionInfo(AdvertiseBean advertiseBean);
        void setPopularizerData(PopularizerBean popularizerBean);
        void toAgreement(String title, String url);
        void refreshComplete();
    }
    interface presenter extends BasePresenter{
        void getUserInfo(String userId);
        void getPromotionInfo();
        void getPopularizerData();
        void getAgreement();
        void test();
    }
}
