/*
 * Contract that sets a trade password entered twice. The view has no methods beyond BaseView.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface SetTraderPasswordContact {
    interface view extends BaseView{}
    interface presenter extends BasePresenter{
        void setTradePassword(String password, String ensurePassword);
    }
}
