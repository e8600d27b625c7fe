/*
 * Handles the settings screen's logout: it calls the logout endpoint and tells the view to log out
 * locally on success, on a 无效token reply, or on any request error, while any other failure reply
 * is only shown as a message.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.UserInfoApi;
import com.dalsatro.contact.UserInfoSetContact;
import com.dalsatro.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class UserInfoSetPresenter extends BasePresenterImpl<UserInfoSetContact.view> implements UserInfoSetContact.presenter {

    public UserInfoSetPresenter(UserInfoSetContact.view view) {
        super(view);
    }


    @Override
    public void logout() {
        RetrofitFactory.getInstance()
                .createService(UserInfoApi.class)
                .logout()
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            // The loading dialog opened here is closed in onComplete or onError,
                            // not in onNext.
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean LogoutBean) {
                        // A 无效token message is treated the same as success, and the user is logged
                        // out locally. Any other failure message is shown, and the user stays
                        // logged in.
                        if (LogoutBean.isSuccess()){
                            view.showLogout();
                        }else if (StringUtils.equals("无效token",LogoutBean.getMessage())){
                            view.showLogout();
                        }else {
                            view.showMsgDialog(LogoutBean.getMessage());
                        }
                    }

                    // An error still calls showLogout before the dialog closes, so a failed
                    // request does not keep the user logged in; the cause is only logged.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.showLogout();
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
