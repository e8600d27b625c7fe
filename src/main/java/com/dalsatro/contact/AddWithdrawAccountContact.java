/*
 * Lets a withdrawal-account screen ask its presenter to register either a bank card or an Ali
 * account, each with a password.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface AddWithdrawAccountContact {
    interface view extends BaseView {

    }

    interface presenter extends BasePresenter {
        void addBankAccount(String bank,String CVV,String validity,String name,String phone,String password);
        void addAliAccount(String account,String password);
    }
}
