/*
 * Pairs getMessageList with setMessageData, a view callback that takes no argument.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface MessageContact {
    interface view extends BaseView {
        void setMessageData();

    }

    interface presenter extends BasePresenter {
        void getMessageList();
    }
}
