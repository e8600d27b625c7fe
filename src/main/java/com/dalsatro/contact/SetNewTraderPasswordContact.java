/*
 * Contract that changes the trade password from an old one to a new one entered twice. The view
 * adds no methods.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface SetNewTraderPasswordContact {
    interface view extends BaseView{}
    interface presenter extends BasePresenter{
        void setNewTradePassword(String oldPassword, String password, String ensurePassword);
    }
}
