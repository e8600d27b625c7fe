/*
 * Loads the wealth-center summary in one request and passes the unwrapped WealthCenterBean to the
 * view through setData. A loading dialog covers the request from subscription until onComplete or
 * onError closes it. Errors are logged under TAG and not shown to the user, so the view keeps its
 * previous data.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.WealthCenterApi;
import com.dalsatro.bean.WealthCenterBean;
import com.dalsatro.contact.WealthCenterContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class WealthCenterPresenter extends BasePresenterImpl<WealthCenterContact.view> implements WealthCenterContact.presenter {
    public WealthCenterPresenter(WealthCenterContact.view view) {
        super(view);
    }

    @Override
    public void getCenterData() {
        // handleResult's type argument makes onNext receive a WealthCenterBean rather than the
        // response wrapper.
        RetrofitFactory.getInstance()
                .createService(WealthCenterApi.class)
                .getWealthCenterData()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<WealthCenterBean>handleResult())
                .subscribe(new Observer<WealthCenterBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull WealthCenterBean data) {
                        // setData is the only view update; the dialog is closed not here but in
                        // onComplete.
                        view.setData(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));

                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }
}
