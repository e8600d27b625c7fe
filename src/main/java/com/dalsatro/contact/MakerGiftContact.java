/*
 * Contract for a gift screen: one call fetches a gift URL and the other a gift order, and the view
 * receives them through setGiftUrl and toSuccessPay.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.MakerGiftBean;

public interface MakerGiftContact {
    interface view extends BaseView {
        void toSuccessPay(MakerGiftBean data);
        void setGiftUrl(String url);
    }

    interface presenter extends BasePresenter {
        void getMakerGiftUrl();
        void getMakerGiftOrder();
    }
}
