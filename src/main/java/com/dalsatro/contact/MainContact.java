/*
 * Contract for the main screen: the presenter takes update(type) and getRegistGift, and the view
 * receives VersionBean data and a gift success signal.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.VersionBean;

public interface MainContact {
    interface view extends BaseView {
        void setData(VersionBean data);
        void receiveGiftSuccess();

    }

    interface presenter extends BasePresenter {
        void update(int type);
        void getRegistGift();
    }
}
