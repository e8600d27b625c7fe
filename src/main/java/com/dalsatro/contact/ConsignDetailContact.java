/*
 * Lets a consignment detail screen cancel a consignment by id. Its view adds no callbacks to
 * BaseView.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface ConsignDetailContact {
    interface view extends BaseView {

    }

    interface presenter extends BasePresenter {
        void cancleConsignData(String friendId);

    }
}
