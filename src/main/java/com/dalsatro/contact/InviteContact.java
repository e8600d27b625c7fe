/*
 * The result of getInviteInfo reaches the view as a single String through saveData.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface InviteContact {
    interface view extends BaseView {
        void saveData(String data);
    }

    interface presenter extends BasePresenter {
        void getInviteInfo();
    }
}
