/*
 * Loads one page of latest deals for an item id from ForestMarketApi and passes it to the view
 * while a loading dialog is shown.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.ForestMarketApi;
import com.dalsatro.bean.LatestDealBean;
import com.dalsatro.contact.LatestDealContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class LatestPresent extends BasePresenterImpl<LatestDealContact.view> implements LatestDealContact.presenter {
    public LatestPresent(LatestDealContact.view view) {
        super(view);
    }

    @Override
    public void getLatestDeal(String id, int number, int size) {
        // The id, page number and page size are passed straight through, and after handleResult
        // the stream emits LatestDealBean.
        RetrofitFactory.getInstance().createService(ForestMarketApi.class).getLatestDealList(id, number, size)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<LatestDealBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(LatestDealBean response) {
                        // The dialog is closed as soon as data arrives and again in onComplete, so
                        // one successful request calls dismissLoadingDialog twice. A null response
                        // is not passed to setLatestDeal.
                        view.dismissLoadingDialog();
                        if (response != null) {
                            view.setLatestDeal(response);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error path only closes the dialog and logs, so setDataComplete is
                        // reached only through onComplete.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        // setDataComplete follows the dismissal and marks the load finished after
                        // a successful response.
                        view.setDataComplete();
                    }
                });
    }
}
