/*
 * Fetches commission summary data for a PerformanceHoldContact view. getPerCommissionData calls
 * WealthCenterApi, unwraps the reply with RxResultCompat.handleResult and passes the bean to
 * view.setData. A loading dialog stays up from subscription until completion or error.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.WealthCenterApi;
import com.dalsatro.bean.PerCommissionBean;
import com.dalsatro.contact.PerformanceHoldContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PerformanceHoldPersenter extends BasePresenterImpl<PerformanceHoldContact.view> implements PerformanceHoldContact.presenter{
    public PerformanceHoldPersenter(PerformanceHoldContact.view view) {
        super(view);
    }

    /**
     * Takes no arguments. On error the dialog closes and the handled message is only logged, so
     * setData is not called and the view gets no error callback.
     */
    @Override
    public void getPerCommissionData() {
        RetrofitFactory.getInstance().createService(WealthCenterApi.class)
                .getPerCommissionData()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<PerCommissionBean>() {
                    // Only a subscription not yet disposed is registered with addDisposable and
                    // given a loading dialog.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(PerCommissionBean perCommissionBean) {
                         view.setData(perCommissionBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

}
