/*
 * Sends verification-code, login-password and trade-password requests to PasswordApi and reports
 * each outcome to the password view. Each method builds a JSON request body and posts it through
 * RetrofitFactory's PasswordApi service with the base library's scheduler helper. It then reads
 * the returned BaseBean's isSuccess flag itself rather than through a result transformer. Every
 * password field is passed through MD5Util.getMD5 before it goes into the body. The loading dialog
 * is shown in onSubscribe and dismissed on either terminal event. A successful login-password
 * change also posts a sticky ToRefreshUserinfoEvent.
 */
package com.dalsatro.presenter;

import android.util.Log;

import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.mvpbase.baseImpl.BasePresenterImpl;
import com.sun.baselib.retroft.ExceptionHelper;
import com.sun.baselib.retroft.RxSchedulerHepler;
import com.dalsatro.api.RetrofitFactory;
import com.dalsatro.api.service.PasswordApi;
import com.dalsatro.contact.PasswordContact;
import com.dalsatro.event.ToRefreshUserinfoEvent;
import com.dalsatro.utils.MD5Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PasswordPresenter extends BasePresenterImpl<PasswordContact.view> implements PasswordContact.presenter {

    public PasswordPresenter(PasswordContact.view mView) {
        super(mView);
    }

    @Override
    public void sendVerify(String userName,int type) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The phone number goes under mobile, and type is written as a string, so type 2 is
            // sent as "2" rather than a JSON number.
            jsonObject.put("mobile", userName);
            jsonObject.put("type", String.valueOf(type));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body= RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        // Every verify-code request goes to sendRegisterVerify; the type field in the body is what
        // distinguishes the requests.
        RetrofitFactory.getInstance().createService(PasswordApi.class)
                .sendRegisterVerify(body)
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
                    public void onNext(BaseBean value) {
                        // A successful send only shows a message; setSuccess is not called here.
                        if (value.isSuccess()){
                            view.showMsgDialog("验证码发送成功");
                        }else {
                            view.showErrorDialog(value.getMessage());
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

    //设置新的登录密码
    @Override
    public void setNewLoginPassword(String oldPassword, String passwordA, String passwordB) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The old password and both new-password entries are hashed separately. type "2" marks
            // this login change, whereas setNewTradePassword sends "1" to its own endpoint.
            jsonObject.put("oldPassword", MD5Util.getMD5(oldPassword));
            jsonObject.put("newPassworda", MD5Util.getMD5(passwordA));
            jsonObject.put("newPasswordb", MD5Util.getMD5(passwordB));
            jsonObject.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body= RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        RetrofitFactory.getInstance().createService(PasswordApi.class)
                .setNewLoginPassword(body)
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
                    public void onNext(BaseBean value) {
                        if (value.isSuccess()){
                            view.setSuccess();

                            // postSticky keeps the event in EventBus, so a subscriber that
                            // registers later still receives it. It is posted only after
                            // setSuccess.
                            EventBus.getDefault().postSticky(new ToRefreshUserinfoEvent(true));
                        }else {
                            view.showErrorDialog(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        Log.e("TAG", "ExceptionHelper.handleException(e)------------" + ExceptionHelper.handleException(e));
                        // Only this method shows the transport error to the user; the other three
                        // log it and close the dialog.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                    }
                });
    }

    //设置支付密码
    @Override
    public void setTradePassword(String passwordA, String passwordB) {

        JSONObject jsonObject = new JSONObject();
        try {
            // First-time trade password: the body has no old password and no type field, only the
            // two hashed entries for saveTradePassword.
            jsonObject.put("newPassworda", MD5Util.getMD5(passwordA));
            jsonObject.put("newPasswordb", MD5Util.getMD5(passwordB));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body= RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        RetrofitFactory.getInstance().createService(PasswordApi.class)
                .saveTradePassword(body)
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
                    public void onNext(BaseBean value) {
                        if (value.isSuccess()){
                            // Success only shows a message; unlike the login change, setSuccess is
                            // not called and no event is posted.
                            view.showMsgDialog("设置成功" );
                        }else {
                            view.showErrorDialog(value.getMessage());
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


    @Override
    public void setNewTradePassword(String oldPassword,String passwordA, String passwordB) {

        JSONObject jsonObject = new JSONObject();
        try {
            // Same body shape as setNewLoginPassword but with type "1", posted to
            // updateTradePassword.
            jsonObject.put("oldPassword", MD5Util.getMD5(oldPassword));
            jsonObject.put("newPassworda", MD5Util.getMD5(passwordA));
            jsonObject.put("newPasswordb", MD5Util.getMD5(passwordB));
            jsonObject.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body= RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        RetrofitFactory.getInstance().createService(PasswordApi.class)
                .updateTradePassword(body)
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
                    public void onNext(BaseBean value) {
                        if (value.isSuccess()){
                            // Shares setTradePassword's success message and, like it, does not
                            // call setSuccess.
                            view.showMsgDialog("设置成功" );
                        }else {
                            view.showErrorDialog(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in sendVerify and setTradePassword, a transport failure is only
                        // logged and the dialog closed.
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
