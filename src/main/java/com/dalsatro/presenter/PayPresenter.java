/*
 * Starts payments for an order and reports the outcome to a PayContact view. payAli and payWeixin
 * post the order code with a pay-type string and unwrap the reply through
 * RxResultCompat.handleResult. They then hand the resulting data to a view setter. payBalance
 * instead reads the raw BaseBean and reports success or failure through doBalancePay. checkAndPay
 * verifies a trade password first and calls payBalance only after that check has completed
 * successfully. Each request shows a loading dialog on subscribe, registers its subscription with
 * the inherited addDisposable, and closes the dialog on completion or error.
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
import com.dalsatro.bean.AliBean;
import com.dalsatro.bean.WeixinBean;
import com.dalsatro.contact.PayContact;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付管理的p层
 */
public class PayPresenter extends BasePresenterImpl<PayContact.view> implements PayContact.presenter {

    public PayPresenter(PayContact.view view) {
        super(view);
    }

    /**
     * The body is {"orderCode": orderCode, "payType": "1"}, with the type sent as a JSON string
     * rather than a number.
     */
    @Override
    public void payAli(String orderCode) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("orderCode",orderCode);
            jsonObject.put("payType","1");
        }catch(JSONException Je){
            Je.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        // handleResult is applied after io_main, and the Observer<AliBean> below shows that it
        // turns the reply into an AliBean before onNext.
        RetrofitFactory.getInstance().createService(PayApi.class)
                .payALi(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult()) //处理一下返回的数据
                .subscribe(new Observer<AliBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(AliBean aliBean) {
                        // Only the string from getReturString reaches view.setAli; the rest of the
                        // bean is not used.
                        if(aliBean!=null){
                            String returString = aliBean.getReturString();
                            view.setAli(returString);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is reported through doBalancePay(false, "") rather than an error
                        // dialog, so the view hears of failures from all three payment methods
                        // through one callback. The Throwable is neither shown nor logged.
                        view.dismissLoadingDialog();
                        view.doBalancePay(false,"");
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same flow as payAli with payType "2". Here the whole WeixinBean is passed to view.setWeixin.
     */
    @Override
    public void payWeixin(String orderCode) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("orderCode",orderCode);
            jsonObject.put("payType","2");
        }catch(JSONException Je){
            Je.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        RetrofitFactory.getInstance().createService(PayApi.class)
                .payWeixin(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<WeixinBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            Log.e("TAG","d-------------"+d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(WeixinBean weixinBean) {
                        if(weixinBean!=null){
                            Log.e("TAG","weixinBean-------------"+weixinBean);
                            view.setWeixin(weixinBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs a fixed line without the Throwable, then reports failure the same
                        // way as payAli.
                        Log.e("TAG","e----------失败的原因");
                        view.dismissLoadingDialog();
                        view.doBalancePay(false,"");
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends payType "3" and skips handleResult, so onNext receives the raw BaseBean and forwards
     * its success flag and message. It is also invoked from checkAndPay once the password is
     * accepted.
     */
    @Override
    public void payBalance(String orderCode) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("orderCode",orderCode);
            jsonObject.put("payType","3");
        }catch(JSONException Je){
            Je.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        RetrofitFactory.getInstance().createService(PayApi.class)
                .payALi(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The null check guards only the log call. doBalancePay below still
                        // receives null as the message when the server sent none.
                        if(baseBean.getMessage()!=null){
                            Log.e("8888888888888888",baseBean.getMessage());
                        }

                        // The dialog closes before the view learns the result, and onComplete
                        // closes it again afterwards.
                        view.dismissLoadingDialog();
                        view.doBalancePay(baseBean.isSuccess(),baseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.doBalancePay(false,"");
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends the MD5Util.getMD5 digest of password under the key newPassworda, and pays only if the
     * server accepts it. goodsOrder is captured by the observer for the later payBalance call.
     */
    @Override
    public void checkAndPay(String goodsOrder,String password) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("newPassworda", MD5Util.getMD5(password));
        }catch(JSONException Je){
            Je.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        RetrofitFactory.getInstance().createService(PasswordApi.class)
                .checkTradePassword(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    // This flag belongs to this one observer. It starts false, is set in onNext
                    // when the server accepts the password, and is read in onComplete. Each
                    // checkAndPay call creates a fresh observer, so an earlier check never carries
                    // over.
                    private boolean passwordOk;

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The dialog closes as soon as the reply arrives. A rejected password
                        // shows the server's message and leaves passwordOk false, so no payment
                        // follows.
                        view.dismissLoadingDialog();
                        if(baseBean.isSuccess()){
                            passwordOk = true;
                        }else{
                            view.showErrorDialog(baseBean.getMessage());
                        }
                    }

                    // An error ends the stream without onComplete, so the payment step is never
                    // reached on this path.
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)-----" + ExceptionHelper.handleException(e));
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }


                    // Payment starts only after the check's stream has finished, and payBalance
                    // opens its own request and dialog. Example: isSuccess() true sets passwordOk
                    // to true, onComplete runs, and payBalance(goodsOrder) is called. With
                    // isSuccess() false, only the error dialog appears.
                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        if (passwordOk) {
                            // 调支付接口
                            payBalance( goodsOrder);
                        }
                    }
                });
    }

}
