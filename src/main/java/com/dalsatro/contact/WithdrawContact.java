/*
 * Contract for withdrawing. The presenter fetches the balance as a double and submits an amount,
 * pay type and pay password. The view gets the balance and a withdraw callback.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface WithdrawContact {
    interface view extends BaseView{
        void setWithDrawCallBack();
        void setBalance(double balance);
    }
    interface presenter extends BasePresenter{
        void doWithdraw(double money, String payType, String payPassword);
        void getBalance();
    }
}
