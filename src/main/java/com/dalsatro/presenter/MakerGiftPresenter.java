/*
 * Loads the maker-gift order data and the gift URL for the MakerGiftContact view. Both requests
 * show the loading dialog on subscribe and unwrap the payload through RxResultCompat.handleResult.
 * Each closes the dialog on completion or error.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.WealthCenterApi;
import com.dalsatro.bean.MakerGiftBean;
import com.dalsatro.contact.MakerGiftContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MakerGiftPresenter extends BasePresenterImpl<MakerGiftContact.view> implements MakerGiftContact.presenter {

    public MakerGiftPresenter(MakerGiftContact.view view) {
        super(view);
    }

    @Override
    public void getMakerGiftOrder() {
        // RxSchedulerHepler here is imported from com.dalsatro.api, not from the baselib package
        // the other presenters use; on success the MakerGiftBean goes straight to
        // view.toSuccessPay.
        RetrofitFactory.getInstance().createService(WealthCenterApi.class).getMakerGiftData()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<MakerGiftBean>handleResult())
                .subscribe(new Observer<MakerGiftBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(MakerGiftBean resultBean) {
                        view.toSuccessPay(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only closes the dialog and logs the handled message, so the
                        // user sees no error text from this presenter.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getMakerGiftUrl() {
        // The payload is a bare String, passed unchanged to view.setGiftUrl; errors are handled
        // the same way as in getMakerGiftOrder.
        RetrofitFactory.getInstance().createService(WealthCenterApi.class).getMakerGiftUrl()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<String>handleResult())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(String resultBean) {
                        view.setGiftUrl(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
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
