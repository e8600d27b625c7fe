/*
 * Drives the forest-product order confirmation screen: each public method starts one network
 * request through RetrofitFactory, subscribes to it, and forwards the outcome to the view. Each
 * subscription is registered with addDisposable in onSubscribe and, unless it is already disposed,
 * raises a loading dialog that onError or onComplete closes again. Detail and stock lookups take a
 * goods code. Order submission and cancellation send small JSON bodies. A submitted order's code,
 * the count and the order bean are handed on to view.toPay. The presenter holds no state of its
 * own beyond the view given to its base class.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.OrderApi;
import com.dalsatro.api.service.TimeForstApi;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.StockBean;
import com.dalsatro.contact.ConfirmForestOrderContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmForestOrderPresenter extends BasePresenterImpl<ConfirmForestOrderContact.view> implements ConfirmForestOrderContact.presenter {

    public ConfirmForestOrderPresenter(ConfirmForestOrderContact.view view) {
        super(view);
    }

    @Override
    public void getData(String goodsCode) {
        // Fetches the detail bean for one goods code; because handleResult is composed in, onNext
        // receives a ForestDetailBean directly, whereas cancleOrder skips handleResult and checks
        // isSuccess itself.
        RetrofitFactory.getInstance()
                .createService(TimeForstApi.class)
                .getForestDetailData(goodsCode)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<ForestDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is raised only for a live subscription, since a disposed one
                        // is not expected to reach onError or onComplete, which are the only
                        // places that dismiss it.
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(ForestDetailBean forestDetailBean) {
                        view.setData(forestDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // handleException turns the throwable into the text shown in the error
                        // dialog; it is evaluated again for the log line below.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        Log.e("TAG", "ExceptionHelper.handleException(e)------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getStock(String goodsCode ) {
        // Loads the stock entries for a goods code and hands the whole list to the view in one
        // setStockData call.
        RetrofitFactory.getInstance()
                .createService(OrderApi.class)
                .getStock(goodsCode)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<List<StockBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(List<StockBean> stockBeans) {
                        view.setStockData(stockBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // A failed stock lookup shows no error dialog; the view is told through
                        // setNoCount instead, after the loading dialog is closed.
                        view.setNoCount();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------" +ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void submitCommercialForestOrder(String goodsCode, Double price, int number) {
        // Builds the order body by hand; the count goes in as a JSON number here, not as a string
        // as in the furniture presenter.
        JSONObject root = new JSONObject();
        try {
            root.put("goodsCode",goodsCode);
            root.put("number",number);
            // Android's JSONObject rejects a NaN or infinite Double with JSONException, and a null
            // price removes the key; in either case the request still goes out with goodsCode and
            // number only, since the catch just prints the trace.
            root.put("price",price);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is the JSON text sent as application/json, for example
        // {"goodsCode":"G1","number":2,"price":9.5} for goods G1, two units at 9.5.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), root.toString());
        Log.e("TAG", "requestBody-------------"+root.toString() );
        RetrofitFactory.getInstance()
                .createService(OrderApi.class)
                .submitForestOrder(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        Log.e("TAG", orderBean.toString());
                        // The int count passed in is forwarded unchanged with the new order code
                        // and the whole bean, so the pay step sees the same number that was
                        // submitted.
                        view.toPay(orderBean.getOrderCode(),number,orderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();

                        Log.e("TAG", "" );
                        Log.e("TAG", "ExceptionHelper.handleException(e)---错误---" +ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }

    /**
     * 取消订单
     * @param orderCode
     */
    @Override
    public void cancleOrder(String orderCode) {
        JSONObject root = new JSONObject();
        try {
            root.put("orderCode",orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), root.toString());
        // No handleResult here: the raw BaseBean reaches onNext, which branches on isSuccess.
        // Success shows a fixed confirmation message, and otherwise the server's own message goes
        // to an error dialog; both leave dismissal of the loading dialog to onComplete.
        RetrofitFactory.getInstance()
                .createService(OrderApi.class)
                .canaleOrder(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()){
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()){
                            view.showMsgDialog("取消订单成功");
                        }else {
                            view.showErrorDialog(baseBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here rather than in onNext, and
                        // they are both logged and shown to the user.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------" +ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
