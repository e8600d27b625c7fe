/*
 * Drives the forest item detail screen: it loads the item's detail, fetches share data, and sends
 * two kinds of order request, passing each result to the view given to the constructor. Every
 * method builds a Retrofit service from RetrofitFactory, composes RxSchedulerHepler.io_main and
 * RxResultCompat.handleResult, and subscribes an anonymous Observer. Each Observer passes its
 * Disposable to addDisposable. Every method that shows a loading dialog in onSubscribe dismisses
 * it in both onError and onComplete, so the dialog closes whichever way the request ends. The
 * methods share no state beyond the view and can be called in any order.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.OrderApi;
import com.dalsatro.api.service.TimeForstApi;
import com.dalsatro.api.service.UserInfoApi;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.MarketOrderBean;
import com.dalsatro.bean.OrderBean;
import com.dalsatro.bean.ShareBean;
import com.dalsatro.contact.ForestDetailContact;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter bound to ForestDetailContact.view; the view handed to the constructor through super is
 * the one every callback below calls.
 */
public class ForestDetailPresenter extends BasePresenterImpl<ForestDetailContact.view> implements ForestDetailContact.presenter {

    public ForestDetailPresenter(ForestDetailContact.view view) {
        super(view);
    }

    /**
     * Loads the detail for code without any loading dialog, so nothing has to be dismissed
     * afterwards; the view gets exactly one setData call per outcome, the bean on success and null
     * on failure.
     */
    @Override
    public void getData(String code) {
        RetrofitFactory.getInstance().createService(TimeForstApi.class)
                .getNewForestDetailData(code)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<ForestDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only a Disposable that is still live is passed to addDisposable; the
                        // same guard is repeated in every Observer below.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(ForestDetailBean forestDetailBean) {
                        view.setData(forestDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // setData is called with null before the error dialog, so the view's
                        // setData must accept null.
                        view.setData(null);
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        Log.e("TAG","ExceptionHelper.handleException(e)------------"+ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds a JSON body with goodsCode, number and stayMessage, all stored as JSON strings; a
     * null value makes JSONObject drop that key, so a null stayMessage leaves the field out of the
     * body. The catch only prints the stack trace, so the request is still sent with whatever
     * fields were put.
     */
    @Override
    public void submitOrder(String goodsCode, String number,String stayMessage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsCode",goodsCode);
            jsonObject.put("number",number);
            jsonObject.put("stayMessage",stayMessage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is posted as application/json, for example
        // {"goodsCode":"A1","number":"2","stayMessage":"hi"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitFactory.getInstance().createService(OrderApi.class)
                .submitOrder(body)
                .compose(RxSchedulerHepler.io_main())//线程调度
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {

                        // number is parsed again here, so it must be a decimal integer string; "2"
                        // reaches toPay as the int 2, together with the order code and the whole
                        // OrderBean.
                        view.toPay(orderBean.getOrderCode(),Integer.valueOf(number),orderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG","ExceptionHelper.handleException(e)------------"+ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches share data behind a loading dialog; on failure it only dismisses the dialog and
     * logs, so the view sees neither setShare nor an error dialog.
     */
    @Override
    public void getShareData() {
        RetrofitFactory.getInstance().createService(UserInfoApi.class)
                .getShareData()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<ShareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(ShareBean bean) {
                        view.setShare(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other failure paths in this class, no showErrorDialog call is
                        // made here.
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
     * Sends the create-order request through UserInfoApi rather than OrderApi. type is stored
     * under the number key as an int, so it goes out as a JSON number, e.g.
     * {"goodsCode":"A1","number":1}, where submitOrder would send "1" as a string.
     */
    @Override
    public void doOrder(String code, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsCode",code);
            jsonObject.put("number",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(UserInfoApi.class)
                .doCreateOder(body)
                .compose(RxSchedulerHepler.io_main())//线程调度
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<MarketOrderBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull MarketOrderBean listBean) {
                        // The created MarketOrderBean goes to onOrderSuccess while the loading
                        // dialog is still up; onComplete dismisses it afterwards.
                        view.onOrderSuccess(listBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        Log.e("TAG","ExceptionHelper.handleException(e)------------"+ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });

    }
}
