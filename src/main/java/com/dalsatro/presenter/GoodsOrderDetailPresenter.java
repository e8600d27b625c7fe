/*
 * Handles one order's detail screen: it loads the order by its code and sends cancel and
 * confirm-receipt requests for that order. The detail call goes through
 * RxResultCompat.handleResult and receives an OrderDtailBean directly. The two actions instead
 * post a JSON body and read the raw BaseBean themselves. Every request shows a loading dialog once
 * subscribed, passes its Disposable to addDisposable, and closes the dialog on completion or
 * error.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.RxSchedulerHepler;
import com.dalsatro.api.service.OrderApi;
import com.dalsatro.bean.OrderDtailBean;
import com.dalsatro.contact.GoodsOrderDetailContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsOrderDetailPresenter extends BasePresenterImpl<GoodsOrderDetailContact.view> implements GoodsOrderDetailContact.presenter {
    public GoodsOrderDetailPresenter(GoodsOrderDetailContact.view view) {
        super(view);
    }

    @Override
    public void getOrderDeatilData(String orderCode) {
        // RxSchedulerHepler here is the class imported from com.dalsatro.api, not the baselib
        // class with the same simple name that the other two methods use.
        RetrofitFactory.getInstance().createService(OrderApi.class).getOrderDetailData(orderCode)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<OrderDtailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(OrderDtailBean value) {
                        // The bean is passed to setData as received, and the loading dialog closes
                        // later, in onComplete.
                        view.setData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed and the mapped message is logged, and
                        // setData is never called.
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
    public void cancleOrder(String orderCode) {
        // The body is {"orderCode": ...}, and doTake sends the same shape.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("orderCode", orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(OrderApi.class).canaleOrder(body)
                .compose(com.sun.baselib.retroft.RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        // No handleResult step is applied, so success is read from
                        // BaseBean.isSuccess here. A refusal shows the server's message as an
                        // error dialog, and cancleSuccess is not called.
                        if (response.isSuccess()) {
                            view.cancleSuccess();
                        } else {
                            view.showErrorDialog(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
    public void doTake(String orderCode) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("orderCode", orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The flow matches cancleOrder but posts to confirmTake and reports success through
        // takeSuccess.
        RetrofitFactory.getInstance().createService(OrderApi.class).confirmTake(body)
                .compose(com.sun.baselib.retroft.RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean response) {
                        if (response.isSuccess()) {
                            view.takeSuccess();
                        } else {
                            view.showErrorDialog(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other two methods, a failed request only closes the dialog and
                        // logs the mapped message.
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
