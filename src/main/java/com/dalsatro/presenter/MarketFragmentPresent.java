/*
 * Loads market data for one goods code and places orders for it, connecting the market view
 * contract to ForestMarketApi. Each call builds the service from the RetrofitFactory singleton,
 * applies the io_main transformer and then RxResultCompat.handleResult, and subscribes an
 * anonymous Observer that drives the view. The Observer opens a loading dialog on subscribe, hands
 * results to the view in onNext, and closes the dialog in onComplete or onError. Each subscription
 * is passed to the base presenter's addDisposable. The two methods share nothing but the view and
 * those disposables, so they may be called in any order.
 */
package com.dalsatro.presenter;

import android.util.Log;
import android.widget.Toast;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.ForestMarketApi;
import com.dalsatro.bean.MarketFragmentBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.contact.MarketFragmentContact;
import com.dalsatro.core.TFApplication;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketFragmentPresent extends BasePresenterImpl<MarketFragmentContact.view> implements MarketFragmentContact.presenter {

    public MarketFragmentPresent(MarketFragmentContact.view view) {
        super(view);
    }

    @Override
    public void getMarketData(String goodsCode) {
        // The two compose steps apply in the order written, and onNext receives the
        // MarketFragmentBean type that handleResult is parameterised with.
        RetrofitFactory.getInstance().createService(ForestMarketApi.class).getFragmentList(goodsCode)
                .compose(RxSchedulerHepler.<MarketFragmentBean>io_main())
                .compose(RxResultCompat.<MarketFragmentBean>handleResult())
                .subscribe(new Observer<MarketFragmentBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The dialog opens only for a live subscription, because a disposed one
                        // receives no onComplete or onError and would never close it.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull MarketFragmentBean bean) {
                        view.setMarketData(bean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the dialog closes first. The raw message is then toasted on
                        // the application's base context rather than a view context. Finally the
                        // view hears that loading ended and then that there is no data, in that
                        // order.
                        view.dismissLoadingDialog();
                        Toast.makeText(TFApplication.getInstance().getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        view.setLoadComplete();
                        view.onNoDataCallBack();
                        // handleException here only builds the log text; the user sees
                        // e.getMessage() in the toast instead.
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        // The success path ends loading without onNoDataCallBack, so the
                        // empty-state callback is reached only through onError.
                        view.dismissLoadingDialog();
                        view.setLoadComplete();
                    }
                });
    }

    @Override
    public void makeOrder(String goodsCode, int number, double price) {
        // The body is JSON holding goodsCode, number and price. For example, goods code A1 with
        // number 2 and price 9.5 yields the keys goodsCode "A1", number 2 and price 9.5.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("goodsCode", goodsCode);
            jsonObj.put("number", number);
            jsonObj.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObj.toString());
        RetrofitFactory.getInstance().createService(ForestMarketApi.class).doCreateOder(body)
                .compose(RxSchedulerHepler.<MarketOrderBean>io_main())
                .compose(RxResultCompat.<MarketOrderBean>handleResult())
                .subscribe(new Observer<MarketOrderBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull MarketOrderBean bean) {
                        // The order result goes to the view as-is; the dialog closes later, in
                        // onComplete.
                        view.onOrderSuccess(bean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        // Order failures appear in an error dialog with the raw message, whereas
                        // getMarketData toasts them.
                        view.showErrorDialog(e.getMessage());
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
