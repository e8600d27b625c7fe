/*
 * Contract for editing a profile. The presenter loads user info, requests an upload token, uploads
 * a photo File, and updates the nickname, birthday and sex, plus certification with a name, card
 * number and two card picture strings. The view only receives UserinfoBean.
 */
package com.dalsatro.contact;

import com.sun.baselib.mvpbase.BasePresenter;
import com.sun.baselib.mvpbase.BaseView;
import com.dalsatro.bean.UserinfoBean;

import java.io.File;

public interface UserInfoContact {
    interface view extends BaseView{
        void setUserinfo(UserinfoBean userinfoBean);
    }
    interface presenter extends BasePresenter{
        void getUserInfo(String userId);
        void getQiNiuToken();
        void setUserPhoto(File file);
        void setNickname(String nickname);
        void setBirthday(String birth);
        void setCertification(String realName, String cardNo, String frontCardPic, String backCardPic);
        void setSey(String sex);
    }
}
