/*
 * Loads the list of forest market types for ForestMarketContact.view through ForestMarketApi,
 * wrapped in a loading dialog that is shown when the subscription starts and dismissed when it
 * ends. Results pass through RxResultCompat.handleResult before reaching the Observer, and a
 * non-null result is handed to setMarketListData.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.ForestMarketApi;
import com.dalsatro.bean.ForestMarketTypeBean;
import com.dalsatro.contact.ForestMarketContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ForestMarketPresent extends BasePresenterImpl<ForestMarketContact.view> implements ForestMarketContact.presenter {

    public ForestMarketPresent(ForestMarketContact.view view) {
        super(view);
    }

    /**
     * setDataComplete is reached only from onComplete, so after a failure the view gets the dialog
     * dismissed and a log entry but no completion signal.
     */
    @Override
    public void getMarketTypes() {

        RetrofitFactory.getInstance().createService(ForestMarketApi.class)
                .getTypes()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<ForestMarketTypeBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull ForestMarketTypeBean typeBean) {
                        // A null bean is skipped instead of being passed to the view.
                        if (typeBean != null) {
                            view.setMarketListData(typeBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG","ExceptionHelper.handleException(e)------------"+ExceptionHelper.handleException(e));
                    }

                    // Dismissal comes before setDataComplete, so the dialog is already closed when
                    // the view is told loading has finished.
                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        view.setDataComplete();
                    }
                });
    }
}
