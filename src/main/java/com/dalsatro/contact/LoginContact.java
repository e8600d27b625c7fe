/*
 * Contract for login by password or SMS, with a verification-code sender, where the view gets
 * LoginBean through saveData and a sent signal.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.LoginBean;

public interface LoginContact {
    interface view extends BaseView {
        void saveData(LoginBean data);
        void sendSuccess();
    }

    interface presenter extends BasePresenter {
        void loginPassword(String phone,String pwd);
        void loginSMS(String phone,String pwd);
        void sendVerify(String phone, int type);
        void saveInfo();
    }
}
