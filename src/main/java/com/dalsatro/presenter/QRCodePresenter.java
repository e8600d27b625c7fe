/*
 * Fetches QR code data from QRCodeApi on each getQRCode call and hands the unwrapped QRCodeBean to
 * the view. The request runs through the io_main transformer and RxResultCompat.handleResult(),
 * and the subscription is kept with addDisposable so the base presenter holds it.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.QRCodeApi;
import com.dalsatro.bean.QRCodeBean;
import com.dalsatro.contact.QRCodeContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QRCodePresenter extends BasePresenterImpl<QRCodeContact.view> implements QRCodeContact.presenter {
    public QRCodePresenter(QRCodeContact.view view) {
        super(view);
    }

    @Override
    public void getQRCode() {
        RetrofitFactory.getInstance().createService(QRCodeApi.class)
                .getQRCode()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<QRCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // No loading dialog is opened here, and onComplete is left empty, so a
                        // successful fetch only results in the single setQRCode call.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(QRCodeBean qrCodeBean) {
                        // The bean is forwarded without a null check.
                        view.setQRCode(qrCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged. The view gets no setQRCode call and no error
                        // text.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
