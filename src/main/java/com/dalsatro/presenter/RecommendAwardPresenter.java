/*
 * Serves two read-only views from WealthCenterApi: a recommendation award summary and the detail
 * of one award record looked up by id. Both methods use the same chain: the io_main transformer,
 * then RxResultCompat.handleResult() to unwrap the payload, then an Observer. That Observer shows
 * a loading dialog on subscribe and forwards the single emitted bean to a view setter. It
 * dismisses the dialog in whichever of onError or onComplete RxJava delivers. Errors are logged
 * and never reach the view.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.WealthCenterApi;
import com.dalsatro.bean.RecAwardDetailBean;
import com.dalsatro.bean.RecommendBean;
import com.dalsatro.contact.RecommendAwardContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RecommendAwardPresenter extends BasePresenterImpl<RecommendAwardContact.view> implements RecommendAwardContact.presenter {

    public RecommendAwardPresenter(RecommendAwardContact.view view) {
        super(view);
    }

    @Override
    public void getRecommendAwardData() {


        RetrofitFactory.getInstance().createService(WealthCenterApi.class)
                .getRecommendAwardData()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<RecommendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opens only while the subscription is live, which pairs it
                        // with the dismissal in onError or onComplete.
                        if (!d.isDisposed()) {
                            view.showLoadingDialog("");
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(RecommendBean recommendBean) {
                        // There is no null check, so setRecommendData receives whatever
                        // handleResult emits.
                        view.setRecommendData(recommendBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log line comes before the dismissal. The view learns nothing about
                        // the failure beyond the closing dialog.
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getRecAwardDeatil(String id) {

        RetrofitFactory.getInstance().createService(WealthCenterApi.class)
                .getRecAwardDeatil(id)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<RecAwardDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            view.showLoadingDialog("");
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(RecAwardDetailBean recAwardDetailBean) {
                        // The detail bean is forwarded unchanged, with the same null handling as
                        // the summary request.
                        view.setRecDeatilData(recAwardDetailBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getRecommendAwardData, the failure is only logged. The dialog is
                        // then closed so the screen is not left blocked.
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        view.dismissLoadingDialog();

                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });

    }
}
