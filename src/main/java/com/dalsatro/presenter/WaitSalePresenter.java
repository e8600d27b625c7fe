/*
 * Fetches the stock entries for one stockId and passes the list to the view. The loading dialog
 * opened at subscription is closed by onComplete or onError, and failures are only logged, with no
 * message for the user.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.OrderApi;
import com.dalsatro.bean.StockBean;
import com.dalsatro.contact.WaitSaleContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class WaitSalePresenter extends BasePresenterImpl<WaitSaleContact.view> implements WaitSaleContact.presenter {

    public WaitSalePresenter(WaitSaleContact.view view) {
        super(view);
    }

    @Override
    public void getStock(String stockId) {
        // handleResult's type argument makes onNext receive a List<StockBean> rather than the
        // response wrapper.
        RetrofitFactory.getInstance()
                .createService(OrderApi.class)
                .getStock(stockId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<List<StockBean>>handleResult())
                .subscribe(new Observer<List<StockBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");

                        }
                    }

                    @Override
                    public void onNext(@NonNull List<StockBean> stockBeans) {
                        // The list is handed over as received; an empty list still reaches
                        // setStockData.
                        view.setStockData(stockBeans);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On error setStockData is never called, so the view keeps whatever it
                        // showed before.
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
