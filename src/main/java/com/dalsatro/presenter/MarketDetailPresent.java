/*
 * Backs the market detail screen. It loads a market's detail and a page of sell plans for a market
 * code and goods type, and it places purchase orders. Each request goes through a ForestMarketApi
 * service, unwraps the typed payload with RxResultCompat.handleResult and hands it to a
 * MarketDetailContact view method. Only makeOrder builds a JSON body; the two reads pass their
 * arguments straight to the API.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.ForestMarketApi;
import com.dalsatro.bean.MarketDetailBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.SellPlanBean;
import com.dalsatro.contact.MarketDetailContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketDetailPresent extends BasePresenterImpl<MarketDetailContact.view> implements MarketDetailContact.presenter {

    public MarketDetailPresent(MarketDetailContact.view view) {
        super(view);
    }

    @Override
    public void getMarketDetail(String marketCode, String goodType) {

        // The loading dialog shows on subscribe and is closed as soon as data arrives in onNext,
        // then again in onComplete; a null bean is never passed to setMarketDetailData.
        RetrofitFactory.getInstance().createService(ForestMarketApi.class).getMarketDetailData(marketCode,goodType)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<MarketDetailBean>handleResult())
                .subscribe(new Observer<MarketDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(MarketDetailBean resultBean) {
                        view.dismissLoadingDialog();
                        if (resultBean!=null){
                            view.setMarketDetailData(resultBean);
                        }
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








    @Override
    public void getSellPlan(String marketCode, String goodType, int pageNo, int pageSize) {
        // No loading dialog is shown on subscribe; pageNo and pageSize go to the API unchanged,
        // and each page's list reaches setSellPlanBeans as received.
        RetrofitFactory.getInstance().createService(ForestMarketApi.class).getSellPlan(marketCode,goodType,pageNo,pageSize)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<List<SellPlanBean>>handleResult())
                .subscribe(new Observer<List<SellPlanBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(@NonNull List<SellPlanBean> resultBean) {
                        view.setSellPlanBeans(resultBean);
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

    @Override
    public void makeOrder(String goodsCode,int count , double price) {

        JSONObject json = new JSONObject();
        // Fields are put in the order goodsCode, number, price. A NaN or infinite price makes put
        // throw JSONException, which is caught below, so the body then carries only goodsCode and
        // number.
        try {
            json.put("goodsCode", goodsCode);   //商品编号
            json.put("number", count);   //购买数量
            json.put("price", price);   //单价
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // On success the created order goes to onOrderSuccess, and onComplete closes the loading
        // dialog afterwards.
        RetrofitFactory.getInstance().createService(ForestMarketApi.class).doCreateOder(body)
                .compose(RxSchedulerHepler.io_main())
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
                    public void onNext(@NonNull MarketOrderBean resultBean) {
                        view.onOrderSuccess(resultBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike the two reads, a failed order shows the handled error text to the
                        // user as well as logging it.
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
