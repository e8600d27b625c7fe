/*
 * Contract for registration and trade password reset. The presenter fetches the agreement, sends
 * verification codes, registers with login and trade passwords, a security code and a recommend
 * code, and resets a trade password. The view gets one callback per outcome.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface RegisterContact {
    interface view extends BaseView{
        void sendSuccess();
        void registerSuccess();
        void toAgreement(String title, String url);
        void resetTradeSuccess();
    }
    interface presenter extends BasePresenter{
        void getAgreement();
        void sendVerify(String phone, int vertifyType);
        void register(String phone, String password, String securityCode, String recommendCode, String tradePassword);
        void doResetTrade(String phone, String password, String securityCode, String tradePassword);
        void sendTradeVerify();
    }
}
