/*
 * Fetches one page of score records from ForestMarketApi and hands the resulting ScoreDetailBean
 * to the view. getScoreDetail builds the service, composes RxSchedulerHepler.io_main() and then
 * RxResultCompat.handleResult() onto the call, and subscribes an observer that controls the view's
 * loading dialog. The dialog is shown on subscribe and dismissed on a result, an error or
 * completion.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.ForestMarketApi;
import com.dalsatro.bean.ScoreDetailBean;
import com.dalsatro.contact.ScoreDetailContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ScoreListPresent extends BasePresenterImpl<ScoreDetailContact.view> implements ScoreDetailContact.presenter{
    public ScoreListPresent(ScoreDetailContact.view view) {
        super(view);
    }

    @Override
    public void getScoreDetail(int pagerNum, int pagetSize,int type) {
        // The three arguments go to getScoreList unchanged and in the same order, so
        // getScoreDetail(2, 20, 1) asks for page 2, size 20, type 1. handleResult comes after the
        // scheduler transform, so the observer receives ScoreDetailBean values.
        RetrofitFactory.getInstance().
                createService(ForestMarketApi.class)
                    .getScoreList(pagerNum,pagetSize,type)
                        .compose(RxSchedulerHepler.io_main())
                            .compose(RxResultCompat.handleResult())
                                .subscribe(new Observer<ScoreDetailBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                // The subscription is registered with the base presenter, and the dialog shown,
                // only while the subscription is live.
                if (!disposable.isDisposed()){
                    addDisposable(disposable);
                    view.showLoadingDialog("");
                }
            }

            @Override
            public void onNext(ScoreDetailBean  scoreDetailBean) {
                // The dialog is dismissed here and again in onComplete, so on a normal result
                // dismissLoadingDialog runs twice and the view must accept a dismiss with no
                // dialog showing. A null bean is skipped, and the view keeps its current data.
                view.dismissLoadingDialog();
                if (scoreDetailBean != null){
                    view.setScoreDetail(scoreDetailBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                view.dismissLoadingDialog();
                // Errors are only logged; the view gets no message, only the dismissed dialog.
                Log.e("TAG", "ExceptionHelper.handleException(e)------------"+ExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {
                view.dismissLoadingDialog();
            }
        });
    }
}
