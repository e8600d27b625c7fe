/*
 * Registers payout accounts for the current user by posting them to the server and reporting the
 * result to the bound PayAccountContact view. Each method builds a JSON object from its arguments
 * and wraps it as an application/json request body. It sends the body through a PayAccountApi
 * service obtained from RetrofitFactory. The anonymous observer opens a loading dialog on
 * subscribe, shows a message when the reply arrives, and closes the dialog on completion or on
 * error. The view field and addDisposable are inherited from BasePresenterImpl, which receives the
 * view in the constructor.
 */
package com.dalsatro.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.PayAccountApi;
import com.dalsatro.contact.PayAccountContact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAccountPresenter extends BasePresenterImpl<PayAccountContact.view> implements PayAccountContact.presenter {
    public PayAccountPresenter(PayAccountContact.view view) {
        super(view);
    }

    /**
     * Sends {"alipayAccount": value} and returns at once; the outcome reaches the view later
     * through the observer callbacks.
     */
    @Override
    public void addAliAccount(String alipayAccount) {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put with a literal key and a string value does not throw in practice. If it
        // did, the trace is printed and the request still goes out with whatever keys were already
        // added. A null alipayAccount removes the key, so the body becomes {}.
        try{
            jsonObject.put("alipayAccount",alipayAccount);
        }catch(JSONException Je){
            Je.printStackTrace();
        }
        // The media type names no charset, so OkHttp encodes the JSON text as UTF-8; for example,
        // {"alipayAccount":"abc"} is sent as exactly those bytes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        RetrofitFactory.getInstance().createService(PayAccountApi.class)
                .addAliAccount(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only a subscription that is not already disposed is handed to the
                        // inherited addDisposable and given a loading dialog.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The fixed success message is shown for whatever reply arrives; baseBean
                        // itself is not read.
                        view.showMsgDialog("添加成功");
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onComplete, so the dialog must be
                        // closed here as well. The text shown comes from
                        // ExceptionHelper.handleException, which is called a second time for the
                        // log line.
                        view.dismissLoadingDialog();
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        Log.e("TAG", "ExceptionHelper.handleException(e)---cuola ---" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on a normal finish and closes the dialog opened in
                        // onSubscribe.
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same flow and callbacks as addAliAccount, but the body carries the key weixinAccount. A null
     * argument again yields an empty object.
     */
    @Override
    public void addWeixinAccount(String weixinAccount) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("weixinAccount",weixinAccount);
        }catch(JSONException Je){
            Je.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        RetrofitFactory.getInstance().createService(PayAccountApi.class)
                .addAliAccount(requestBody)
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
                        view.showMsgDialog("添加成功");
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        Log.e("TAG", "ExceptionHelper.handleException(e)--devuser ha----"  + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * Posts the six arguments unchanged under the keys shown. bankAccount and retryBankAccount are
     * not compared here, and no other field is checked before sending.
     */
    @Override
    public void addBankAccount(String bankName,String accountOpeningBranch,String bankAccount,
                               String retryBankAccount,String cardholder,String phoneNumber) {
        JSONObject jsonObject = new JSONObject();
        // Keys are added in order. If a put threw, the later keys would be missing from a body
        // that is still sent. Any null argument drops its key.
        try{
            jsonObject.put("bankName",bankName);
            jsonObject.put("accountOpeningBranch",accountOpeningBranch);
            jsonObject.put("bankAccount",bankAccount);
            jsonObject.put("retryBankAccount",retryBankAccount);
            jsonObject.put("cardholder",cardholder);
            jsonObject.put("phoneNumber",phoneNumber);
        }catch(JSONException Je){
            Je.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        RetrofitFactory.getInstance().createService(PayAccountApi.class)
                .addBankAccount(requestBody)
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
                        // The server's success flag is read here. On success the fixed message is
                        // shown; otherwise the view gets the server's own message, passed on even
                        // when it is null.
                        if(baseBean.isSuccess()){
                            view.showMsgDialog("添加成功");
                        }else{
                            view.showMsgDialog(baseBean.getMessage());
                        }

                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                        Log.e("TAG", "ExceptionHelper.handleException(e)------" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }


}
