/*
 * Loads one page of the user's score data and hands the same UserScoreBean to the view both as
 * summary data and as list data. The isFirst flag controls the loading dialog: it is shown and
 * dismissed only for a first load, so later page loads show no dialog from this presenter. Both
 * onError and onComplete call setDataComplete, so the view is told the load ended whatever the
 * outcome.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.UserscoreApi;
import com.dalsatro.bean.UserScoreBean;
import com.dalsatro.contact.UserScoreContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class UserscorePresent extends BasePresenterImpl<UserScoreContact.view> implements UserScoreContact.presenter {

    public UserscorePresent(UserScoreContact.view view) {
        super(view);
    }


    @Override
    public void getScoreData(int page, boolean isFirst) {
        RetrofitFactory.getInstance()
                .createService(UserscoreApi.class)
                .getUserScoreData(page)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<UserScoreBean>handleResult())
                .subscribe(new Observer<UserScoreBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            //此处可选择是否要显示Loading
                            if (isFirst) {
                                view.showLoadingDialog("");
                            }
                        }

                    }

                    @Override
                    public void onNext(@NonNull UserScoreBean data) {
                        // A null bean is skipped, so neither setter is called for it.
                        if (data != null) {
                            view.setScoreData(data);
                            view.setScoreListData(data);
                            // A page count of 0 tells the view there is no more data to load; any
                            // other count makes no call here.
                            if (data.getPageCount() == 0) {
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // setDataComplete runs before the conditional dismiss, as in onComplete,
                        // so the view hears the load ended even on failure; the error itself is
                        // only logged.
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
