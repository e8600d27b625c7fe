/*
 * Serves the consignment form through two separate requests. submitConsignData posts a new
 * consignment built from the goods code, price, quantity and transaction password. getForestNum
 * fetches the user's holdings, which the view shows. Both calls go through ConsiginApi, the
 * library's io_main schedulers and RxResultCompat.handleResult. Each opens a loading dialog on
 * subscribe and closes it on either terminal event, and failures reach the user through
 * showErrorDialog.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.ConsiginApi;
import com.dalsatro.bean.ConsignBean;
import com.dalsatro.bean.UserForestHoldBean;
import com.dalsatro.contact.ConsignContact;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe：委托销售
 */
public class ConsignPresenter extends BasePresenterImpl<ConsignContact.view> implements ConsignContact.presenter {


    public ConsignPresenter(ConsignContact.view view) {
        super(view);
    }

    /**
     * All four values are strings and go into the JSON unchanged, except the transaction password.
     * That one passes through MD5Util.getMD5 first, so the body carries its result and not the
     * typed text.
     */
    @Override
    public void submitConsignData(String goodsCode, String priceYuan, String totalNum, String transactionPassword) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsCode", goodsCode);
            jsonObject.put("priceYuan", priceYuan);
            jsonObject.put("totalNum", totalNum);
            jsonObject.put("transactionPassword", MD5Util.getMD5(transactionPassword));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is jsonObject.toString() with media type application/json. If a put had failed,
        // the object sent would lack that key and the later ones.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(ConsiginApi.class).submitConsignData(body)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<ConsignBean>handleResult())
                .subscribe(new Observer<ConsignBean>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   if (!d.isDisposed()) {
                                       addDisposable(d);
                                       view.showLoadingDialog("");
                                   }
                               }

                               @Override
                               public void onNext(ConsignBean bean) {
                                   // The ConsignBean is not read, so any emitted value counts as
                                   // success. submitConsignSuccess runs while the dialog is still
                                   // open, and the dialog closes only in onComplete.
                                   view.submitConsignSuccess();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   // On failure the dialog closes, and the message from
                                   // ExceptionHelper.handleException is logged and shown.
                                   view.dismissLoadingDialog();
                                   Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                                   view.showErrorDialog(ExceptionHelper.handleException(e));
                               }

                               @Override
                               public void onComplete() {
                                   view.dismissLoadingDialog();
                               }
                           }
                );
    }

    /**
     * The token is passed to ConsiginApi.getForestNum unchanged, and the resulting
     * UserForestHoldBean goes straight to view.setData.
     */
    @Override
    public void getForestNum(String token) {
        RetrofitFactory.getInstance().createService(ConsiginApi.class).getForestNum(token)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<UserForestHoldBean>handleResult())
                .subscribe(new Observer<UserForestHoldBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(UserForestHoldBean bean) {
                        view.setData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the terminal failure path, so the dialog opened in onSubscribe
                        // has to be closed here.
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
