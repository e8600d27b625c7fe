/*
 * Contract for password recovery: the presenter sends a verification code for a phone and type,
 * then resets the password with the code and two password entries.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface ForgetPasswordContact {
    interface view extends BaseView {
        void sendSuccess();
        void setSuccess();

    }

    interface presenter extends BasePresenter {
        void getBack(String phone,String verifyCode,String pwd,String confirmPwd);
        void sendVerify(String phone, int type);
    }

}
