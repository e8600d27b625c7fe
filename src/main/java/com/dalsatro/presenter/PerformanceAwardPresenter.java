/*
 * Fetches four kinds of data from WealthCenterApi for a PerformanceAwardContact view: two
 * summaries without arguments and two details looked up by id. Every method has the same shape. It
 * requests the data, unwraps the reply with RxResultCompat.handleResult and shows a loading dialog
 * on subscribe. It then passes the bean to a view setter and closes the dialog on completion or
 * error. getPerAwardData and getDistriButionData both deliver a PerAwardBean to view.setData,
 * while the detail methods use their own setters. Errors are only logged, so the view is never
 * told that a request failed.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.WealthCenterApi;
import com.dalsatro.bean.DisAwardDetailBean;
import com.dalsatro.bean.PerAwardBean;
import com.dalsatro.bean.PerAwardDetailBean;
import com.dalsatro.contact.PerformanceAwardContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PerformanceAwardPresenter extends BasePresenterImpl<PerformanceAwardContact.view> implements PerformanceAwardContact.presenter{
    public PerformanceAwardPresenter(PerformanceAwardContact.view view) {
        super(view);
    }

    /**
     * Takes no arguments; the service method alone decides what is fetched.
     */
    @Override
    public void getPerAwardData() {
        RetrofitFactory.getInstance().createService(WealthCenterApi.class)
                .getPerAward()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<PerAwardBean>() {
                    // Only a live subscription is registered with the inherited addDisposable and
                    // given a loading dialog.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(PerAwardBean perAwardBean) {
                           view.setData(perAwardBean);
                    }

                    // The handled error text goes only to the log. No view method is called here
                    // except the one that closes the dialog.
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Uses the same observer shape and the same view.setData as getPerAwardData. If both requests
     * are in flight, whichever reply arrives later is passed to setData last. The call itself does
     * not tell the view which request produced the bean.
     */
    @Override
    public void getDistriButionData() {
        RetrofitFactory.getInstance().createService(WealthCenterApi.class)
                .getDistriButionData()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<PerAwardBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(PerAwardBean perAwardBean) {
                        view.setData(perAwardBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * id is forwarded unchanged to getPerAwardDetail. The bean goes to setPerDeatilData rather
     * than setData, so summaries and details reach the view by separate routes.
     */
    @Override
    public void getPerAwardDetailData(String id) {
        RetrofitFactory.getInstance().createService(WealthCenterApi.class)
                .getPerAwardDetail(id)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<PerAwardDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(PerAwardDetailBean perAwardDetailBean) {
                            view.setPerDeatilData(perAwardDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getDisAwardDetailData(String id) {
        RetrofitFactory.getInstance().createService(WealthCenterApi.class)
                .getDisAwardDetail(id)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<DisAwardDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    // RxJava 2 does not emit null, so the toString call in the info log always has
                    // a bean. The view is updated before the log line is written.
                    @Override
                    public void onNext(DisAwardDetailBean disAwardDetailBean) {
                        view.setDisDeatilData(disAwardDetailBean);
                        Log.i("TAG", disAwardDetailBean.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    // Closes the dialog opened in onSubscribe once the stream ends normally.
                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
