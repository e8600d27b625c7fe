/*
 * Contract for adding payout accounts of three kinds, one of them a bank card with holder, phone
 * and ID details. Its view declares no methods beyond BaseView.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface PayAccountContact {
    interface view extends BaseView{}
    interface presenter extends BasePresenter{
        void addWeixinAccount(String account);
        void addAliAccount(String account);
        void addBankAccount(String bankName, String bankLocation, String cardNo, String userName, String phone, String idCard);
    }
}
