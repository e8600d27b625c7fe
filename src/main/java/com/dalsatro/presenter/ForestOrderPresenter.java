/*
 * Backs the paged order list: it loads one page of orders filtered by status and order type, and
 * offers cancel and confirm-receipt actions on a single order. The list load goes through
 * RxResultCompat.handleResult and reports paging state to the view with setOrderList,
 * setLoadNoMoreData and setDataComplete. The two actions take the raw BaseBean and check isSuccess
 * themselves. The caller's isFirst flag decides whether the list load shows a loading dialog, so
 * later page loads run without one.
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
import com.dalsatro.contact.ForestOrderContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForestOrderPresenter extends BasePresenterImpl<ForestOrderContact.view> implements ForestOrderContact.presenter {

    public ForestOrderPresenter(ForestOrderContact.view view) {
        super(view);
    }


    /**
     * status, orderType, pageNum and pageSize go to the server as given; the presenter keeps no
     * paging state, so the caller owns the page counter.
     */
    @Override
    public void getOrderType(int status, int orderType, int pageNum, int pageSize, boolean isFirst) {
        RetrofitFactory.getInstance().createService(OrderApi.class)
                .getOrderByTypeData(status, orderType, pageNum, pageSize)
                .compose(RxSchedulerHepler.io_main())//线程调度
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<OrderListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            // Only a first load shows the dialog, and the same flag gates
                            // dismissal in onError and onComplete, so showing and dismissing stay
                            // paired.
                            if (isFirst) {
                                view.showLoadingDialog("");

                            }
                        }
                    }

                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        if (orderListBean != null) {
                            view.setOrderList(orderListBean);
                            // No-more-data is signalled only when pageNum equals getTotalPage
                            // exactly: with 3 total pages, page 3 triggers it, pages 1 and 2 do
                            // not, and neither would a page number above 3.
                            if (pageNum == orderListBean.getTotalPage()) {
                                view.setLoadNoMoreData();
                            }
                        }

                    }

                    // setDataComplete runs on failure as well as on completion, so the view gets
                    // its completion signal either way; on this path nothing but a log entry
                    // reports the error.
                    @Override
                    public void onError(Throwable e) {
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

    /**
     * Posts orderCode as JSON to canaleOrder, with a null code giving {}. This chain has no
     * handleResult, so onNext checks isSuccess itself and shows either the success message or the
     * server's message.
     */
    @Override
    public void cancleOrder(String orderCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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

                    @Override
                    public void onNext(BaseBean it) {
                        if (it.isSuccess()) {
                            view.showMsgDialog("取消订单成功");
                        } else {
                            view.showErrorDialog(it.getMessage());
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

    /**
     * Same body and branching as cancleOrder, sent to confirmTake and answered with the
     * receipt-confirmed message.
     */
    @Override
    public void confirmTake(String orderCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderCode);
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

                    // A failed BaseBean still ends in onComplete, so the error dialog appears
                    // while the loading dialog is dismissed right after.
                    @Override
                    public void onNext(BaseBean it) {
                        if (it.isSuccess()) {
                            view.showMsgDialog("收货成功");
                        } else {
                            view.showErrorDialog(it.getMessage());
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
}
