/*
 * Loads one page of ready-sale entries for a product from ForestMarketApi and passes it to a
 * ReadySaleContact view. pageNum and pageSize are forwarded unchanged, so any page counting is
 * done by the caller. A loading dialog opens on subscribe and is dismissed in onNext, onError and
 * onComplete, so it closes as soon as data arrives. setDataComplete is reported only on normal
 * completion.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.ForestMarketApi;
import com.dalsatro.bean.ReadySaleBean;
import com.dalsatro.contact.ReadySaleContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ReadySalePresent extends BasePresenterImpl<ReadySaleContact.view> implements ReadySaleContact.presenter {

    public ReadySalePresent(ReadySaleContact.view view) {
        super(view);
    }

    @Override
    public void readySaleDetail(String productCode, int pageNum, int pageSize) {
        RetrofitFactory.getInstance().createService(ForestMarketApi.class)
                .getReadySaleList(productCode, pageNum, pageSize)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<ReadySaleBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(ReadySaleBean readySaleBean) {
                        // Dismissing here closes the dialog as soon as the page arrives, and
                        // onComplete dismisses again afterwards.
                        view.dismissLoadingDialog();
                        // A null result is dropped rather than passed to setReadySale.
                        if (readySaleBean != null) {
                            view.setReadySale(readySaleBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(throwable));

                    }

                    @Override
                    public void onComplete() {
                        // setDataComplete is reached only on normal completion. onError closes the
                        // dialog but does not call it.
                        view.dismissLoadingDialog();
                        view.setDataComplete();

                    }
                });
    }


}
