/*
 * Loads pages of the full consignment sale list. getAllConsignData requests a page from
 * ConsiginApi, runs it on the library's io_main schedulers, passes it through
 * RxResultCompat.handleResult, and sends the result to the view. The loading dialog opens only for
 * the first load. Both terminal callbacks end the refresh state.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.ConsiginApi;
import com.dalsatro.bean.ConsignListBean;
import com.dalsatro.contact.ConsignListContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Describe：委托销售表的数据
 */
public class ConsignListPresenter extends BasePresenterImpl<ConsignListContact.view> implements ConsignListContact.presenter {

    public ConsignListPresenter(ConsignListContact.view view) {
        super(view);
    }

    /**
     * isFirst is a primitive boolean here, so unlike in the sibling presenters it cannot be null.
     */
    @Override
    public void getAllConsignData(int pageIndex, boolean isFirst) {
        RetrofitFactory.getInstance().createService(ConsiginApi.class).getAllConsignData(pageIndex)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<ConsignListBean>handleResult())
                .subscribe(new Observer<ConsignListBean>() {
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
                    public void onNext(ConsignListBean bean ) {
                       // RxJava 2 never delivers a null value to onNext, so bean can be read
                       // directly. A size of 0 marks the last page before setData runs. For
                       // example, an empty page first calls setLoadNoMoreData and then setData
                       // with that empty bean.
                       if (bean.getSize() == 0) {
                            view.setLoadNoMoreData();
                        }
                        view.setData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures end the refresh and close the first-load dialog, but they are
                        // only logged and are not shown to the user.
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
