/*
 * Fetches the statistics shown in the user's own data section. getAgentInfo sends the token to
 * LoginApi.getDataStatistics on the io_main schedulers and passes the result through
 * RxResultCompat.handleResult. The resulting bean goes to view.saveData, and a loading dialog
 * stays open from subscribe until either terminal event.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.LoginApi;
import com.dalsatro.bean.DataStatisticsBean;
import com.dalsatro.contact.DataStatsticsContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Describe：我的界面我的数据
 */
public class DataStatisticsPresenter extends BasePresenterImpl<DataStatsticsContact.view> implements DataStatsticsContact.presenter {

    public DataStatisticsPresenter(DataStatsticsContact.view view) {
        super(view);
    }

    @Override
    public void getAgentInfo(String token) {
        RetrofitFactory.getInstance().createService(LoginApi.class).getDataStatistics(token)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<DataStatisticsBean>handleResult())
                .subscribe(new Observer<DataStatisticsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(DataStatisticsBean bean) {
                        // saveData runs while the dialog is still open, and the dialog closes only
                        // when onComplete follows.
                        view.saveData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures close the dialog, and the message from
                        // ExceptionHelper.handleException is logged and shown to the user.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
