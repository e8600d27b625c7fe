/*
 * Loads one page at a time of two asset record lists for the same detail view, the present list
 * and the deal list, each through its own AssetApi request. Both methods follow one pattern: the
 * response is composed with the scheduler helper and RxResultCompat.handleResult, which turns it
 * into a stream of the bean type, then an anonymous Observer registers its Disposable with the
 * base presenter and forwards results to the view. The isFirst flag only controls the blocking
 * loading dialog, so later page loads refresh without it.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.AssetApi;
import com.dalsatro.bean.AssetDealBean;
import com.dalsatro.bean.AssetPresentBean;
import com.dalsatro.contact.AssetDetailContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AssetDetailPresent  extends BasePresenterImpl<AssetDetailContact.view> implements AssetDetailContact.presenter {

    public AssetDetailPresent(AssetDetailContact.view view) {
        super(view);
    }


    /**
     * Fetches the given page of present records. By the Observer contract, onSubscribe runs first
     * and then exactly one of onError or onComplete ends the stream, so the dialog shown for
     * isFirst is dismissed on exactly one of those two paths.
     */
    @Override
    public void getAssetPresentData(int page, final Boolean isFirst) {
        RetrofitFactory.getInstance().createService(AssetApi.class).getAssetPresentData(page)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<AssetPresentBean>handleResult())
                .subscribe(new Observer<AssetPresentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is opened only while the subscription is still live; a
                        // disposed request gets no terminal callback, so a dialog opened for it
                        // would never be closed.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if (isFirst) {
                                view.showLoadingDialog("");
                            }
                        }
                    }

                    @Override
                    public void onNext(AssetPresentBean bean) {
                        // A bean without a record list is ignored entirely, so neither
                        // setPresentData nor the no-more-data signal fires for it; setDataComplete
                        // still runs when the stream ends.
                        if (bean != null && bean.getRecords() != null) {
                            view.setPresentData(bean);
                            // Paging stops only when the server reports a page count of exactly 0;
                            // any other count, including a negative one, leaves loading more
                            // enabled.
                            if (bean.getPageCount() == 0) {
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal paths call setDataComplete, so the view is told the load
                        // finished whether it succeeded or failed; the error itself is only
                        // logged, not shown.
                        view.setDataComplete();
                        if (isFirst) {
                            view.dismissLoadingDialog();
                        }
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));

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

    @Override
    public void getAssetDealData(int page, final Boolean isFirst) {
        // Same flow as getAssetPresentData, but against the deal endpoint and delivering to
        // setDealData.
        RetrofitFactory.getInstance().createService(AssetApi.class).getAssetDealData(page)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<AssetDealBean>handleResult())
                .subscribe(new Observer<AssetDealBean>() {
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
                    public void onNext(AssetDealBean bean) {
                        if (bean != null && bean.getRecords() != null) {
                            view.setDealData(bean);
                            if (bean.getPageCount() == 0) {
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setDataComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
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
