/*
 * Loads one page of the friend list for a given relation and hands it to the view. It marks the
 * list finished when the requested page equals the server's total page count. The loadFlag
 * argument decides whether a loading dialog is used, and it gates both showing and dismissing the
 * dialog so the two stay paired.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.FriendApi;
import com.dalsatro.bean.FriendBean;
import com.dalsatro.contact.FriendContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FriendPresenter extends BasePresenterImpl<FriendContact.view> implements FriendContact.presenter {
    public FriendPresenter(FriendContact.view view) {
        super(view);
    }

    @Override
    public void getFriendData(int relation, int number, int size, boolean loadFlag) {
        // After handleResult the stream emits FriendBean directly, as the Observer type shows, so
        // no success flag is checked here.
        RetrofitFactory.getInstance().createService(FriendApi.class).getFriendData(relation, number, size)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<FriendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (loadFlag) {
                                view.showLoadingDialog("");
                            }
                        }
                    }

                    @Override
                    public void onNext(FriendBean value) {
                        if (value != null) {
                            view.setFriendData(value);
                            // Pages are compared for equality: requesting page 3 when
                            // getTotalPage() returns 3 calls setLoadNoMoreData, while page 2 of 3
                            // leaves further loading possible.
                            if (number == value.getTotalPage()) {
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // setDataComplete runs on both terminal paths, so the list's loading state
                        // ends whether the request succeeds or fails.
                        view.setDataComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                        if (loadFlag) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setDataComplete();
                        if (loadFlag) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }
}
