/*
 * Loads pages of sold consignments into the view. getSoldData requests a page from ConsignApi,
 * runs it on the io_main schedulers, passes it through RxResultCompat.handleResult, and shows the
 * records through setSoldData. It parses the response into ConsignCanUseBean, the same bean type
 * that the can-sell list uses. The isFirst flag decides whether a loading dialog opens and closes,
 * and both terminal callbacks end the refresh state.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.ConsignApi;
import com.dalsatro.bean.ConsignCanUseBean;
import com.dalsatro.contact.ConsignSoldContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Describe：委托已售
 */
public class ConsignSoldPresent extends BasePresenterImpl<ConsignSoldContact.view> implements ConsignSoldContact.presenter {
    public ConsignSoldPresent(ConsignSoldContact.view view) {
        super(view);
    }

    /**
     * isFirst is a boxed Boolean that the callbacks unbox, so it must not be null.
     */
    @Override
    public void getSoldData(int pageIndex, Boolean isFirst) {
        RetrofitFactory.getInstance().createService(ConsignApi.class).getSoldData(pageIndex)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<ConsignCanUseBean>handleResult())
                .subscribe(new Observer<ConsignCanUseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            if(isFirst){
                                view.showLoadingDialog("");
                            }
                        }

                    }

                    @Override
                    public void onNext(ConsignCanUseBean bean ) {
                        if (bean!= null) {
                            // The view receives a page only when both the bean and its record list
                            // are non-null. A null list leaves the view untouched, with no
                            // empty-state call. A pageCount of 0 stops further paging.
                            if(bean.getRecords() !=null) {
                                view.setSoldData(bean);
                                    if(bean.getPageCount() == 0){
                                        view.setLoadNoMoreData();
                                    }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the refresh ends, the error is logged and shown through
                        // showErrorDialog, and the dialog that isFirst opened is closed.
                        view.setDataComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        if(isFirst){
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.setDataComplete();
                        if(isFirst){
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }
}
