/*
 * Drives the order submission screen: it loads forest detail by id and pays an order by one of
 * three routes, each a JSON POST of the order code with a payType of "1", "2" or "3". Every
 * request follows one pattern: the subscription's Disposable is registered with addDisposable and
 * a loading dialog is shown, results go to the view, and onError or onComplete dismiss the dialog.
 * checkAndPay verifies the trade password first and calls payBalance only after that check has
 * completed successfully.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.PasswordApi;
import com.dalsatro.api.service.PayApi;
import com.dalsatro.api.service.TimeForstApi;
import com.dalsatro.bean.AliBean;
import com.dalsatro.bean.ForestDetailBean;
import com.dalsatro.bean.WeixinBean;
import com.dalsatro.contact.SubmitForestOrderContact;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own; the view and addDisposable come from BasePresenterImpl, and each
 * method starts an independent request.
 */
public class SubmitForestOrderPresenter extends BasePresenterImpl<SubmitForestOrderContact.view> implements SubmitForestOrderContact.presenter {
    public SubmitForestOrderPresenter(SubmitForestOrderContact.view view) {
        super(view);
    }

    @Override
    public void getData(String id) {
        // Fetches the forest detail for id through the io_main and handleResult transformers; a
        // failure is logged through ExceptionHelper after the dialog is dismissed.
        RetrofitFactory.getInstance().createService(TimeForstApi.class).getForestDetailData(id)
                .compose(RxSchedulerHepler.<ForestDetailBean>io_main())
                .compose(RxResultCompat.<ForestDetailBean>handleResult())
                .subscribe(new Observer<ForestDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Only a live subscription is registered and opens the loading dialog; the
                        // matching dismiss comes from onError or onComplete.
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(ForestDetailBean detailBean) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-------" + ExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void payAli(String goodsOrder) {
        // The body carries two string fields, so goodsOrder "A7" is sent as orderCode "A7" with
        // payType "1".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", goodsOrder);
            jsonObject.put("payType", "1");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // 创建一个RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        // Posts the body to payALi; only the string from getReturString reaches the view, through
        // setAli.
        RetrofitFactory.getInstance().createService(PayApi.class).payALi(requestBody)
                .compose(RxSchedulerHepler.<AliBean>io_main())
                .compose(RxResultCompat.<AliBean>handleResult())
                .subscribe(new Observer<AliBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(AliBean alibean) {
                        // A null bean is skipped, so setAli is not called, while onComplete still
                        // closes the dialog.
                        if (alibean != null) {
                            String returString = alibean.getReturString();
                            view.setAli(returString);
                        }
                    }

                    // Any failure is reported through doBalancePay(false, ""), the same callback
                    // balance payment uses, so the view receives no message text.
                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        view.doBalancePay(false, "");
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void payWeixin(String goodsOrder) {
        // Same body as payAli but with payType "2"; here the whole WeixinBean goes to setWeixin
        // rather than a single string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", goodsOrder);
            jsonObject.put("payType", "2");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // 创建一个RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());

        RetrofitFactory.getInstance().createService(PayApi.class).payWeixin(requestBody)
                .compose(RxSchedulerHepler.<WeixinBean>io_main())
                .compose(RxResultCompat.<WeixinBean>handleResult())
                .subscribe(new Observer<WeixinBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(WeixinBean weixinBean) {
                        if (weixinBean != null) {
                            view.setWeixin(weixinBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        view.doBalancePay(false, "");
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void payBalance(String goodsOrder) {
        // payType "3" selects balance payment.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", goodsOrder);
            jsonObject.put("payType", "3");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // 创建一个RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        // This stream is not composed with RxResultCompat.handleResult, so onNext receives the raw
        // BaseBean and decides success itself from isSuccess.
        RetrofitFactory.getInstance().createService(PayApi.class).payBalance(requestBody)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        view.dismissLoadingDialog();
                        // On success the message passed to the view is empty; on failure the
                        // server text from getMessage is passed so the view can show why.
                        if (bean.isSuccess()) {
                            view.doBalancePay(bean.isSuccess(), "");
                        } else {
                            view.doBalancePay(bean.isSuccess(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        view.doBalancePay(false, "");
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * goodsOrder is final because the anonymous observer uses it later, in onComplete, to start
     * the payment.
     */
    @Override
    public void checkAndPay(final String goodsOrder, String payPassword) {
        // Only the MD5 of payPassword goes into the body, under the key newPassworda; the plain
        // text is not put in the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newPassworda", MD5Util.getMD5(payPassword));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 创建一个RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        RetrofitFactory.getInstance().createService(PasswordApi.class).checkTradePassword(requestBody)
                .compose(RxSchedulerHepler.<BaseBean>io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    // Each checkAndPay call creates a new observer, so this flag starts false per
                    // call; it carries the onNext result to onComplete, where the payment is
                    // started.
                    private boolean passwordOk;

                    @Override
                    public void onNext(BaseBean bean) {
                        view.dismissLoadingDialog();
                        // A failed check shows the server message in an error dialog and leaves
                        // passwordOk false, so no payment follows.
                        if (bean.isSuccess()) {
                            passwordOk = true;
                        } else {
                            view.showErrorDialog(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-------" + ExceptionHelper.handleException(throwable));
                        // A transport or handling error is logged and reported as a failed payment
                        // with no message; onComplete does not run, so payBalance is not called.
                        view.doBalancePay(false, "");
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        // Payment starts only once the check stream has completed, so the
                        // payBalance request never overlaps the password request.
                        if (passwordOk) {
                            payBalance(goodsOrder);
                        }
                    }
                });
    }
}
