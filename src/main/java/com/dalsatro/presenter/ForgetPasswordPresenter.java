/*
 * Drives the password-recovery screen: one call asks the server to send a verification code to a
 * mobile number, and the other submits that code with two new password entries. Each method builds
 * a JSON body and posts it through a PasswordApi service from RetrofitFactory. It then subscribes
 * an Observer that shows a loading dialog on subscribe and closes it on completion or error. The
 * response comes back as a raw BaseBean, so each method checks isSuccess itself and routes the
 * server message to the view.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.PasswordApi;
import com.dalsatro.contact.ForgetPasswordContact;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordPresenter extends BasePresenterImpl<ForgetPasswordContact.view>
        implements ForgetPasswordContact.presenter {

    public ForgetPasswordPresenter(ForgetPasswordContact.view view) {
        super(view);
    }

    @Override
    public void sendVerify(String mobile, int type) {
        // The body is {"mobile": ..., "type": ...}, with type sent as a string, so type 2 becomes
        // "2". If a put throws, the trace is printed and the request still goes out with the keys
        // added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", String.valueOf(type));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The media type carries no charset, so OkHttp encodes the JSON text as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(PasswordApi.class).sendRegisterVerify(body)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown only for a live subscription, and the Disposable is
                        // handed to addDisposable from BasePresenterImpl.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseBean responseBean) {
                        // On success the confirmation dialog is shown before sendSuccess is
                        // called. A failed result shows the server's message as an error dialog
                        // instead.
                        if (responseBean.isSuccess()) {
                            view.showMsgDialog("验证码发送成功");
                            view.sendSuccess();
                        } else
                            view.showErrorDialog(responseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or mapping failure here only closes the loading dialog and
                        // logs the text from ExceptionHelper.handleException, so the user is shown
                        // no message.
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)---" + ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getBack(String mobile, String code, String passworda, String passwordb) {
        // Both password entries go in as the values returned by MD5Util.getMD5, while mobile and
        // code are sent as entered.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
            jsonObject.put("passworda", MD5Util.getMD5(passworda));
            jsonObject.put("passwordb", MD5Util.getMD5(passwordb));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(PasswordApi.class).getBack(body)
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
                    public void onNext(BaseBean responseBean) {
                        // Unlike sendVerify, a failed result here goes to showMsgDialog, and
                        // success only calls setSuccess, with no message.
                        if (responseBean.isSuccess()) {
                            view.setSuccess();
                        } else {
                            view.showMsgDialog(responseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the dialog closes, the error text mapped by
                        // ExceptionHelper.handleException is also shown to the user as an error
                        // dialog.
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
