/*
 * Contract for identity certification: the presenter submits a name, number and image URL, fetches
 * an agreement and requests a token through getQiNiuToken, and the view opens the agreement or
 * shows a result.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface CertificationContact {
    interface view extends BaseView {
        void toAgreement(String title,String url);
        void  cerResult(boolean isSuccess);
    }

    interface presenter extends BasePresenter {
        void setCertification(String name,String number,String positiveUrl,String by);
        void getConcealAgreement();
        void getQiNiuToken();
    }
}
