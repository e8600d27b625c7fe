/*
 * Fetches the detail of one commission entry for a PerCommissionDetailContact view. getDetailData
 * requests it from WealthCenterApi by the given id and unwraps the reply with
 * RxResultCompat.handleResult. It hands the bean to view.setData, keeping a loading dialog up from
 * subscription until completion or error.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.WealthCenterApi;
import com.dalsatro.bean.PerCommissionDetailBean;
import com.dalsatro.contact.PerCommissionDetailContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 个人佣金详情页的P层
 */
public class PerCommissionDetailPersenter extends BasePresenterImpl<PerCommissionDetailContact.view> implements PerCommissionDetailContact.presenter {
    public PerCommissionDetailPersenter(PerCommissionDetailContact.view view) {
        super(view);
    }

    /**
     * lowId is passed to the service unchanged. On error the dialog closes and the failure is only
     * logged, so the view gets no error callback and setData is not called.
     */
    @Override
    public void getDetailData(String lowId) {
        RetrofitFactory.getInstance().createService(WealthCenterApi.class)
                .getPerCommissionDetailData(lowId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<PerCommissionDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(PerCommissionDetailBean perCommissionDetailBean) {
                        // RxJava 2 does not emit null items, so setData receives a bean on every
                        // call.
                        view.setData(perCommissionDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }


}
