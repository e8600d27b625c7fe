/*
 * Contract with a logout request and a view hook to show logout.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface UserInfoSetContact {
    interface view extends BaseView{
        void showLogout();
    }
    interface presenter extends BasePresenter{
        void logout();
    }
}
