/*
 * Loads paged order lists and sends order-cancel and receipt-confirm requests through the OrderApi
 * Retrofit service, reporting results to the order-list view. The list request passes through the
 * result transformer and arrives as an OrderListBean. The two order actions post a JSON body
 * holding orderCode and receive a raw BaseBean whose isSuccess flag the observer checks itself.
 * Each request hands its disposable to the base presenter. It pairs showLoadingDialog in
 * onSubscribe with dismissLoadingDialog in both terminal callbacks, and for the list it does both
 * only when isFirst is set.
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
import com.dalsatro.bean.OrderListBean;
import com.dalsatro.contact.OrderListContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListPresenter extends BasePresenterImpl<OrderListContact.view> implements OrderListContact.presenter {
    public OrderListPresenter(OrderListContact.view mView) {
        super(mView);
    }

    @Override
    public void getOrderType(int type,int status, int page, int size,boolean isFirst) {
        RetrofitFactory.getInstance().createService(OrderApi.class)
                .getOrderByTypeData(type,status,page,size)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            // Only the first load shows a dialog; onError and onComplete test the
                            // same isFirst flag, so a dialog that was never shown is never
                            // dismissed.
                            if (isFirst) {
                                view.showLoadingDialog("");
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderListBean value) {
                        if (value != null) {
                            view.setOrderList(value);
                            // For example, page 4 with getTotalPage() 4 calls setLoadNoMoreData
                            // after the orders are set; a null value skips both calls.
                            if (page == value.getTotalPage()) {
                                view.setLoadNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // setDataComplete runs on both terminal events, so the view leaves its
                        // loading state even when the request fails.
                        view.setDataComplete();
                        Log.e("TAG", "ExceptionHelper.handleException(e)---------------" + ExceptionHelper.handleException(e));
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

    //取消购物单
    @Override
    public void cancleOrder(String orderCode) {
        // With a null orderCode, Android's JSONObject.put removes the key instead of throwing, so
        // the body becomes {}. The catch exists because put declares the checked JSONException.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body= RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        RetrofitFactory.getInstance().createService(OrderApi.class)
                .canaleOrder(body)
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
                    public void onNext(BaseBean value) {
                        // On success the view is told first through setSuccess and then shown the
                        // confirmation text. A false flag shows the server's message instead.
                        if (value.isSuccess()){
                            view.setSuccess();
                            view.showMsgDialog("取消订单成功");
                        }else {
                            view.showErrorDialog(value.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                        // A transport failure shows a fixed cancel-failed message; confirmTake's
                        // onError only logs.
                        view.showErrorDialog("取消订单失败");
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }

    //确认收货
    @Override
    public void confirmTake(String orderCode) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same one-field orderCode body as cancleOrder, including the empty-object case for a null
        // code.
        RequestBody body= RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        RetrofitFactory.getInstance().createService(OrderApi.class)
                .confirmTake(body)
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
                    public void onNext(BaseBean value) {
                        // Same success handling as cancleOrder, with a receipt-confirmed message
                        // instead.
                        if (value.isSuccess()){
                            view.setSuccess();
                            view.showMsgDialog("收货成功");
                        }else {
                            view.showErrorDialog(value.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        // Only the log records the failure; the user sees the dialog close without
                        // a message.
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }

}
