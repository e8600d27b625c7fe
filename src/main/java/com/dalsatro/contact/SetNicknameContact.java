/*
 * Contract whose presenter submits a nickname. Its view declares nothing beyond BaseView.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;

public interface SetNicknameContact {
    interface view extends BaseView{}
    interface presenter extends BasePresenter{
        void setNickname(String nickname);
    }
}
