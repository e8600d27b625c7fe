/*
 * Feeds a furniture mall screen with a banner and paged goods lists from FurnitureGoodsApi.
 * getFurnitureData fetches a single goods page. getAllData fires the banner and goods requests
 * together and sorts each merged emission by its runtime type. Both paths mark no more data when
 * the requested page number equals the total page count, and both end the view's load or refresh
 * state on either terminal event.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.FurnitureGoodsApi;
import com.dalsatro.bean.BannerBean;
import com.dalsatro.bean.MallBean;
import com.dalsatro.contact.FurnitureMallContact;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FurnitureMallPresenter extends BasePresenterImpl<FurnitureMallContact.view> implements FurnitureMallContact.presenter {
    public FurnitureMallPresenter(FurnitureMallContact.view view) {
        super(view);
    }

    /**
     * This path is used for paging: no loading dialog is shown, and errors are only logged before
     * setLoadComplete.
     */
    @Override
    public void getFurnitureData(int serviceClassId, int number, int size) {
        RetrofitFactory.getInstance().createService(FurnitureGoodsApi.class).getGoodsData(serviceClassId, number, size)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<MallBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(MallBean value) {
                        // The data is handed to the view before the page check. A null value skips
                        // the comparison and marks no more data directly.
                        view.setFurnitureData(value);
                        if (value != null) {
                            if (number == value.getTotalPage()) {
                                view.setLoadNoMoreData();
                            }
                        } else {
                            view.setLoadNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.setLoadComplete();
                    }
                });
    }

    @Override
    public void getAllData(int serviceClassId, int number, int size, boolean loadFlag) {
        // The outer mergeArray wraps a single merged source, so the stream is just the banner and
        // goods requests subscribed together. Results arrive in whatever order the responses
        // finish, and onComplete fires only after both complete. If either request fails, the
        // merged stream ends with onError and the other subscription is disposed.
        Observable.mergeArray(Observable.mergeArray(
                RetrofitFactory.getInstance().createService(FurnitureGoodsApi.class).getBannerData(serviceClassId)
                        .compose(RxSchedulerHepler.io_main())
                        .compose(RxResultCompat.handleResult()),
                RetrofitFactory.getInstance().createService(FurnitureGoodsApi.class).getGoodsData(serviceClassId, number, size)
                        .compose(RxSchedulerHepler.io_main())
                        .compose(RxResultCompat.handleResult())))
                .subscribe(new Observer<Object>() {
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
                    public void onNext(Object object) {
                        // Each emission is dispatched by type: a BannerBean goes to setData, a
                        // MallBean goes to setFurnitureData, and anything else is ignored.
                        if (object instanceof BannerBean) {
                            BannerBean buyBannerBean = (BannerBean) object;
                            view.setData(buyBannerBean);
                        } else if (object instanceof MallBean) {
                            MallBean mallBean = (MallBean) object;
                            if (mallBean != null) {
                                // Here the page check runs before setFurnitureData, the reverse of
                                // the order in getFurnitureData.
                                if (number == mallBean.getTotalPage()) {
                                    view.setLoadNoMoreData();
                                }
                                view.setFurnitureData(mallBean);
                            } else {
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure from either request ends the refresh and shows the mapped
                        // error text. The dialog is dismissed only if loadFlag caused it to be
                        // shown.
                        view.setRefreshComplete();
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        if (loadFlag) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setRefreshComplete();
                        if (loadFlag) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }
}
