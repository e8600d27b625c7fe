/*
 * Loads the banner for a type and hands it to the view, then ends the view's refresh state whether
 * the request succeeds or fails. No loading dialog is shown for this request, and each
 * subscription's Disposable is registered with addDisposable.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.TimeForstApi;
import com.dalsatro.bean.BannerBean;
import com.dalsatro.contact.TimeForestContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TimeForestPresenter extends BasePresenterImpl<TimeForestContact.view> implements TimeForestContact.presenter {
    public TimeForestPresenter(TimeForestContact.view view) {
        super(view);
    }

    @Override
    public void getBannerData(int type, boolean isFirst) {
        RetrofitFactory.getInstance().createService(TimeForstApi.class).getBannerData(type)
                .compose(RxSchedulerHepler.<BannerBean>io_main())
                .compose(RxResultCompat.<BannerBean>handleResult())
                .subscribe(new Observer<BannerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                        }
                    }

                    // The bean is passed to the view without a null check, then serialized with
                    // Gson solely for the log line, so every load pays for a full JSON conversion.
                    @Override
                    public void onNext(BannerBean bannerBean) {
                        view.setBannerData(bannerBean);

                        Log.e("TAG", "轮播图的是数据接口----------->" + new Gson().toJson(bannerBean));
                    }

                    // Errors are logged but not shown to the user; setRefreshComplete runs here
                    // and in onComplete so the refresh indicator stops on either outcome.
                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("TAG", "ExceptionHelper.handleException(e)------"+ExceptionHelper.handleException(throwable));
                        view.setRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.setRefreshComplete();
                    }
                });
    }
}
