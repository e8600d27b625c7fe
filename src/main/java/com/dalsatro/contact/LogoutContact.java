/*
 * Contract for a single logout action: presenter logout pairs with view showLogout.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface LogoutContact {
    interface view extends BaseView {
        void showLogout();
    }

    interface presenter extends BasePresenter {
        void logout();
    }
}
