/*
 * Contract for passwords. The presenter sends a verification code to a phone by verification type,
 * and sets a new login or trade password using a verifyCode. The view hears when the code is sent
 * and when setting succeeds.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface PasswordContact {
    interface view extends BaseView{
        void sendSuccess();
        void setSuccess();
    }
    interface presenter extends BasePresenter{
        void sendVerify(String phone, int vertifyType);
        void setNewLoginPassword(String phone, String password, String verifyCode);
        void setNewTradePassword(String phone, String password, String verifyCode);
        void setTradePassword(String phone, String verifyCode);
    }
}
