/*
 * Sends the logout request and decides when the LogoutContact view should end the session: on
 * success, on the server's invalid-token message, and on any request error.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.UserInfoApi;
import com.dalsatro.contact.LogoutContact;
import com.dalsatro.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LogoutPresenter extends BasePresenterImpl<LogoutContact.view> implements LogoutContact.presenter {

    public LogoutPresenter(LogoutContact.view view) {
        super(view);
    }

    @Override
    public void logout() {
        // The call takes no body or parameters; the stream stays as raw BaseBean, so onNext
        // inspects the success flag itself.
        RetrofitFactory.getInstance().createService(UserInfoApi.class).logout()
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                       // Success logs out. A failure whose message equals the invalid-token text
                       // is treated as logged out too. Any other failure keeps the session and
                       // shows the server message.
                       if(baseBean.isSuccess()){
                           view.showLogout();
                       }else if (StringUtils.equals("无效token", baseBean.getMessage())){
                           view.showLogout();
                       }else {
                           view.showMsgDialog(baseBean.getMessage());
                       }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //即便报错了，也执行退出
                        view.showLogout();
                        // showLogout runs before the dialog is dismissed, and the exception is
                        // only logged, never shown to the user.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
