/*
 * Fetches the user's invite information as a single string through LoginApi and hands it to the
 * view to save, showing a loading dialog while the request runs.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.LoginApi;
import com.dalsatro.contact.InviteContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InvitePresenter extends BasePresenterImpl<InviteContact.view> implements InviteContact.presenter {
    public InvitePresenter(InviteContact.view view) {
        super(view);
    }

    @Override
    public void getInviteInfo() {
        // After handleResult the payload type is String, as the Observer declares, so no bean is
        // unpacked here.
        RetrofitFactory.getInstance().createService(LoginApi.class).getInviteInfo()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(String value) {
                        // The value is saved before it is logged. The dialog is closed later, in
                        // onComplete.
                        view.saveData(value);
                        Log.e("TAG", ".-agentMyBean----------" + value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed, and both the mapped message and the raw
                        // Throwable are logged. saveData is not called.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)----邀请好友--------" + ExceptionHelper.handleException(e));
                        Log.e("TAG", "ExceptionHelper.handleException(e)----邀请好友--------" + e);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
