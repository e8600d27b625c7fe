/*
 * Backs the order detail screen: it loads one order's detail and sends cancel and confirm-receipt
 * requests for it, each keyed by orderCode. The detail load passes its result through
 * RxResultCompat.handleResult and hands the OrderDtailBean to setData. Cancel and confirm-receipt
 * subscribe to the raw BaseBean and decide success themselves with isSuccess. Each request shows a
 * loading dialog in onSubscribe and dismisses it in onError or onComplete. Errors that reach
 * onError are only logged, with no error dialog.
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
import com.dalsatro.contact.ForestOrderDetailContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForestOrderDetailPresenter extends BasePresenterImpl<ForestOrderDetailContact.view> implements ForestOrderDetailContact.presenter {

    public ForestOrderDetailPresenter(ForestOrderDetailContact.view view) {
        super(view);
    }

    /**
     * Loads the detail for orderCode; on failure the dialog closes and the error is logged, and
     * the view receives no setData call.
     */
    @Override
    public void getOrderDeatilData(String orderCode) {
        // This chain uses the com.dalsatro.api RxSchedulerHepler imported above, unlike
        // cancleOrder and doTake below.
        RetrofitFactory.getInstance().createService(OrderApi.class)
                .getOrderDetailData(orderCode)
                .compose(RxSchedulerHepler.io_main())//线程调度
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
                    public void onNext(OrderDtailBean bean) {
                        view.setData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG","ExceptionHelper.handleException(e)------------"+ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Posts {"orderCode":...} to canaleOrder; a null orderCode makes JSONObject drop the key, so
     * the body becomes {}.
     */
    @Override
    public void cancleOrder(String orderCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode",orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No handleResult is composed into this chain, so onNext gets the BaseBean whatever its
        // success flag.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(OrderApi.class)
                .canaleOrder(body)
                .compose(com.sun.baselib.retroft.RxSchedulerHepler.io_main())//线程调度
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    // On isSuccess the cancel-success message is shown; otherwise the server's
                    // getMessage text goes to showErrorDialog. Either way onComplete still
                    // dismisses the loading dialog.
                    @Override
                    public void onNext(BaseBean it) {
                        if (it.isSuccess()){
                            view.showMsgDialog("取消订单成功");
                        }else {
                            view.showErrorDialog(it.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG","ExceptionHelper.handleException(e)------------"+ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same request shape, body rules and success branching as cancleOrder, but sent to confirmTake
     * and answered with the receipt-confirmed message.
     */
    @Override
    public void doTake(String orderCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode",orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(OrderApi.class)
                .confirmTake(body)
                .compose(com.sun.baselib.retroft.RxSchedulerHepler.io_main())//线程调度
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean it) {
                        if (it.isSuccess()){
                            view.showMsgDialog("收货成功");
                        }else {
                            view.showErrorDialog(it.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG","ExceptionHelper.handleException(e)------------"+ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }
}
