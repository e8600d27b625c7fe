/*
 * Drives account actions that need a server round trip: sending verification codes for
 * registration or trade, registering, fetching the user agreement text, and resetting the trade
 * password. Request bodies are built by hand as a JSONObject and posted as application/json.
 * Passwords go through MD5Util.getMD5 before they are put into the body. Two result styles are
 * mixed. sendVerify, sendTradeVerify and doResetTrade read the raw BaseBean and branch on
 * isSuccess(). register and getAgreement use RxResultCompat.handleResult() and treat any emission
 * as success. Every call registers its Disposable through addDisposable, shows a loading dialog on
 * subscribe, and closes it in onError or onComplete.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.RxResultCompat;
import com.dalsatro.api.service.LoginApi;
import com.dalsatro.bean.RegisterBean;
import com.dalsatro.contact.RegisterContact;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenterImpl<RegisterContact.view> implements RegisterContact.presenter {
    public RegisterPresenter(RegisterContact.view view) {
        super(view);
    }

    @Override
    public void sendVerify(String phone, int type) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("type", String.valueOf(type));
        } catch (JSONException e) {
            // If a put fails, only the stack trace is printed, and the request still goes out with
            // the keys added so far.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance().createService(LoginApi.class).sendRegisterVerify(requestBody)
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
                    public void onNext(BaseBean bean) {
                        // Success is read from the BaseBean because this chain has no handleResult
                        // step. On success, sendSuccess is called before the confirmation dialog.
                        // On failure, the server message is shown and sendSuccess is not called.
                        if (bean.isSuccess()) {
                            view.sendSuccess();
                            view.showMsgDialog("验证码发送成功");
                        } else {
                            view.showErrorDialog(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network failures are only logged here. Unlike sendTradeVerify, no error
                        // dialog is shown.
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
    public void sendTradeVerify() {


        RetrofitFactory.getInstance().createService(LoginApi.class)
                .sendTradeVerify()
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            view.sendSuccess();
                            view.showMsgDialog("验证码发送成功");
                        } else {
                            view.showErrorDialog(baseBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        // handleException is called a second time to produce the dialog text,
                        // after the first call produced the log text.
                        view.showErrorDialog(ExceptionHelper.handleException(e));

                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void register(String phoneNumber, String code, String passwordA, String passwordB, String referralMobile) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phoneNumber);
            jsonObject.put("code", code);
            jsonObject.put("passworda", MD5Util.getMD5(passwordA));
            jsonObject.put("passwordb", MD5Util.getMD5(passwordB));
            jsonObject.put("referralMobile", referralMobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitFactory.getInstance().createService(LoginApi.class).register(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {
                        // Any emission that passes handleResult counts as success, and the
                        // RegisterBean content is not read. The dialog is closed afterwards in
                        // onComplete.
                        view.registerSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)----123--------" + ExceptionHelper.handleException(e));
                        // The converted message is shown to the user as well as logged, so a
                        // rejected registration is visible.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void getAgreement() {

        RetrofitFactory.getInstance().createService(LoginApi.class).getRegisterAgreement()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(String node) {
                        // The title passed to toAgreement is a fixed literal. Only the body comes
                        // from the response.
                        view.toAgreement("用户协议", node);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the agreement view is not opened.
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
    public void doResetTrade(String phoneNumber, String code, String newPassword, String newPasswordConfirm) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("code", code);
            jsonObject.put("newPasswordb", MD5Util.getMD5(newPassword));
            jsonObject.put("newPassworda", MD5Util.getMD5(newPasswordConfirm));
        } catch (JSONException e) {
            // As in the other builders, a failed put only prints the stack trace before the body
            // is sent.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitFactory.getInstance().createService(LoginApi.class).reSetTrade(requestBody)
                .compose(RxSchedulerHepler.io_main())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (!disposable.isDisposed()) {
                            addDisposable(disposable);
                            view.showLoadingDialog("");
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            // The success call carries no data, because this chain reads only the
                            // BaseBean flag.
                            view.resetTradeSuccess();
                        } else {
                            // A server failure with a null message shows no dialog. The loading
                            // dialog still closes in onComplete.
                            if (baseBean.getMessage() != null) {
                                view.showErrorDialog(baseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)----123--------" + ExceptionHelper.handleException(e));
                        // Network failures reach the user through showErrorDialog, the same way as
                        // in register.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();

                    }
                });
    }


}
