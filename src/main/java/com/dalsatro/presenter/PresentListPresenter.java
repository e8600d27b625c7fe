/*
 * Loads one type of present records from PresentApi and hands them to a PresentListContact view,
 * showing a loading dialog only when the caller marks the request as the first load. The request
 * passes through the io_main transformer and RxResultCompat.handleResult() before it reaches an
 * anonymous Observer. Each subscription is registered through addDisposable so the base presenter
 * holds it. The view is told that loading finished on both success and failure.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.PresentApi;
import com.dalsatro.bean.PresentBean;
import com.dalsatro.contact.PresentListContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PresentListPresenter extends BasePresenterImpl<PresentListContact.view> implements PresentListContact.presenter {
    public PresentListPresenter(PresentListContact.view view) {
        super(view);
    }

    @Override
    public void getPresentData(int type, boolean isFirst) {


        RetrofitFactory.getInstance().createService(PresentApi.class)
                .getAssetPresentData(type)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<PresentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (isFirst) {
                                view.showLoadingDialog("");
                            }
                        }
                    }

                    @Override
                    public void onNext(PresentBean presentBean) {
                        // A null bean or a null record list is skipped entirely, and onComplete
                        // still calls setDataComplete. Example: records non-null with pageCount 0
                        // gives setData and then setLoadNoMoreData; with pageCount 3, only setData
                        // runs.
                        if (presentBean != null && presentBean.getRecords() != null) {
                            view.setData(presentBean);
                            if (presentBean.getPageCount() == 0) {
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs before the dialog is dismissed, so the view's loading state
                        // ends even when the request fails. The error text is only logged and is
                        // never shown to the user.
                        view.setDataComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)--------" + ExceptionHelper.handleException(e));
                        if (isFirst) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setDataComplete();
                        if (isFirst) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }
}
